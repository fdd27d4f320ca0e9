/*
 * Each test builds its components on the event thread through the shared Gui helpers, shows them
 * in a frame, focuses one and posts key events to the focus owner. The first test checks that the
 * picker's editor turns light grey while focused and white once focus leaves. It also checks that
 * a date typed in Application.DATE_FORMAT and confirmed with Enter comes back from getDate. The
 * second test queues the header styler with invokeLater and drains the queue before reading the
 * header and selection colours.
 */
package styles;

import static org.junit.jupiter.api.Assertions.*;
import static uistyle.Gui.*;

import conf.Application;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.*;

import org.junit.jupiter.api.Test;

/** The date picker reads the application's format and shows focus; the themed header. */
class StylesTest {

    @Test
    void pickerReadsTypedDateAndShowsFocus() throws Exception {
        DatePicker p = get(DatePicker::new);
        JTextField other = get(() -> new JTextField(8));
        show(p, other);
        focus(p.getEditor());
        assertEquals(Color.LIGHT_GRAY, get(p.getEditor()::getBackground));
        // Parsing with a fixed pattern gives a known Date, and typing it back in
        // Application.DATE_FORMAT makes the getDate assertion test the picker's own parsing rather
        // than a hard-coded text.
        Date d = new SimpleDateFormat("dd-MM-yyyy").parse("25-12-2024");
        // The editor is cleared first so the typed text replaces any text it starts with instead
        // of being added to it.
        edt(() -> p.getEditor().setText(""));
        type(new SimpleDateFormat(Application.DATE_FORMAT).format(d));
        key(KeyEvent.VK_ENTER, 0);
        assertEquals(d, get(p::getDate));
        focus(other);
        assertEquals(Color.WHITE, get(p.getEditor()::getBackground));
    }

    @Test
    void queuedHeaderStyleUsesTheme() throws Exception {
        JTable t = get(() -> new JTable(2, 2));
        SwingUtilities.invokeLater(new TableHead_Theme_Colour(t));
        // idle waits for the queue to run past the posted Runnable, so the header colours are read
        // only after the styler has run.
        idle();
        assertEquals(Application.THEME_BACK_COLOR, t.getTableHeader().getBackground());
        assertEquals(Color.WHITE, t.getTableHeader().getForeground());
        assertEquals(new Color(0, 102, 102), t.getSelectionBackground());
    }
}
