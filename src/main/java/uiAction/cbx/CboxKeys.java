/*
 * Runs a caller-supplied task whenever N is pressed with Control held in the text editor of a
 * combo box.
 */
package uiAction.cbx;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.KeyStroke;

public class CboxKeys {
    KeyStroke key;
    String keyStr;
    Action action;

    InputMap iMap;
    ActionMap aMap;

    Component editor;
    JComboBox cbox;
    public CboxKeys(JComboBox cbox){
        this.cbox = cbox;
        // The editor component is fetched once here, so if the combo box gets a new editor later,
        // listeners still go to the old one.
        editor =  cbox.getEditor().getEditorComponent();
    }


    public void setCTRL_N(Runnable r){
        editor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if(e.getKeyCode() == KeyEvent.VK_N && e.isControlDown()){
                    r.run();
                }
            }
        });
    }

}
