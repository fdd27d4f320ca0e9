/*
 * Types digits into a date field and a time field and checks the text after formatting, the colour
 * and the parsed value. Valid input shows in black; an impossible date or time shows in red and
 * parses to a fallback: today's start for dates, 0 for times.
 */
package uistyle.tf;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.jupiter.api.Test;

/** Typed dates and times get their separators, colour and value. */
class DateFieldTest {

    /**
     * Midnight of the day in the system time zone, in epoch millis, which is what getFirstMillis
     * is compared with.
     */
    static long day(LocalDate d) { return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    @Test
    void typedDatesGetDashesColourAndDay() throws Exception {
        DateField f = get(DateField::new);
        show(f);
        focus(f);
        // digits typed, and the day read back: today when the day does not exist
        Object[][] cases = {{"25122024", LocalDate.of(2024, 12, 25)}, {"29022024", LocalDate.of(2024, 2, 29)},
            {"31022024", null}, {"29022023", null}, {"31042024", null}};
        for (Object[] c : cases) {
            String d = (String) c[0];
            edt(() -> f.setText(""));
            type(d);
            // Dashes are inserted after the day and month digits, so "25122024" shows as
            // "25-12-2024" even when the date is invalid.
            assertEquals(d.substring(0, 2) + "-" + d.substring(2, 4) + "-" + d.substring(4), get(f::getText));
            assertEquals(c[1] != null ? Color.BLACK : Color.RED, get(f::getForeground), d);
            // For an invalid date the expected value is today's start, read when the assertion
            // runs.
            assertEquals(day(c[1] != null ? (LocalDate) c[1] : LocalDate.now()), (long) get(f::getFirstMillis), d);
        }
        // Backspace over the dash leaves it off
        edt(() -> f.setText(""));
        type("25");
        key(KeyEvent.VK_BACK_SPACE, 0);
        // After "25" the field shows "25-"; Backspace removes the dash, and the field must not add
        // it again.
        assertEquals("25", get(f::getText));
    }

    @Test
    void typedTimeGetsColonAndMillisFromMidnight() throws Exception {
        TimeField t = get(TimeField::new);
        show(t);
        focus(t);
        type("0930");
        assertEquals("09:30", get(t::getText));
        assertEquals(Color.BLACK, get(t::getForeground));
        // 09:30 is 9 × 3,600,000 + 30 × 60,000 = 34,200,000 ms after midnight.
        assertEquals(34200000L, (long) get(t::getMillis));
        edt(() -> t.setText(""));
        type("2400");
        assertEquals(Color.RED, get(t::getForeground));
        // 24:00 is outside the day, so the field turns red and the value is 0.
        assertEquals(0L, (long) get(t::getMillis));
    }
}
