/*
 * Binds Enter, Ctrl+N, F2 through runOnKey, and Up to the field above on one text field. The test
 * presses each key while that field has focus, then presses Enter again in the upper field. Each
 * callback appends a letter, so the final text shows which bindings ran and in what order.
 */
package uiAction.tfield;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** Keys bound on a text field run while it has focus, and Up moves to the field above. */
class TFieldKeysTest {

    @Test
    void boundKeysRunAndUpMovesFocus() throws Exception {
        JTextField above = get(() -> new JTextField(5)), f = get(() -> new JTextField(5));
        StringBuilder ran = new StringBuilder();
        edt(() -> {
            TFieldKeys k = new TFieldKeys(f);
            k.setENTER(() -> ran.append("E"));
            k.setCTRL_N(() -> ran.append("N"));
            k.runOnKey(KeyEvent.VK_F2, () -> ran.append("2"));
            k.setUP(above);
        });
        show(above, f);
        focus(f);
        // Keys are posted to whichever component has focus, so every press up to Up lands on f.
        key(KeyEvent.VK_ENTER, 0);
        key(KeyEvent.VK_N, KeyEvent.CTRL_DOWN_MASK);
        key(KeyEvent.VK_F2, 0);
        key(KeyEvent.VK_UP, 0);
        waitFor(above::isFocusOwner, "focus moved up");
        // Focus is now on the upper field, which has no bindings, so this Enter must add nothing
        // and the text stays "EN2".
        key(KeyEvent.VK_ENTER, 0);
        assertEquals("EN2", ran.toString());
    }
}
