package uiAction.table;

/**
 * Callback run when a key bound by TableKeysAction is pressed.
 */
public interface OnTableKey {
    /**
     * Takes no arguments, so the callback must capture any table state it needs.
     */
    public void run();
}
