/*
 * Turns a text field into a toggle driven by key releases. Y or N sets "YES" or "NO" and can run
 * one shared callback or a separate one per answer; crDr sets "Cr" for C and "Dr" for other keys.
 * Each call adds another listener, so two calls on one field both act.
 */
package uiAction.tfield;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class TextToogle {
    private JTextField tField;

    public TextToogle(JTextField tField){this.tField = tField;}

    public  void yesNo(){
        tField.addKeyListener(new KeyAdapter() {
            // Setting the text on release replaces the letter already typed, so pressing y leaves
            // "YES", not "yYES".
            public void keyReleased(KeyEvent e) {
                if(e.getKeyCode() == KeyEvent.VK_Y){
                    tField.setText("YES");
                }
                if(e.getKeyCode() == KeyEvent.VK_N){
                    tField.setText("NO");
                }
            }
        });
    }
    public  void yesNo(Runnable r){
        tField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                if(e.getKeyCode() == KeyEvent.VK_Y){
                    tField.setText("YES");
                    r.run();
                }
                if(e.getKeyCode() == KeyEvent.VK_N){
                    tField.setText("NO");
                    r.run();
                }
            }
        });
    }
    public  void yesNo(Runnable r,Runnable r2){
        tField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                if(e.getKeyCode() == KeyEvent.VK_Y){
                    tField.setText("YES");
                    r.run();
                }
                if(e.getKeyCode() == KeyEvent.VK_N){
                    tField.setText("NO");
                    r2.run();
                }
            }
        });
    }

    public  void crDr(){
        tField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                // Enter and Escape keep the current value; every other key, even an arrow or
                // Shift, writes "Dr".
                if(e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_ESCAPE){
                    return;
                }
                if(e.getKeyCode() == KeyEvent.VK_C){
                    tField.setText("Cr");
                }
                else {
                    tField.setText("Dr");
                }
            }
        });
    }

}
