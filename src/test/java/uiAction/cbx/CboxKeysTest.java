/*
 * Makes a combo box editable, attaches CboxKeys with a counting callback and focuses the editor
 * component, because keys are posted to the focus owner. Ctrl+N followed by a plain typed n must
 * leave the count at one.
 */
package uiAction.cbx;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

/** Ctrl+N in an editable combo box runs the callback; N alone does not. */
class CboxKeysTest {

    @Test
    void ctrlNInEditorRuns() throws Exception {
        JComboBox<String> c = get(() -> new JComboBox<>(new String[] {"One", "Two"}));
        int[] runs = {0};
        edt(() -> { c.setEditable(true); new CboxKeys(c).setCTRL_N(() -> runs[0]++); });
        show(c);
        focus(get(c.getEditor()::getEditorComponent));
        key(KeyEvent.VK_N, KeyEvent.CTRL_DOWN_MASK);
        // A plain n is typed after the shortcut; if it also ran the callback the count would be
        // two.
        type("n");
        assertEquals(1, runs[0]);
    }
}
