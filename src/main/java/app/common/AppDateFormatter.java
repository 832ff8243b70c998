package app.common;

import android.text.format.DateFormat;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.log.LogWriter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Contains information related to the date and formatting information
 */
public class AppDateFormatter extends TimeConverter {
    /**
     * The static block below runs after these field initializers, so this first instance is
     * replaced at once by init().
     */
    private static AppDateFormatter instance = new AppDateFormatter();  // singleton instance

    /**
     * SimpleDateFormat is not thread-safe. Code sharing these public formats should hold the class
     * lock, as formatTimeOnly does.
     */
    public static final SimpleDateFormat fileNameFormat = createFormat("yyyy-MM-dd-HH-mm-ss-SSS");
    public static final SimpleDateFormat timeFormat = createFormat("HH:mm:ss.SSS");
    private static final SimpleDateFormat dateTimeFormat = createDefaultFormat();    // UTC date and time format
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);    // date and time format in the default time zone

    private final Calendar calendar;  // for manipulation of dates
    private final Map weekdayFormats; // weekday formats indexed by language code
    private final Map longDateFormats; // long format dates indexed by language code
    private final Map mediumDateFormats; // medium format dates indexed by language code

    /**
     * volatile, so a value stored by setTimeOffset is seen by readers on other threads.
     */
    private static volatile int timeOffset; // the time offset in seconds

    /**
     * Replaces the singleton with a fresh instance
     */
    static {
        init();
    }

    public AppDateFormatter() {
        calendar = Calendar.getInstance();
        weekdayFormats = new HashMap();
        longDateFormats = new HashMap();
        mediumDateFormats = new HashMap();
    }
    
    /**
     * Sets the time offset
     * @param offset The offset to set in seconds
     */
    public static void setTimeOffset(int offset) {
        // An offset above one hour either way is only logged. It is still stored.
        if(Math.abs(offset) > 3600)
            LogWriter.logErrorMessage(String.format("BAD OFFSET - %d", offset));
        AppDateFormatter.timeOffset = offset;
    }

    /**
     * Sets the time into a string
     * @param date The date object to format
     * @return The string
     */
    public synchronized static String formatTimestamp(Date date) {
        return timestampFormat.format(date);
    }

    /**
     * Returns the remaining milliseconds until a given point with respect to current date
     * @param date The date from which to add milliseconds
     * @param ms The milliseconds to add to the date parameter
     * @return The remaining milliseconds after adding date and ms to the current time
     */
    public static long remainingMillis(Date date, int ms) {
        // Uses the plain system clock, not the offset. Example: date at 10:00:00 plus 5000 ms,
        // checked at 10:00:02, gives 3000. A target equal to now or in the past gives -1.
        Calendar targetTime = Calendar.getInstance();
        targetTime.setTime(date);
        targetTime.add(Calendar.MILLISECOND, ms);
        Calendar current = Calendar.getInstance();
        if(targetTime.after(current))
            return targetTime.getTimeInMillis() - current.getTimeInMillis();  // if this is in a future date
        else
            return -1;                                                        // if it has passed
    }

    /**
     * Returns the current date corrected by the time offset
     * @return The corrected current date
     */
    public static Date now() {
        return new Date(correctedMillis());
    }

    public static long correctedMillis() {
        // The product is int arithmetic. Example: an offset of 30 gives a time 30 000 ms before
        // the system clock.
        return System.currentTimeMillis() - timeOffset * 1000;
    }

    public static AppDateFormatter getInstance() {
        return instance;
    }

    public synchronized static String nowString() {
        // Uses the uncorrected current time, rendered in UTC by dateTimeFormat.
        return formatDateTime(new Date());
    }

    /**
     * Formats the given date as a string
     * @param date The date object
     * @return The date as a string (unadjusted)
     */
    public synchronized static String formatDateTime(Date date) {
        return dateTimeFormat.format(date);
    }

    public synchronized static String formatTimeOnly(Date date) {
        return timeFormat.format(date);
    }

    /**
     * Check if the two dates are on the same day ignoring time.
     * @param date1 The first date
     * @param date2 The second date
     * @return True if the days are equal
     */
    public static boolean isSameDay(Calendar date1, Calendar date2) {
        if(date1 == null || date2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        // The fields are read in each calendar's own time zone, so calendars in different zones
        // can disagree about the day.
        return (
                (date1.get(Calendar.ERA) == date2.get(Calendar.ERA)) &&
                        (date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR)) &&
                        (date1.get(Calendar.DAY_OF_YEAR) == date2.get(Calendar.DAY_OF_YEAR))
        );
    }

    /**
     * Check if both dates return the same day
     * @param date1 The first date to compare
     * @param date2 The second date to compare
     * @return true, if they are at the same day
     */
    public static boolean isSameDate(Date date1, Date date2){
        if(date1 == null || date2 ==null){
            throw new IllegalArgumentException("The date must not be null");
        }
        // Both dates are placed in the default time zone before comparing.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        return AppDateFormatter.isSameDay(calendar1,calendar2);
    }

    /**
     * Replaces the singleton with a new instance.
     */
    public synchronized static void init() {
        setInstance(new AppDateFormatter());
    }

    /**
     * Truncate a date to minimum value regarding the day at hand (set hour, minute and second to zero)
     * @param date The date to truncate
     * @return The day without the time components
     */
    public static Date truncateToDay(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",  Locale.US);
        try {
            // The format and parse round trip in the default zone yields local midnight. If
            // parsing fails, the date is returned unchanged.
            date = formatter.parse(formatter.format(date));
        } catch(ParseException e) {
            // do nothing
        }
        return date;
    }

    /**
     * @param formatter The instance to set to the singleton
     */
    private static void setInstance(AppDateFormatter formatter) {
        instance = formatter;
    }

    /**
     * Parses a date from a string with a specific format
     * @param str The date to parse using the dateTimeFormat
     * @return The date from the string
     * @throws ParseException Thrown if date format is invalid or string cannot be parsed
     */
    public synchronized static Date parseDateTime(String str) throws ParseException {
        // A null or empty string yields the current time instead of throwing.
        if(StringHelper.isEmpty(str))
            return new Date();
        else
            return dateTimeFormat.parse(str);
    }

    /**
     * Formats a date using the specified format
     * @param date The date to set in the format
     * @param formatStr The format of the date string
     * @return The formatted string
     */
    public String formatAdjusted(Date date, String formatStr) {
        // This mutates the shared calendar field, so one instance must not be used from several
        // threads at once. Example: an offset of 30 renders the date 30 s later.
        calendar.setTime(date);
        calendar.add(Calendar.SECOND, timeOffset);
        return formatWithPattern(calendar, TimeZone.getDefault(), formatStr);
    }

    /**
     * Formats a time string (without date)
     * @param date The date to format
     * @return The time string
     */
    public String formatAdjustedTime(Date date) {
        calendar.setTime(date);
        calendar.add(Calendar.SECOND, timeOffset);
        return formatClock(calendar, TimeZone.getDefault());
    }

    /**
     * Converts an input timestamp string into another date string using a different format string
     * @param inFormat The timestamp string to convert
     * @param outFormat The format string for rendering the final string with the timezone automatically taken care of
     * @return The formatted date as per the output format pattern
     */
    public String convertTimestamp(String inFormat, final String outFormat) {
        if(StringHelper.isEmpty(inFormat))
            return "";
        Date date;
        try {
            // Any parse failure is logged and returns "", the same result as empty input.
            date = StringHelper.createFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(inFormat);
        } catch (Exception e) {
            LogWriter.logError(e);
            return "";
        }
        return formatAdjusted(date, outFormat);
    }

    /**
     * Formats the day of the week
     * @param date The date to format
     * @param lang The language to format in
     * @return The formatted weekday as a string
     */
    public String formatWeekday(Date date, String lang) {
        return getWeekdayFormat(lang).format(date);
    }

    /**
     * Gets or creates the weekday format for the given language
     * @param lang the language code
     * @return The date format with the corresponding language
     */
    public java.text.DateFormat getWeekdayFormat(String lang) {
        // Formats are created lazily and cached per language in an unsynchronized map. A null lang
        // makes the Locale constructor throw.
        java.text.DateFormat format = (java.text.DateFormat)weekdayFormats.get(lang);
        if(format == null) {
            format = new SimpleDateFormat("EEEE", new Locale(lang));
            weekdayFormats.put(lang, format);
        }
        return format;
    }

    /**
     * Formats a date using the medium format
     * @param date The date to format
     * @param lang The language to use
     * @return The formatted date
     */
    public String formatMediumDate(Date date, String lang) {
        return getMediumDateFormat(lang).format(date);
    }

    /**
     * Gets or creates a medium date format for the given language
     * @param lang the language code
     * @return the medium date format object
     */
    public java.text.DateFormat getMediumDateFormat(String lang) {
        java.text.DateFormat format = (java.text.DateFormat)mediumDateFormats.get(lang);
        if(format == null) {
            // Cached per language the same way as the weekday formats.
            format = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, new Locale(lang));
            mediumDateFormats.put(lang, format);
        }
        return format;
    }

    public String formatLongDate(Date date, String lang) {
        return getLongDateFormat(lang).format(date);
    }

    public java.text.DateFormat getLongDateFormat(String lang) {
        java.text.DateFormat format = (java.text.DateFormat)longDateFormats.get(lang);
        if(format == null) {
            // Cached per language the same way as the weekday formats.
            format = java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, new Locale(lang));
            longDateFormats.put(lang, format);
        }
        return format;
    }

    public static SimpleDateFormat createDefaultFormat() {
        return createFormat("yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static SimpleDateFormat createFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // US locale and UTC keep the output the same on every device, whatever its locale or zone.
        format.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));
        return format;
    }

    public static String dateLineKey(Date date) {
        // Unlike createFormat, this uses the default time zone, so the key follows the local
        // calendar day.
        return "dateLine_" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static String formatClock(Calendar calendar, TimeZone timeZone) {
        // The device's 24-hour setting decides the layout. In 12-hour mode, AM/PM comes from the
        // calendar's HOUR_OF_DAY: 13 gives "PM", printed as e.g. "1:05 PM".
        if(DateFormat.is24HourFormat(ContextHelper.getContext())) {
            java.text.DateFormat formatter = new SimpleDateFormat("HH:mm");
            formatter.setTimeZone(timeZone);
            return formatter.format(calendar.getTime());
        } else {
            int hours = calendar.get(Calendar.HOUR_OF_DAY);
            String ampm = hours >= 12 ? "PM" : "AM";
            java.text.DateFormat formatter = new SimpleDateFormat("h:mm");
            formatter.setTimeZone(timeZone);
            return String.format("%s %s", formatter.format(calendar.getTime()), ampm);
        }
    }

    public static String formatWithPattern(Calendar calendar, TimeZone timeZone, String pattern) {
        // No locale is given, so the pattern's names follow the default locale.
        java.text.DateFormat formatter = new SimpleDateFormat(pattern);
        formatter.setTimeZone(timeZone);
        return formatter.format(calendar.getTime());
    }

}
