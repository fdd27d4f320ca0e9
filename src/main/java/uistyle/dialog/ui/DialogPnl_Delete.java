package uistyle.dialog.ui;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Body of DialogDelete: the DbUpgrade body with the Delete texts, its message and action button
 * under the names DialogDelete uses. The dialog wires the buttons.
 */
public class DialogPnl_Delete extends DbUpgradePnl {

    public DialogPnl_Delete() {
        super("Delete", "Delete the selected record?", "Delete");
    }

    /**
     * Alias names only. They return the same label and button as the base getters.
     */
    public JLabel getLblMsg() { return getL_Message(); }

    public JButton getBtnDel() { return getBtnCheck(); }
}
