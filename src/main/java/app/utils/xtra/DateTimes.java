package app.utils.xtra;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Day boundaries and dd-MM-yyyy text for the date fields, all in the default time zone.
 */
public class DateTimes {

    public DateTimes() {
    }

    /**
     * 00:00:00.000 of today.
     */
    public long getFirstMillisToday() {
        // atStartOfDay gives the first valid instant. On a day whose midnight is skipped by a
        // clock change, that instant is later than 00:00.
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public String getStrDate(long millis) {
        // A new SimpleDateFormat is made per call, since one instance is not safe to share between
        // threads.
        return new SimpleDateFormat("dd-MM-yyyy").format(millis);
    }

    /**
     * The start of the day written as dd-MM-yyyy. The separator is skipped, not checked, so any
     * one DateField accepts (-, ., / or ,) reads the same. A day that does not exist throws
     * DateTimeException, so callers check the text first.
     */
    public long getFirstMillis(String ddMMyyyy) {
        // Fixed positions: day at 0-1, month at 3-4, year from 6 on. Day and month must therefore
        // be zero-padded, and non-digits throw NumberFormatException.
        int day = Integer.parseInt(ddMMyyyy.substring(0, 2));
        int month = Integer.parseInt(ddMMyyyy.substring(3, 5));
        // The year has no fixed length, so a two-digit year is taken as is, not as a recent
        // century.
        int year = Integer.parseInt(ddMMyyyy.substring(6));
        return LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
