/*
 * Lays a DbUpgradePnl into a fixed 500 by 250 borderless dialog and takes that panel's label,
 * progress bar and buttons for later updates. Subclasses use setMessage to report status while
 * their upgrade runs. The parent window is kept in a static field, which the constructor fills
 * before building so that buildDialog can center the dialog on it.
 */
package uistyle.dialog.ui;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Base for an undecorated, application-modal upgrade dialog. The start button calls
 * startUpgrading(), which subclasses supply, and Cancel hides the dialog.
 */
public abstract class DbUpgrade extends JDialog {

    /**
     * Static, so it is shared by every instance; each new dialog replaces it with its own parent.
     */
    private static Window parent;
    DbUpgradePnl root;
    JLabel lMessage;
    JProgressBar progress;

    JButton btnCancel;
    JButton btnStart;

    /**
     * super must come first, and the static parent must be set before buildDialog, because
     * setLocationRelativeTo reads it.
     */
    public DbUpgrade(Window parent) {
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        DbUpgrade.parent = parent;
        buildDialog();
    }

    private void buildDialog() {
        this.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        this.setUndecorated(true);
        this.setSize(500, 250);
        this.setPreferredSize(new Dimension(500, 250));
        this.getRootPane().setOpaque(false);
        this.getContentPane().setLayout(new GridBagLayout());
        initBody();
        // pack sizes the dialog from the 500 by 250 preferred size, and centering must come after
        // it so it uses the final size.
        this.pack();
        this.setLocationRelativeTo(parent);
    }

    private void initBody() {
        root = new DbUpgradePnl();
        lMessage = root.getL_Message();
        progress = root.getPBar();
        btnCancel = root.getBtnCancel();
        btnStart = root.getBtnCheck();
        // Runs on the event dispatch thread, so the dialog cannot repaint until startUpgrading
        // returns.
        btnStart.addActionListener((ActionEvent e) -> {
            startUpgrading();
        });
        btnCancel.addActionListener((ActionEvent e) -> {
            setVisible(false);
        });
        GridBagConstraints gbconst = new GridBagConstraints();
        gbconst.gridx = 0;
        gbconst.gridy = 0;
        gbconst.gridwidth = 1;
        gbconst.gridheight = 1;
        gbconst.fill = GridBagConstraints.BOTH;
        gbconst.anchor = GridBagConstraints.CENTER;
        gbconst.weightx = 1.0d;
        gbconst.weighty = 1.0d;
        getContentPane().setLayout(new GridBagLayout());
        getContentPane().add(root, gbconst);
    }

    public abstract void startUpgrading();

    /**
     * Shows the text in red when isErr is true and in black otherwise. With inProgress true the
     * bar becomes indeterminate and both buttons are disabled, so Start cannot be pressed again
     * and Cancel cannot hide the dialog mid-run. Passing false restores both buttons.
     */
    public synchronized void setMessage(String message, boolean isErr, boolean inProgress) {
        lMessage.setText(message);
        lMessage.setForeground(isErr ? Color.red : Color.black);
        progress.setIndeterminate(inProgress);
        btnCancel.setEnabled(!inProgress);
        btnStart.setEnabled(!inProgress);
    }
}
