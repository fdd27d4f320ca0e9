/*
 * Binds keys on a table, with or without Control, to caller-supplied OnTableKey callbacks. Each
 * setX method passes a key code to runOnKey, which registers it through the inherited setKey and
 * wraps the callback in a Swing action whose actionPerformed calls run.
 */
package uiAction.table;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class TableKeysAction extends TableKeys{

    JInternalFrame parent,target;

    /**
     * parent is stored only by this constructor; the single-argument form leaves it null.
     */
    public TableKeysAction(JInternalFrame parent,JTable table){
        super(table);
        this.parent = parent;
    }
    public TableKeysAction(JTable table){super(table); }

    public void setENTER(OnTableKey tKey){ runOnKey(KeyEvent.VK_ENTER,tKey); }

    /**
     * Ctrl+Enter uses CTRL_DOWN_MASK as its modifier and a name with a "ctrl" prefix, so it gets a
     * binding separate from plain Enter.
     */
    public void setCtrlENTER(OnTableKey tKey){ runOnKey(KeyEvent.VK_ENTER,KeyEvent.CTRL_DOWN_MASK,tKey); }

    public void setDELETE(OnTableKey tKey){ runOnKey(KeyEvent.VK_DELETE,tKey); }

    public void setBACK_SPACE(OnTableKey tKey){ runOnKey(KeyEvent.VK_BACK_SPACE,tKey); }

    public void setESCAPE(OnTableKey tKey){ runOnKey(KeyEvent.VK_ESCAPE,tKey); }

    public void setSPACE_BAR(OnTableKey tKey){ runOnKey(KeyEvent.VK_SPACE,tKey); }

    /**
     * VK_ADD and VK_SUBTRACT are the numeric keypad keys, while VK_PLUS and VK_MINUS below are
     * different key codes, so each pair needs its own binding.
     */
    public void setAdd(OnTableKey tKey){ runOnKey(KeyEvent.VK_ADD,tKey); }
    public void setSubtract(OnTableKey tKey){ runOnKey(KeyEvent.VK_SUBTRACT,tKey); }

    public void setPlus(OnTableKey tKey){ runOnKey(KeyEvent.VK_PLUS,tKey); }
    public void setMinus(OnTableKey tKey){ runOnKey(KeyEvent.VK_MINUS,tKey); }

    public void setLeft(OnTableKey tKey){ runOnKey(KeyEvent.VK_LEFT,tKey); }
    public void setRight(OnTableKey tKey){ runOnKey(KeyEvent.VK_RIGHT,tKey); }


    /**
     * Letter bindings carry no modifier, so a bare press of the letter triggers the callback.
     */
    public void setA(OnTableKey tKey){ runOnKey(KeyEvent.VK_A,tKey); }
    public void setB(OnTableKey tKey){ runOnKey(KeyEvent.VK_B,tKey); }
    public void setC(OnTableKey tKey){ runOnKey(KeyEvent.VK_C,tKey); }
    public void setD(OnTableKey tKey){ runOnKey(KeyEvent.VK_D,tKey); }
    public void setE(OnTableKey tKey){ runOnKey(KeyEvent.VK_E,tKey); }
    public void setF(OnTableKey tKey){ runOnKey(KeyEvent.VK_F,tKey); }
    public void setG(OnTableKey tKey){ runOnKey(KeyEvent.VK_G,tKey); }
    public void setH(OnTableKey tKey){ runOnKey(KeyEvent.VK_H,tKey); }
    public void setI(OnTableKey tKey){ runOnKey(KeyEvent.VK_I,tKey); }
    public void setJ(OnTableKey tKey){ runOnKey(KeyEvent.VK_J,tKey); }
    public void setK(OnTableKey tKey){ runOnKey(KeyEvent.VK_K,tKey); }
    public void setL(OnTableKey tKey){ runOnKey(KeyEvent.VK_L,tKey); }
    public void setM(OnTableKey tKey){ runOnKey(KeyEvent.VK_M,tKey); }
    public void setN(OnTableKey tKey){ runOnKey(KeyEvent.VK_N,tKey); }
    public void setO(OnTableKey tKey){ runOnKey(KeyEvent.VK_O,tKey); }
    public void setP(OnTableKey tKey){ runOnKey(KeyEvent.VK_P,tKey); }
    public void setQ(OnTableKey tKey){ runOnKey(KeyEvent.VK_Q,tKey); }
    public void setR(OnTableKey tKey){ runOnKey(KeyEvent.VK_R,tKey); }
    public void setS(OnTableKey tKey){ runOnKey(KeyEvent.VK_S,tKey); }
    public void setT(OnTableKey tKey){ runOnKey(KeyEvent.VK_T,tKey); }
    public void setU(OnTableKey tKey){ runOnKey(KeyEvent.VK_U,tKey); }
    public void setV(OnTableKey tKey){ runOnKey(KeyEvent.VK_V,tKey); }
    public void setW(OnTableKey tKey){ runOnKey(KeyEvent.VK_W,tKey); }
    public void setX(OnTableKey tKey){ runOnKey(KeyEvent.VK_X,tKey); }
    public void setY(OnTableKey tKey){ runOnKey(KeyEvent.VK_Y,tKey); }
    public void setZ(OnTableKey tKey){ runOnKey(KeyEvent.VK_Z,tKey); }



    /**
     * The binding name is the decimal key code; for example, VK_ENTER, which is 10, is stored
     * under "10".
     */
    public void runOnKey(int k, OnTableKey tKey){
        setKey(k,String.valueOf(k)).setAction(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                tKey.run();
            }
        });
    }
    /**
     * With a modifier, the name is "ctrl" plus the code, for example "ctrl10" for Ctrl+Enter, so
     * it never clashes with the plain key's "10". The prefix is "ctrl" whatever modifier m holds.
     */
    public void runOnKey(int k,int m,OnTableKey tKey){
        setKey(k,m,"ctrl"+String.valueOf(k)).setAction(new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                tKey.run();
            }
        });
    }


}
