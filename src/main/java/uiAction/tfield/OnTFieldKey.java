package uiAction.tfield;

/**
 * Callback run when a key bound by TFieldKeys is pressed.
 */
public interface OnTFieldKey {
    /**
     * Takes no arguments, so the callback must capture any field state it needs.
     */
    public void run();
}
