/*
 * Wraps a DialogPnl_Delete in a borderless, application-modal dialog and hands its Delete button
 * to the subclass's startDelete. Cancel disposes the dialog. As in the upgrade dialog, the
 * constructor stores the parent in a static field before building so the dialog can be centered on
 * it.
 */
package uistyle.dialog.ui;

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

public abstract class DialogDelete extends JDialog {

    /**
     * Static and shared by all instances; each constructor overwrites it before buildDialog reads
     * it.
     */
    private static Window parent;
    DialogPnl_Delete root;
    private JButton btnCancel;
    private JButton btnDel;
    private JLabel l_Message;
    private JLabel l_Title;
    private JProgressBar pBar;

    public DialogDelete(Window parent) {
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        DialogDelete.parent = parent;
        buildDialog();
    }

    private void buildDialog() {
        this.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        this.setUndecorated(true);
        // pack below uses the preferred size, so the 450 width set here becomes 500 and the dialog
        // ends up 500 by 250.
        this.setSize(450, 250);
        this.setPreferredSize(new Dimension(500, 250));
        this.getRootPane().setOpaque(false);
        this.getContentPane().setLayout(new GridBagLayout());
        initBody();
        this.pack();
        this.setLocationRelativeTo(parent);
    }

    private void initBody() {
        root = new DialogPnl_Delete();
        l_Message = root.getLblMsg();
        pBar = root.getPBar();
        btnCancel = root.getBtnCancel();
        btnDel = root.getBtnDel();
        // Unlike a window close, which only hides the dialog, Cancel disposes it and frees its
        // native window resources.
        btnCancel.addActionListener((ActionEvent e) -> {
            dispose();
        });
        // startDelete is called on the event dispatch thread, so the dialog stays frozen until it
        // returns.
        btnDel.addActionListener((ActionEvent e) -> {
            startDelete();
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

    public abstract void startDelete();
}
