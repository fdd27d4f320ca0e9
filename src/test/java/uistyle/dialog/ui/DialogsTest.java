/*
 * Opens each dialog with a null owner, using subclasses that override the work methods to count
 * calls, and drives its buttons with real mouse clicks. DbUpgrade must start only once and disable
 * Cancel while busy. DialogDelete must run its delete and be disposed by Cancel. The
 * ProgressDialog singleton must show a message, hide from its close label and reopen.
 */
package uistyle.dialog.ui;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Clicks on the dialogs' buttons reach the subclass; the wait dialog shows and hides. */
class DialogsTest {

    /**
     * Dialogs are not closed by the tests themselves, so every window is disposed after each test.
     */
    @AfterEach
    void close() throws Exception { closeAll(); }

    @Test
    void upgradeStartsOnceAndLocksWhileRunning() throws Exception {
        int[] runs = {0};
        DbUpgrade up = get(() -> new DbUpgrade(null) {
            // The overridden upgrade sets a busy message instead of doing work, which puts the
            // dialog into its running state.
            public void startUpgrading() {
                runs[0]++;
                setMessage("Upgrading", false, true);
            }
        });
        // setVisible is queued instead of run through edt, so the test thread goes on to click
        // without waiting for the call to return.
        SwingUtilities.invokeLater(() -> up.setVisible(true));
        click(up.btnStart);
        // The second click must not start another run; runs stays 1.
        click(up.btnStart);
        assertEquals(1, runs[0]);
        assertFalse(get(up.btnCancel::isEnabled));
        assertTrue(get(up.progress::isIndeterminate));
        // Setting a message that is not busy unlocks Cancel again.
        edt(() -> up.setMessage("Done", false, false));
        click(up.btnCancel);
        waitFor(() -> !up.isShowing(), "hidden by Cancel");
        // Cancel only hides the dialog: it stays displayable, so it has not been disposed.
        assertTrue(up.isDisplayable());
    }

    @Test
    void deleteRunsAndCancelCloses() throws Exception {
        int[] runs = {0};
        DialogDelete del = get(() -> new DialogDelete(null) {
            public void startDelete() { runs[0]++; }
        });
        SwingUtilities.invokeLater(() -> del.setVisible(true));
        click(del.root.getBtnDel());
        click(del.root.getBtnCancel());
        // Unlike DbUpgrade, Cancel here disposes the dialog.
        waitFor(() -> !del.isDisplayable(), "disposed");
        assertEquals(1, runs[0]);
    }

    @Test
    void progressShowsMessageAndHides() throws Exception {
        // getInstance returns the shared dialog, so the later calls act on the same window.
        ProgressDialog p = ProgressDialog.getInstance(null);
        p.showDialog("Saving");
        waitFor(p::isShowing, "shown");
        assertEquals("Saving", get(p.lMessage::getText));
        click(p.lClose);
        waitFor(() -> !p.isShowing(), "closed by [x]");
        // showDialog with no message reopens the dialog after it was closed by its label.
        p.showDialog();
        waitFor(p::isShowing, "shown again");
        p.hideDialog();
        waitFor(() -> !p.isShowing(), "hidden");
    }
}
