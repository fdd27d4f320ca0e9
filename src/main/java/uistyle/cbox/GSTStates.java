/*
 * Wraps a combo box supplied by the caller, fills it with numbered state entries and turns on
 * autocomplete, then maps between the selected entry, a code and a name. Every method works on
 * that one shared box. loadStates has to run first: until it does, the lookup by name finds
 * nothing and returns its fallback of 1, and the getters for the selected item fail because
 * nothing is selected. Only entries are added here; the box's existing items are never cleared.
 */
package uistyle.cbox;

import app.utils.xtra.KeyValue;

import javax.swing.JComboBox;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

public class GSTStates {

    /**
     * Not created here; the caller owns the box, and the lookups below read whatever items it
     * holds.
     */
    JComboBox cBox;

    public GSTStates(JComboBox cbox) {
        cBox = cbox;
    }

    /**
     * Appends all 37 entries on every call, so a second call leaves each name in the box twice.
     */
    public void loadStates() {
        cBox.addItem(new KeyValue(1, "Jammu & Kashmir"));
        cBox.addItem(new KeyValue(2, "Himachal Pradesh"));
        cBox.addItem(new KeyValue(3, "Punjab"));
        cBox.addItem(new KeyValue(4, "Chandigarh"));
        cBox.addItem(new KeyValue(5, "Uttarakhand"));
        cBox.addItem(new KeyValue(6, "Haryana"));
        cBox.addItem(new KeyValue(7, "Delhi"));
        cBox.addItem(new KeyValue(8, "Rajasthan"));
        cBox.addItem(new KeyValue(9, "Uttar Pradesh"));
        cBox.addItem(new KeyValue(10, "Bihar"));
        cBox.addItem(new KeyValue(11, "Sikkim"));
        cBox.addItem(new KeyValue(12, "Arunachal Pradesh"));
        cBox.addItem(new KeyValue(13, "Nagaland"));
        cBox.addItem(new KeyValue(14, "Manipur"));
        cBox.addItem(new KeyValue(15, "Mizoram"));
        cBox.addItem(new KeyValue(16, "Tripura"));
        cBox.addItem(new KeyValue(17, "Meghalaya"));
        cBox.addItem(new KeyValue(18, "Assam"));
        cBox.addItem(new KeyValue(19, "West Bengal"));
        cBox.addItem(new KeyValue(20, "Jharkhand"));
        cBox.addItem(new KeyValue(21, "Orissa"));
        cBox.addItem(new KeyValue(22, "Chhattisgarh"));
        cBox.addItem(new KeyValue(23, "Madhya Pradesh"));
        cBox.addItem(new KeyValue(24, "Gujarat"));
        cBox.addItem(new KeyValue(25, "Daman & Diu"));
        cBox.addItem(new KeyValue(26, "Dadra & Nagar Haveli"));
        cBox.addItem(new KeyValue(27, "Maharashtra"));
        cBox.addItem(new KeyValue(28, "Andhra Pradesh (Old)"));
        cBox.addItem(new KeyValue(29, "Karnataka"));
        cBox.addItem(new KeyValue(30, "Goa"));
        cBox.addItem(new KeyValue(31, "Lakshadweep"));
        cBox.addItem(new KeyValue(32, "Kerala"));
        cBox.addItem(new KeyValue(33, "Tamil Nadu"));
        cBox.addItem(new KeyValue(34, "Puducherry"));
        cBox.addItem(new KeyValue(35, "Andaman & Nicobar Islands"));
        cBox.addItem(new KeyValue(36, "Telangana"));
        cBox.addItem(new KeyValue(37, "Andhra Pradesh (New)"));
        // Decorated after the entries are added, so typing in the box selects a matching entry.
        AutoCompleteDecorator.decorate(cBox);
    }

    /**
     * Reads the numeric key of the current selection; a null selection throws a
     * NullPointerException.
     */
    public int getStateCode() {
        KeyValue kv = (KeyValue) cBox.getSelectedItem();
        return kv.getNumKey();
    }

    /**
     * Scans the items in order and compares names ignoring case, so the first match wins. For
     * example, "punjab" matches "Punjab" and returns 3. An unknown name or an empty box returns
     * the default 1, and a null stateName throws.
     */
    public int getStateCode(String stateName) {
        int code = 1;
        for (int i = 0; i < cBox.getItemCount(); i++) {
            KeyValue kv = (KeyValue) cBox.getItemAt(i);
            if (stateName.toUpperCase().equals(kv.getString().toUpperCase())) {
                code = kv.getNumKey();
                break;
            }
        }
        return code;
    }

    public String getState() {
        KeyValue kv = (KeyValue) cBox.getSelectedItem();
        return kv.getString();
    }
}
