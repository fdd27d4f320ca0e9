/*
 * Places two internal frames side by side on a desktop pane, each holding a text field and a
 * table, with WinKeysAction attached only to the first. F5 pressed from inside the second frame
 * must do nothing. Once the first frame is selected and its field focused, F5 runs the callback
 * and Down moves focus to the bound table, whose row 0 is then selected.
 */
package uiAction.win;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import globals.WindowOpen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.*;

import org.junit.jupiter.api.Test;

/** Frame keys work from any field inside their internal frame, and only there. */
class WinKeysActionTest {

    /**
     * Every frame gets the same FlowLayout and size, and x sets its left edge, so the frames at 0
     * and 250 sit side by side.
     */
    static JInternalFrame frame(JTextField tf, JTable table, int x) {
        JInternalFrame f = new JInternalFrame();
        f.setLayout(new FlowLayout());
        f.add(tf);
        f.add(table);
        f.setBounds(x, 0, 250, 150);
        return f;
    }

    @Test
    void keysActInsideTheirFrameOnly() throws Exception {
        JTextField tfA = get(() -> new JTextField(6)), tfB = get(() -> new JTextField(6));
        JTable table = get(() -> new JTable(2, 2));
        JDesktopPane desk = get(JDesktopPane::new);
        // Frame b gets an empty table of its own, because a component can be in only one container
        // and the bound table must stay in frame a.
        JInternalFrame a = get(() -> frame(tfA, table, 0)), b = get(() -> frame(tfB, new JTable(), 250));
        StringBuilder ran = new StringBuilder();
        edt(() -> {
            desk.setPreferredSize(new Dimension(500, 300));
            WinKeysAction k = new WinKeysAction(a);
            k.setF5(() -> ran.append("5"));
            k.setFocusOnTable(table);
        });
        show(desk);
        edt(() -> { new WindowOpen().openDown(a, desk); new WindowOpen().openDown(b, desk); });
        focus(tfB);
        key(KeyEvent.VK_F5, 0);
        assertEquals("", ran.toString());
        // Frame a is selected before its field is focused; the earlier F5 ran while frame b held
        // focus.
        edt(() -> a.setSelected(true));
        focus(tfA);
        key(KeyEvent.VK_F5, 0);
        assertEquals("5", ran.toString());
        key(KeyEvent.VK_DOWN, 0);
        waitFor(table::isFocusOwner, "table focused");
        // Moving focus to the table also selects its first row.
        assertEquals(0, (int) get(table::getSelectedRow));
    }
}
