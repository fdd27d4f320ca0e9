/*
 * Text field for 24-hour HH:mm times that recolours itself on each key release by whether the text
 * matches regX and appends a colon after the hour. getMillis turns valid text into a millisecond
 * offset from the start of a day.
 */
package uistyle.tf;

import app.utils.xtra.DateTimes;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeField extends StyledField {

    public TimeField() {
        init(false);
    }

    public TimeField(boolean showToday) {
        init(showToday);
    }

    private void init(boolean showCurTime) {
        addKeyListener(new Keys());
        if (showCurTime) {
            setCurTime();
        }
    }

    public boolean formatIsOk() {
        boolean ok = false;
        // String.matches requires the whole text to fit, so the unanchored regX still rejects
        // "12:345".
        if (getText().matches(regX)) {
            ok = true;
        }
        return ok;
    }

    public void setCurTime() {
        String str = new SimpleDateFormat(format).format(Calendar.getInstance().getTimeInMillis());
        setText(str);
    }

    public void setStrTime(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        setText(new SimpleDateFormat("HH:mm").format(cal.getTimeInMillis()));

    }

    public long getMillis() {
        if (formatIsOk()) {
            // Example: "09:30" gives 9 × 3,600,000 + 30 × 60,000 = 34,200,000. Invalid text
            // returns 0, the same result as "00:00".
            String[] times = getText().split(":");
            long hr = Long.parseLong(times[0]) * 3600000;
            long min = Long.parseLong(times[1]) * 60000;
            return hr + min;
        } else {
            return 0L;
        }
    }

    class Keys extends KeyAdapter {

        @Override
        public void keyReleased(KeyEvent e) {

            txtLength = getText().length();

            if (getText().matches(regX) == false) {
                setForeground(Color.RED);
                setBackground(new Color(255, 255, 204, 255));
            } else {
                setForeground(Color.BLACK);
                setBackground(Color.lightGray);
            }

            // Skipping backspace lets the user delete the colon without it coming back; typing
            // "14" becomes "14:".
            if (e.getKeyCode() != KeyEvent.VK_BACK_SPACE) {
                if (txtLength == 2) {
                    setText(getText().concat(":"));
                }
            }
        }
    }
    DateTimes dateTimes = new DateTimes();
    String format = "HH:mm";
    String regX = "(0[0-9]|1[0-9]|2[0-3]):[0-5][0-9]";
    int txtLength = 0;
}
