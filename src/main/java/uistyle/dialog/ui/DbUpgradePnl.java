package uistyle.dialog.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Body of DbUpgrade: a title, a message, a progress bar and the Cancel and Check buttons. The
 * dialog wires the buttons. DialogPnl_Delete is the same body with other texts.
 */
public class DbUpgradePnl extends JPanel {

    private JLabel l_Title;
    private JLabel l_Message;
    /**
     * Created once with the panel, so the getters always hand the dialog the same bar and button.
     */
    private JProgressBar pBar = new JProgressBar();
    private JButton btnCancel = new JButton("Cancel");
    private JButton btnCheck;

    public DbUpgradePnl() {
        this("Database upgrade", "Check the database for upgrades", "Check");
    }

    /**
     * Package-private, so only classes in this package can choose the texts, as DialogPnl_Delete
     * does.
     */
    DbUpgradePnl(String title, String message, String action) {
        l_Title = new JLabel(title);
        l_Message = new JLabel(message);
        btnCheck = new JButton(action);
        setLayout(new GridBagLayout());
        // Title, message and bar span both columns; the buttons share the last row.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 2, 1, 1.0d, 0d,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(10, 10, 10, 10), 0, 0);
        add(l_Title, gbc);
        gbc.gridy = 1;
        // Only the message row takes spare height. With HORIZONTAL fill it stays one line tall and
        // is centred in the extra space.
        gbc.weighty = 1.0d;
        add(l_Message, gbc);
        gbc.gridy = 2;
        gbc.weighty = 0d;
        add(pBar, gbc);
        gbc.gridy = 3;
        // From here on gridwidth is 1: Cancel sits in column 0 and the action button in column 1.
        // Both have weightx 1, so they split the width.
        gbc.gridwidth = 1;
        add(btnCancel, gbc);
        gbc.gridx = 1;
        add(btnCheck, gbc);
    }

    public JLabel getL_Message() { return l_Message; }

    public JProgressBar getPBar() { return pBar; }

    public JButton getBtnCancel() { return btnCancel; }

    public JButton getBtnCheck() { return btnCheck; }
}
