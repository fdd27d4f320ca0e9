package uistyle.dialog.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Body of DialogDelete: a title, a message, a progress bar and the Cancel and Delete buttons. The
 * dialog wires the buttons.
 */
public class DialogPnl_Delete extends JPanel {

    private JLabel l_Title = new JLabel("Delete");
    private JLabel lblMsg = new JLabel("Delete the selected record?");
    private JProgressBar pBar = new JProgressBar();
    private JButton btnCancel = new JButton("Cancel");
    private JButton btnDel = new JButton("Delete");

    public DialogPnl_Delete() {
        setLayout(new GridBagLayout());
        // Title, message and bar span both columns; the buttons share the last row.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 2, 1, 1.0d, 0d,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(10, 10, 10, 10), 0, 0);
        add(l_Title, gbc);
        gbc.gridy = 1;
        gbc.weighty = 1.0d;
        add(lblMsg, gbc);
        gbc.gridy = 2;
        gbc.weighty = 0d;
        add(pBar, gbc);
        gbc.gridy = 3;
        gbc.gridwidth = 1;
        add(btnCancel, gbc);
        gbc.gridx = 1;
        add(btnDel, gbc);
    }

    public JLabel getLblMsg() { return lblMsg; }

    public JProgressBar getPBar() { return pBar; }

    public JButton getBtnCancel() { return btnCancel; }

    public JButton getBtnDel() { return btnDel; }
}
