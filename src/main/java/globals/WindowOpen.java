package globals;

import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

/**
 * Opens internal frames on a desktop.
 */
public class WindowOpen {

    /**
     * Adds the frame to the desktop, shows it and selects it, so it comes to the front with focus.
     */
    public void openDown(JInternalFrame frame, JDesktopPane desktop) {
        desktop.add(frame);
        frame.setVisible(true);
        try {
            // setSelected can be vetoed by a listener. The frame then stays shown but unselected,
            // and only the trace is printed.
            frame.setSelected(true);
        } catch (PropertyVetoException e) {
            e.printStackTrace();
        }
    }
}
