/*
 * Sets up two toggle fields, one yes/no with callbacks and one Cr/Dr, types single letters into
 * them and reads back the word shown. It then reads an empty third field through TFieldValue's
 * typed getters and again after an amount is typed.
 */
package uiAction.tfield;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** Keys typed into toggle fields give their words; typed amounts read as numbers. */
class TextToogleTest {

    @Test
    void typedKeysGiveWordsAndNumbers() throws Exception {
        JTextField yn = get(() -> new JTextField(5)), crDr = get(() -> new JTextField(5)), amt = get(() -> new JTextField(5));
        StringBuilder ran = new StringBuilder();
        edt(() -> {
            new TextToogle(yn).yesNo(() -> ran.append("y"), () -> ran.append("n"));
            new TextToogle(crDr).crDr();
        });
        show(yn, crDr, amt);
        focus(yn);
        // y shows YES and runs the first callback; n shows NO and runs the second, which builds
        // "yn".
        type("y");
        assertEquals("YES", get(yn::getText));
        type("n");
        assertEquals("NO", get(yn::getText));
        assertEquals("yn", ran.toString());
        focus(crDr);
        type("c");
        assertEquals("Cr", get(crDr::getText));
        // Enter does not change the word, so a non-letter key is expected to leave the field as it
        // is.
        key(KeyEvent.VK_ENTER, 0);
        assertEquals("Cr", get(crDr::getText));
        // A letter other than c, here x, turns the field to Dr.
        type("x");
        assertEquals("Dr", get(crDr::getText));
        // On an empty field the BigDecimal getter returns the given default, and the int getter
        // returns 0.
        assertEquals(BigDecimal.ONE, TFieldValue.getBigDecimal(amt, BigDecimal.ONE));
        assertEquals(0, TFieldValue.getInt(amt));
        focus(amt);
        type("12.50");
        assertEquals(12.5d, TFieldValue.getDouble(amt));
        // The BigDecimal keeps the typed scale, so "12.50" is compared with scale two, while the
        // double is 12.5.
        assertEquals(new BigDecimal("12.50"), TFieldValue.getBigDecimal(amt));
    }
}
