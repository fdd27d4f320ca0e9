package uiAction.win;

/**
 * Callback run when a key bound by WinKeysAction is pressed.
 */
public interface OnWinKey {
	/**
	 * Takes no arguments, so the callback must capture any frame state it needs.
	 */
	public void run();
}
