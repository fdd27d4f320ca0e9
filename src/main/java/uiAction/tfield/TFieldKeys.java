/*
 * Binds keystrokes on a text field, through its WHEN_FOCUSED input map and its action map, to
 * callbacks or focus moves. Binding takes two steps that share fields: setKey stores a keystroke
 * and a name and returns this, then setAction maps the keystroke to the name and the name to the
 * action. Each setKey must therefore be followed by its setAction before the next setKey.
 */
package uiAction.tfield;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class TFieldKeys {
    KeyStroke key;
    String keyStr;
    Action action;

    InputMap iMap;
    ActionMap aMap;

    JTextField tField;
    public TFieldKeys(JTextField tField){
        this.tField = tField;
    }
    /**
     * Modifier 0 means the bare key; false makes the binding fire on press, not on release.
     */
    public TFieldKeys setKey(int key,String str){
        this.key = KeyStroke.getKeyStroke(key,0,false);
        keyStr = str;
        return this;
    }
    public TFieldKeys setKey(int key,int modifier,String str){
        this.key = KeyStroke.getKeyStroke(key,modifier,false);
        keyStr = str;
        return this;
    }

    /**
     * The name here is the decimal key code, for example "10" for VK_ENTER, not a fixed name like
     * "ENTER". The input map keeps only the latest name for a keystroke, so whichever form is
     * bound last wins.
     */
    public void runOnKey(int k, OnTFieldKey tKey){
        setKey(k,String.valueOf(k)).setAction(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                tKey.run();
            }
        });
    }

    public void setENTER(OnTFieldKey tKey){
        setKey(KeyEvent.VK_ENTER,"ENTER").setAction(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                tKey.run();
            }
        });
    }
    public void setUP(OnTFieldKey tKey){
        setKey(KeyEvent.VK_UP,"UP").setAction(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                tKey.run();
            }
        });
    }
    /**
     * Up moves focus to the given field instead of running a callback; it shares the name "UP"
     * with the callback overload, so the last binding wins.
     */
    public void setUP(JTextField tf){
        setKey(KeyEvent.VK_UP,"UP").setAction(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                tf.grabFocus();
            }
        });
    }
    public void setDOWN(OnTFieldKey tKey){
        setKey(KeyEvent.VK_DOWN,"DOWN").setAction(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                tKey.run();
            }
        });
    }
    public void setCTRL_H(OnTFieldKey tKey){
        setKey(KeyEvent.VK_H,KeyEvent.CTRL_DOWN_MASK,"CTRL_H").setAction(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                tKey.run();
            }
        });
    }
    public void setCTRL_N(OnTFieldKey tKey){
        setKey(KeyEvent.VK_N,KeyEvent.CTRL_DOWN_MASK,"CTRL_N").setAction(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                tKey.run();
            }
        });
    }
    public void setCTRL_R(OnTFieldKey tKey){
        setKey(KeyEvent.VK_R,KeyEvent.CTRL_DOWN_MASK,"CTRL_R").setAction(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                tKey.run();
            }
        });
    }

    public void setAction(Action action){
        getIMap().put(key,keyStr);
        getAction().put(keyStr,action);
    }
    /**
     * Acts on the keystroke from the last setKey. Pointing it at "none" and putting null under
     * "none" leaves this field's own maps with no action for it.
     */
    public void removeAction(){
        getIMap().put(key,"none");
        getAction().put("none",null);
    }
    /**
     * iMap and aMap only cache the latest lookup; each call fetches the maps again.
     */
    public InputMap getIMap(){ return (iMap = tField.getInputMap(JComponent.WHEN_FOCUSED)); }
    public ActionMap getAction(){
        return (aMap = tField.getActionMap());
    }

    
    /**
     * Runs on every key release, including arrows and modifier keys, independently of the
     * keystroke bindings.
     */
    public void onKeyRelease(Runnable r){
        tField.addKeyListener(new KeyAdapter(){
            public void keyReleased(KeyEvent e){
                r.run();
            }
        });
    }



}
