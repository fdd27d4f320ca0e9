/*
 * Binds keyboard shortcuts in an internal frame to Swing actions. Each helper builds an
 * AbstractAction and passes the key code, an optional modifier mask and a string id to the
 * inherited setKey, then attaches the action to the object setKey returns. The focus helpers move
 * focus to a search field, a table or a date picker. The setX helpers wrap a caller's OnWinKey
 * callback through runOnKey. Some keys are shared: F3 by setFocusOnSearch and setF3, and
 * Ctrl+Space (id "CTRL_SPACE") by setFocusOnTable and setCtrlSPACE. Which action fires then
 * depends on setKey and on the order of the calls.
 */
package uiAction.win;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

public class WinKeysAction extends WinKeys {

	public WinKeysAction( JInternalFrame rootFrame ) {
		super( rootFrame );
	}
	
	/**
	 * F3 only moves keyboard focus to the search field; it does not select or clear its text.
	 */
	public void setFocusOnSearch( final JTextField tf_Search ) {
		Action action = new javax.swing.AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				tf_Search.grabFocus();
			}
		};
		setKey( KeyEvent.VK_F3, "F3" ).setAction( action );
	}
	
	/**
	 * Ctrl+Space and Down share one action that focuses the table and highlights its first row.
	 */
	public void setFocusOnTable( final JTable table ) {
		Action action = new javax.swing.AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// On an empty table the action does nothing, because setRowSelectionInterval(0, 0)
				// would throw with zero rows.
				if(table.getRowCount() > 0) {
					table.grabFocus();
					// Row selection is switched on before the first row is selected, so the
					// highlight is a whole row.
					table.setRowSelectionAllowed(true);
					table.setRowSelectionInterval(0, 0);
				}
			}
		};
		setKey( KeyEvent.VK_SPACE, KeyEvent.CTRL_DOWN_MASK, "CTRL_SPACE" ).setAction( action );
		setKey( KeyEvent.VK_DOWN, "DOWN" ).setAction( action );
	}
	
	/**
	 * Ctrl+D sends focus to the date picker.
	 */
	public void setFocusDuration( final JXDatePicker picker ) {
		Action action = new javax.swing.AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				picker.grabFocus();
			}
		};
		setKey( KeyEvent.VK_D, KeyEvent.CTRL_DOWN_MASK, "CTRL_D" ).setAction( action );
	}
	
	/**
	 * Plain Space takes no modifier; the Ctrl helpers below pass CTRL_DOWN_MASK and a "CTRL_" id.
	 */
	public void setSPACE( OnWinKey press ) {
		runOnKey(KeyEvent.VK_SPACE, "SPACE", press);
	}
	
	public void setCtrlSPACE( OnWinKey press ) {
		runOnKey(KeyEvent.VK_SPACE, KeyEvent.CTRL_DOWN_MASK, "CTRL_SPACE", press);
	}
	
	public void setCtrlE( OnWinKey press ) {
		runOnKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E", press);
	}
	
	public void setCtrlH( OnWinKey press ) {
		runOnKey(KeyEvent.VK_H, KeyEvent.CTRL_DOWN_MASK, "CTRL_H", press);
	}
	
	public void setCtrlI( OnWinKey press ) {
		runOnKey(KeyEvent.VK_I, KeyEvent.CTRL_DOWN_MASK, "CTRL_I", press);
	}
	
	public void setCtrlM( OnWinKey press ) {
		runOnKey(KeyEvent.VK_M, KeyEvent.CTRL_DOWN_MASK, "CTRL_M", press);
	}
	
	public void setCtrlP( OnWinKey press ) {
		runOnKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P", press);
	}
	
	public void setCtrlR( OnWinKey press ) {
		runOnKey(KeyEvent.VK_R, KeyEvent.CTRL_DOWN_MASK, "CTRL_R", press);
	}
	
	public void setCtrlU( OnWinKey press ) {
		runOnKey(KeyEvent.VK_U, KeyEvent.CTRL_DOWN_MASK, "CTRL_U", press);
	}
	
	public void setCtrlT( OnWinKey press ) {
		runOnKey(KeyEvent.VK_T, KeyEvent.CTRL_DOWN_MASK, "CTRL_T", press);
	}
	
	public void setCtrlN( OnWinKey press ) {
		runOnKey(KeyEvent.VK_N, KeyEvent.CTRL_DOWN_MASK, "CTRL_N", press);
	}
	
	public void setF2( OnWinKey press ) {
		runOnKey(KeyEvent.VK_F2, "F2", press);
	}
	
	public void setF3( OnWinKey press ) {
		runOnKey(KeyEvent.VK_F3, "F3", press);
	}
	
	public void setF4( OnWinKey press ) {
		runOnKey(KeyEvent.VK_F4, "F4", press);
	}
	
	public void setF5( OnWinKey press ) {
		runOnKey(KeyEvent.VK_F5, "F5", press);
	}
	
	public void setF6( OnWinKey press ) {
		runOnKey(KeyEvent.VK_F6, "F6", press);
	}
	
	public void setF7( OnWinKey press ) {
		runOnKey(KeyEvent.VK_F7, "F7", press);
	}
	
	public void setF8( OnWinKey press ) {
		runOnKey(KeyEvent.VK_F8, "F8", press);
	}
	
	public void setF9( OnWinKey press ) {
		runOnKey(KeyEvent.VK_F9, "F9", press);
	}
	
	public void setF10( OnWinKey press ) {
		runOnKey(KeyEvent.VK_F10, "F10", press);
	}
	
	public void setF11( OnWinKey press ) {
		runOnKey(KeyEvent.VK_F11, "F11", press);
	}
	
	public void setF12( OnWinKey press ) {
		runOnKey(KeyEvent.VK_F12, "F12", press);
	}
	
	public void setPAGE_UP( OnWinKey press ) {
		runOnKey(KeyEvent.VK_PAGE_UP, "PAGE_UP", press);
	}
	
	public void setPAGE_DOWN( OnWinKey press ) {
		runOnKey(KeyEvent.VK_PAGE_DOWN, "PAGE_DOWN", press);
	}

	/**
	 * The callback is captured as final and runs when the bound key fires, which for Swing key
	 * bindings is on the event dispatch thread. press is not checked here, so a null callback
	 * fails only when the key is pressed.
	 */
	public void runOnKey( int event, int modifier, String id, final OnWinKey press ) {
		Action action = new javax.swing.AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				press.run();
			}
		};
		setKey( event, modifier, id ).setAction( action );
	}
	
	/**
	 * Same as the overload above, but the key needs no modifier.
	 */
	public void runOnKey( int event, String id, final OnWinKey press ) {
		Action action = new javax.swing.AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				press.run();
			}
		};
		setKey( event, id ).setAction( action );
	}
	

}
