/*
 * Adds arrow-key focus moves to a button: Left and Right move focus to given neighbour buttons,
 * and Up returns focus to a remembered text field or combo box. Each binding puts a keystroke in
 * the button's WHEN_FOCUSED input map and an action in its action map under the same string, so
 * the keys act only while the button has focus.
 */
package uiAction.focus;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

@Deprecated
public class Btn {

    public Btn(JButton btn){
        this.btn = btn;
    }
    public void moveLeft(JButton leftBtn){
        btn.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_LEFT,"KEY_LEFT");
        btn.getActionMap().put("KEY_LEFT", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                leftBtn.grabFocus();
            }
        });
    }
    public void moveRight(JButton rightBtn){
        btn.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_RIGHT,"KEY_RIGHT");
        btn.getActionMap().put("KEY_RIGHT", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                rightBtn.grabFocus();
            }
        });
    }
    public void remember(JTextField field){
        remember = field;
        btn.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_UP,"KEY_UP");
        btn.getActionMap().put("KEY_UP", upAction_TF);
    }
    /**
     * Both remember overloads bind Up under the same "KEY_UP" name, so the later call replaces the
     * earlier action and only the last target registered takes effect.
     */
    public void remember(JComboBox CBox){
        this.CBox = CBox;
        btn.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_UP,"KEY_UP");
        btn.getActionMap().put("KEY_UP", upAction_CBox);
    }


    /**
     * These actions read remember and CBox when fired, not when created, so they use whatever
     * target was stored last.
     */
    Action upAction_TF = new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
            remember.grabFocus();
        }
    };
    Action upAction_CBox = new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
            CBox.grabFocus();
        }
    };


    JButton btn;
    JTextField remember;
    JComboBox CBox;

    KeyStroke KEY_UP = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false);
    KeyStroke KEY_LEFT = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false);
    KeyStroke KEY_RIGHT = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false);
    KeyStroke KEY_ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);

}
