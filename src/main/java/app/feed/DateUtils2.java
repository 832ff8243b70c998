/*
 * Holds static helpers for parsing timestamps in the pattern yyyy-MM-dd HH:mm:ss.SSS through one
 * shared formatter, and for testing bit flags.
 */
package app.feed;

import com.daltador.alive.common.help_classes.StringHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public abstract class DateUtils2 {
    /**
     * Built once when the class loads and reused by every parseDate call.
     */
    private static final SimpleDateFormat dateFormat = createDateFormat();

    public static SimpleDateFormat createDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        TimeZone tz = new SimpleTimeZone(2, "UTC");
        format.setTimeZone(tz);
        return format;
    }

    public static boolean hasFlag(int value, int flag) {
        // True only when every bit of flag is set in value: value 6 with flag 4 gives true, value
        // 6 with flag 5 gives false, and flag 0 always gives true.
        return (value & flag) == flag;
    }

    public static Date parseDate(String text) throws ParseException {
        // Empty text yields the current time instead of a ParseException.
        if (StringHelper.isEmpty(text)) {
            return new Date();
        }
        return dateFormat.parse(text);
    }
}
