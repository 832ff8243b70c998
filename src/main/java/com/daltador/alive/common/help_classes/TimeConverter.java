/*
 * Formats durations as text and parses date strings into epoch milliseconds, with formats built
 * for the US locale and fixed to UTC.
 */
package com.daltador.alive.common.help_classes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class TimeConverter {
    static public String formatDuration(int seconds)
    {
        // Negative input gives an empty string instead of a value with negative parts.
        if ( seconds < 0) return "";

        // Splits the input into whole minutes in hh and leftover seconds in mm, so 125 gives hh 2
        // and mm 5.
        final int hh = seconds  /  60;
        final int mm = seconds  %  60;

        String resultHex
                = String.format("", hh, mm)
                ;

        return resultHex;
    }



    /** A number of minutes as hours and minutes, "h:mm" (95 gives "1:35"). */
    static public String formatMinutes(int minutes) {
        // Java's signed remainder would turn -95 into -1 and -35, so negative input returns an
        // empty string instead.
        if (minutes < 0) return "";
        return String.format(Locale.US, "%d:%02d", minutes / 60, minutes % 60);
    }

    static public SimpleDateFormat createDefaultFormat() {
        return createFormat("");
    }

    static public SimpleDateFormat createFormat(String format) {
        // Locale.US keeps digits and month and day names the same whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        // raw offset in milliseconds: zero for UTC
        sdf.setTimeZone(new SimpleTimeZone(0, "UTC"));
        return sdf;
    }

    /**
     * Builds a new format on each call, so no SimpleDateFormat instance is shared between calls,
     * and text that does not match throws ParseException.
     */
    static public long parseTime(String str) throws ParseException {

        return createDefaultFormat().parse(str).getTime();
    }

    /**
     * Any exception falls back to the current time, so a caller cannot tell a failed parse from a
     * real timestamp.
     */
    static public long parseTimeOrNow(SimpleDateFormat format, String str) {
        try {
            return format.parse(str).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

}
