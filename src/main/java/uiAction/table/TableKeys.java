package uiAction.table;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Builds key bindings for a table with setKey then setAction, as TFieldKeys does for a text
 * field; each setKey overwrites the pending key and name.
 */
public class TableKeys {
    /**
     * Pending binding that setAction reads. Call setKey first, or setAction binds a null key and
     * name.
     */
    KeyStroke key;
    String keyStr;

    JTable table;
    public TableKeys(JTable table){
        this.table = table;
    }
    /**
     * The key fires on press with no modifiers.
     */
    public TableKeys setKey(int key,String str){
        this.key = KeyStroke.getKeyStroke(key,0,false);
        keyStr = str;
        return this;
    }
    public TableKeys setKey(int key,int modifier,String str){
        this.key = KeyStroke.getKeyStroke(key,modifier,false);
        keyStr = str;
        return this;
    }

    /**
     * Acts only while the table itself has focus, not while a cell editor has it, so typing in a
     * cell never runs a table key. The WHEN_FOCUSED map is read before the table's own bindings,
     * so a key bound here replaces the table's default for that key.
     */
    public void setAction(Action action){
        InputMap iMap = table.getInputMap(JComponent.WHEN_FOCUSED);
        ActionMap aMap = table.getActionMap();
        // The name links the two maps. Binding a second key under the same name with another
        // action replaces the action for both keys.
        iMap.put(key,keyStr);
        aMap.put(keyStr,action);
    }
}
