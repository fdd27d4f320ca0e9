/*
 * Binds Right and Left between two buttons and Up from Save back to a text field, then presses
 * each arrow and waits for focus to land where expected.
 */
package uiAction.focus;

import static uistyle.Gui.*;

import java.awt.event.KeyEvent;

import javax.swing.*;

import org.junit.jupiter.api.Test;

/** Arrow keys on focused buttons move the focus between them and up to a field. */
class BtnTest {

    @Test
    void arrowsMoveFocus() throws Exception {
        JTextField tf = get(() -> new JTextField(5));
        JButton save = get(() -> new JButton("Save")), close = get(() -> new JButton("Close"));
        edt(() -> {
            // A new Btn wrapper is made for each call on the same button, so the test expects each
            // binding to stay on the button after its wrapper is discarded.
            new Btn(save).moveRight(close);
            new Btn(save).remember(tf);
            new Btn(close).moveLeft(save);
        });
        show(tf, save, close);
        focus(save);
        key(KeyEvent.VK_RIGHT, 0);
        // Focus moves asynchronously, so the test polls with waitFor instead of reading
        // isFocusOwner once.
        waitFor(close::isFocusOwner, "right to Close");
        key(KeyEvent.VK_LEFT, 0);
        waitFor(save::isFocusOwner, "left to Save");
        key(KeyEvent.VK_UP, 0);
        waitFor(tf::isFocusOwner, "up to the field");
    }
}
