/*
 * Combo box of KeyValue items whose getters read the selected item's long key or its text, failing
 * with a NullPointerException when nothing is selected.
 */
package uistyle.cbox;

import app.utils.xtra.KeyValue;

import javax.swing.JComboBox;

public class CboxKeyVal extends JComboBox<KeyValue> {

    public CboxKeyVal() {
    }

    public long getKey() {
        KeyValue kv = (KeyValue) this.getSelectedItem();
        return kv.getLong();
    }

    public String getValue() {
        KeyValue kv = (KeyValue) this.getSelectedItem();
        return kv.getString();
    }
}
