package app.utils.xtra;

/**
 * A numeric key paired with its text, as one combo box item. The box shows toString(), which is
 * the text, and the auto-complete decorator matches typed text against it.
 */
public class KeyValue {

    long key;
    String text;

    public KeyValue(long key, String text) {
        this.key = key;
        this.text = text;
    }

    public long getLong() {
        return key;
    }

    /**
     * The key as an int, for keys that fit one, such as state codes.
     */
    public int getNumKey() {
        // Keeps the low 32 bits, so a key beyond int range comes back changed.
        return (int) key;
    }

    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        // The combo box shows this text and matches typed text against it. Changing it changes
        // both.
        return text;
    }
}
