/*
 * Gates UI controls on the shared Application.ACCESS value. For any role other than "ADMIN", each
 * requires overload closes, disables or rebinds the given component; for admins it leaves the
 * component untouched.
 */
package uiAction.win;

import conf.Application;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import uiAction.table.TableKeysAction;

public class AdminAccess {
	
	// Closes the frame for users who are not admin
	public void requires( JInternalFrame f ) {
		if(!isAdmin()) {
			JOptionPane.showMessageDialog(null, "Action requires administrator access");
			f.doDefaultCloseAction();
		}
	}
	
	public void requires( JButton j ) {
		if(!isAdmin()) {
			j.setEnabled(false);
		}
	}
	
	public void requires( JTextField j ) {
		if(!isAdmin()) {
			j.setEnabled(false);
		}
	}
	
	public void requires( JXDatePicker j ) {
		if(!isAdmin()) {
			j.setEnabled(false);
		}
	}
	
	public void requires( JTable j ) {
		if(!isAdmin()) {
			// For non-admins, Enter and Delete are passed to TableKeysAction with a null handler
			// in place of any table action.
			new TableKeysAction(j).runOnKey( KeyEvent.VK_ENTER, null );
			new TableKeysAction(j).runOnKey( KeyEvent.VK_DELETE, null );
		}
	}
	
	private boolean isAdmin() {
		// The match is exact and case-sensitive, so "admin" or "Admin" counts as a non-admin.
		return Application.ACCESS.equals("ADMIN");
	}
	
}
