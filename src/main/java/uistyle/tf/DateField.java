/*
 * Text field for dates typed as dd-MM-yyyy. A key listener recolours the text on each key release
 * by whether it matches regX and inserts the dashes. setToday and setStrDate fill the field, and
 * getFirstMillis converts it back through DateTimes.
 */
package uistyle.tf;

import app.utils.xtra.DateTimes;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateField extends StyledField {

    public DateField() {
        init(false);
    }

    public DateField(boolean showToday) {
        init(showToday);
    }

    private void init(boolean showToday) {
       
        addKeyListener(new Keys());
        if (showToday) {
            setToday();
        }
    }

    public boolean formatIsOk() {

        boolean ok = false;
        // String.matches needs the whole text to fit regX, so trailing spaces fail.
        if (getText().matches(regX)) {
            ok = true;
        }
        return ok;
    }

    public void setToday() {
        long time = dateTimes.getFirstMillisToday();
        String str = dateTimes.getStrDate(time);
        setText(str);
    }

    public void setStrDate(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        setText(new SimpleDateFormat("dd-MM-yyyy").format(cal.getTimeInMillis()));
    }

    public long getFirstMillis() {
        if (formatIsOk()) {
            // Only text passing regX reaches DateTimes; anything else yields today's value instead
            // of an error.
            return dateTimes.getFirstMillis(getText());
        } else {
            return dateTimes.getFirstMillisToday();
        }
    }

    class Keys extends KeyAdapter {

        @Override
        public void keyReleased(KeyEvent e) {

            txtLength = getText().length();

            // The colour check runs before any dash is added below, so it judges the text as
            // typed.
            if (getText().matches(regX) == false) {
                setForeground(Color.RED);
                setBackground(new Color(255, 255, 204, 255));
            } else {
                setForeground(Color.BLACK);
                setBackground(Color.lightGray);
            }

            // Backspace is excluded so deleting back to two or five characters does not re-add the
            // dash; typing "12" becomes "12-", and "12-05" becomes "12-05-".
            if (e.getKeyCode() != KeyEvent.VK_BACK_SPACE) {
                if (txtLength == 2 || txtLength == 5) {
                    setText(getText().concat("-"));
                }
            }
        }
    }
    DateTimes dateTimes = new DateTimes();
    // dd-MM-yyyy style date, checking day ranges per month and leap years
    String regX = "^(?=\\d{2}([-.,\\/])\\d{2}\\1\\d{4}$)(?:0[1-9]|1\\d|[2][0-8]|29(?!.02.(?!(?!(?:[02468][1-35-79]|[13579][0-13-57-9])00)\\d{2}(?:[02468][048]|[13579][26])))|30(?!.02)|31(?=.(?:0[13578]|10|12))).(?:0[1-9]|1[012]).\\d{4}$";
    int txtLength = 0;
}
