/*
 * Formats and compares dates as strings in the default locale and time zone. Each method builds
 * its own SimpleDateFormat, so no formatter state is shared between calls or threads.
 */
package app.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateStrings {
    public static String toDateOnly(String dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // If parsing fails, the input string is returned unchanged instead of a date-only value.
        String formattedDate = dateTime;
        try {
            Date date = dateFormat.parse(dateTime);
            // A value shaped like yyyy-MM-dd HH:mm:ss keeps only its yyyy-MM-dd part.
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }
    public static String formatHourMinute(Date date) {
        // Twelve-hour clock with the locale's AM/PM marker, unlike the 24-hour HH used elsewhere
        // here.
        SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        return hourMinuteFormat.format(date);
    }

    /**
     * @return today's date formatted as yyyy-MM-dd
     */
    public static String todayDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(new Date());
    }
    /**
     * @return the current date and time formatted as yyyy-MM-dd HH:mm:ss
     */
    public static String nowDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    /**
     * The absolute difference makes the argument order irrelevant; five minutes is 300000 ms, and
     * a gap of exactly 300000 counts as apart.
     */
    public static boolean isFiveMinutesApart(long timestamp1, long timestamp2) {
        long differenceInMillis = Math.abs(timestamp1 - timestamp2);
        final long fiveMinutesInMillis = 5 * 60 * 1000;

        return differenceInMillis >= fiveMinutesInMillis;
    }
}
