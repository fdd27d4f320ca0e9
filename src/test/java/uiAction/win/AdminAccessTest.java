package uiAction.win;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import conf.Application;

import java.awt.event.KeyEvent;

import javax.swing.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Only an admin can click a guarded button or use Enter on a guarded table. */
class AdminAccessTest {

    /**
     * ACCESS is global. The value seen at construction is put back after each test.
     */
    String saved = Application.ACCESS;

    @AfterEach
    void restore() throws Exception {
        Application.ACCESS = saved;
        closeAll();
    }

    @Test
    void onlyAdminKeepsControls() throws Exception {
        // Lowercase admin checks that the match is case-sensitive; only ADMIN keeps the controls.
        for (String access : new String[] {"ADMIN", "USER", "admin"}) {
            Application.ACCESS = access;
            int[] clicks = {0};
            JButton b = get(() -> new JButton("Delete"));
            JTable t = get(() -> new JTable(3, 1));
            edt(() -> {
                b.addActionListener(e -> clicks[0]++);
                // Row 0 is selected so an allowed Enter shows as a move to row 1.
                t.changeSelection(0, 0, false, false);
                AdminAccess a = new AdminAccess();
                a.requires(b);
                a.requires(t);
            });
            show(b, t);
            click(b);
            focus(t);
            // for others Enter runs a null handler: an exception on the event thread, no move
            key(KeyEvent.VK_ENTER, 0);
            boolean admin = access.equals("ADMIN");
            assertEquals(admin ? 1 : 0, clicks[0], access);
            assertEquals(admin ? 1 : 0, (int) get(t::getSelectedRow), access);
        }
    }
}
