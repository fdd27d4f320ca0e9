/*
 * Sets up a date picker that shows and parses dates in the application's single configured format,
 * and greys its text editor while it has focus, turning it back to white when focus leaves.
 */
package styles;

import conf.Application;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import org.jdesktop.swingx.JXDatePicker;

public class DatePicker extends JXDatePicker {

    public DatePicker(){
        super();
        init();
    }
    private void init(){
        DateFormat();
        addBackground();
    }
    public void DateFormat(){
        // With only one pattern in the array, that same pattern is used both to display the date
        // and to parse typed text.
        setFormats(new String[]{Application.DATE_FORMAT});
    }

    public void addBackground(){
        getEditor().addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                getEditor().setBackground(Color.LIGHT_GRAY);
            }
            public void focusLost(FocusEvent e) {
                getEditor().setBackground(Color.WHITE);
            }
        });
    }



}
