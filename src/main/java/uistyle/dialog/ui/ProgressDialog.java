/*
 * Holds one lazily created, application-modal "please wait" popup with a pulsing bar and a
 * clickable [x] label. Every show and hide call is queued through SwingUtilities.invokeLater, so
 * any thread may call them. Because the dialog is modal, showing it blocks the queued task while a
 * nested event loop keeps handling later events, which lets hideDialog still take effect. The
 * parent passed to the first getInstance call fixes where the dialog is centered.
 */
package uistyle.dialog.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

public class ProgressDialog extends JDialog {

    JPanel root;
    JLabel lMessage;
    JLabel lClose;
    JProgressBar pBar;

    GridBagConstraints gbconst;
    /**
     * The single shared dialog; the show and hide tasks act on it, not on this.
     */
    private static ProgressDialog pDialog;
    private static Window parent;

    /**
     * Private, so getInstance is the only way to create the dialog.
     */
    private ProgressDialog(Window parent) {
        super(parent, Dialog.ModalityType.APPLICATION_MODAL);
        buildDialog();
    }

    /**
     * Only the first call creates the dialog and uses its parent; later calls return the same
     * dialog and ignore their argument. The static parent is set before construction because
     * buildDialog centers on it.
     */
    public static ProgressDialog getInstance(Window parent) {
        if (pDialog == null) {
            ProgressDialog.parent = parent;
            pDialog = new ProgressDialog(parent);
        }
        return pDialog;
    }

    /**
     * Shows whatever message was set last, or "Please wait" if none has been set.
     */
    public void showDialog() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                pDialog.setVisible(true);
            }
        });
    }

    /**
     * Sets the label in the same queued task, just before showing, so the new text is there when
     * the dialog appears; the text stays for later calls to showDialog without a message.
     */
    public void showDialog(final String messsage) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                lMessage.setText(messsage);
                pDialog.setVisible(true);
            }
        });
    }

    /**
     * Queued like the show calls, so a hide requested right after a show runs after it and closes
     * the dialog.
     */
    public void hideDialog() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                pDialog.setVisible(false);
            }
        });
    }

    /**
     * initBody must run before layoutComponents, which adds the components it creates; pack must
     * come before centering so the final size is used.
     */
    private void buildDialog() {
        this.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        this.setUndecorated(true);
        this.setSize(250, 70);
        this.setPreferredSize(new Dimension(250, 70));
        this.getRootPane().setOpaque(false);
        // BACKGROUND is declared at the bottom, but instance initializers run before the
        // constructor body, so it is already set here.
        this.getContentPane().setBackground(BACKGROUND);
        this.getContentPane().setLayout(new GridBagLayout());
        initBody();
        layoutComponents();
        this.pack();
        this.setLocationRelativeTo(parent);
    }

    private void initBody() {
        root = new JPanel();
        root.setBorder(new EtchedBorder(Color.lightGray, Color.lightGray));
        lMessage = new JLabel("Please wait");
        lClose = new JLabel("[x]");
        pBar = new JProgressBar();
        pBar.setIndeterminate(true);
        pBar.setPreferredSize(new Dimension(100, 10));
        root.setLayout(new GridBagLayout());
        // Same teal as BACKGROUND with alpha 80 of 255, so the panel shows through faintly.
        root.setBackground(TRANSPARENT);
        lMessage.setFont(font);
        lMessage.setForeground(Color.WHITE);
        lClose.setForeground(Color.WHITE);
        lClose.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Clicking [x] goes through the same queued hide as a programmatic call.
        lClose.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                hideDialog();
            }
        });
    }

    /**
     * Row 0 holds the message, which takes all extra width, and the close label beside it. Row 1
     * holds the bar spanning both columns. The panel then fills the content pane with an 8-pixel
     * margin.
     */
    private void layoutComponents() {
        //Add label
        gbconst = new GridBagConstraints(0, 0, 1, 1, 1.0d, 0d,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 0, 5), 0, 0);
        root.add(lMessage, gbconst);
        //close button
        gbconst = new GridBagConstraints(1, 0, 1, 1, 0d, 0d,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 0, 5), 0, 0);
        root.add(lClose, gbconst);
        //Add Progress
        gbconst = new GridBagConstraints(0, 1, 2, 1, 1.0d, 0d,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 5, 5, 5), 0, 0);
        root.add(pBar, gbconst);
        //add root
        gbconst = new GridBagConstraints(0, 0, 1, 1, 1.0d, 1.0d,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(8, 8, 8, 8), 0, 0);
        getContentPane().add(root, gbconst);
    }

    /**
     * Puts the top-left corner 300 pixels from the right edge and 200 pixels from the bottom; on a
     * 1920 by 1080 screen that is (1620, 880).
     */
    private void setPos() {
        Toolkit tk = this.getToolkit();
        Dimension d = tk.getScreenSize();
        int xPos = d.width - 300;
        int yPos = d.height - 200;
        this.setLocation(xPos, yPos);
        repaint();
    }
    /**
     * These instance fields are initialized before the constructor body runs, so buildDialog and
     * initBody can use them.
     */
    Color TRANSPARENT = new Color(0, 102, 102, 80);
    Color BACKGROUND = new Color(0, 102, 102);
    Color LIGHT_GRAY = new Color(240, 240, 240);
    Color DARK_GRAY = new Color(102, 102, 102);
    Font font = new Font("Tahoma", Font.PLAIN, 14);
}
