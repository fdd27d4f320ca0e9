package uiAction.win;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;

/**
 * Builds key bindings for a whole internal frame with setKey then setAction; each setKey
 * overwrites the pending key and name.
 */
public class WinKeys {
	/**
	 * Pending binding that setAction reads. Call setKey first, or setAction binds a null key and
	 * name.
	 */
	KeyStroke key;
	String keyStr;

	JInternalFrame rootFrame;

	public WinKeys( JInternalFrame rootFrame ) {
		this.rootFrame = rootFrame;
	}

	/**
	 * The key fires on press with no modifiers.
	 */
	public WinKeys setKey( int key, String str ) {
		this.key = KeyStroke.getKeyStroke( key, 0, false );
		keyStr = str;
		return this;
	}

	public WinKeys setKey( int key, int modifier, String str ) {
		this.key = KeyStroke.getKeyStroke( key, modifier, false );
		keyStr = str;
		return this;
	}

	/**
	 * Bound on the frame for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so the key works wherever the
	 * focus is inside this frame and not in other frames of the same desktop. A key that the
	 * focused component binds itself goes to that component first.
	 */
	public void setAction( Action action ) {
		InputMap iMap = rootFrame.getInputMap( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );
		ActionMap aMap = rootFrame.getActionMap();
		// The name links the two maps. Reusing a name for another key with another action replaces
		// the action for both keys in this frame.
		iMap.put( key, keyStr );
		aMap.put( keyStr, action );
	}
}
