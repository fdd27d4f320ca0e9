package uiAction.table;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import java.awt.event.KeyEvent;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

/** Keys bound on a focused table run their callbacks in place of the table's own keys. */
class TableKeysActionTest {

    @Test
    void boundKeysReplaceTableDefaults() throws Exception {
        JTable t = get(() -> new JTable(3, 2));
        StringBuilder ran = new StringBuilder();
        edt(() -> {
            TableKeysAction k = new TableKeysAction(t);
            k.setENTER(() -> ran.append("E"));
            k.setCtrlENTER(() -> ran.append("C"));
            k.setA(() -> ran.append("A"));
            // Row 0 is selected so the check below shows whether Enter moved the selection.
            t.changeSelection(0, 0, false, false);
        });
        show(t);
        focus(t);
        key(KeyEvent.VK_ENTER, 0);
        key(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK);
        // Sent as a typed character, because a typed letter is what would start cell editing.
        type("a");
        assertEquals("ECA", ran.toString());
        // Enter no longer moves down, and a letter no longer starts editing
        assertEquals(0, (int) get(t::getSelectedRow));
        assertFalse(get(t::isEditing));
    }
}
