/*
 * Static helpers that parse and format dates, times and durations for display. Most of them return
 * a fallback (null, "", the input string, 0 or the offline string) instead of throwing. Several
 * methods parse server timestamps in "yyyy-MM-dd HH:mm:ss" as UTC before turning them into
 * relative or chat-style text. Relative wording compares against either new Date() or
 * AppDateFormatter.now() and fills localized templates from ContextHelper string resources.
 * formatSmartTime goes through formatChatTime and formatMillis, while timeBetween and
 * formatRelativeSince go through the formatTimeSpan overloads.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import app.network.AppLog;
import app.common.AppDateFormatter;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public abstract class TimeFormatter {

    /// parsing date

    public static Date parseIso8601(String dateString) {
        // The formatter uses the default locale and time zone, so 'Z' is matched only as literal
        // text and the parsed fields are read as local time.
        return parseDate(dateString, "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    /**
     * Returns null for null or empty input and for any parse failure. An invalid pattern is
     * rejected by the constructor, which sits outside the try and so still throws.
     */
    public static Date parseDate(String dateString, String pattern) {
        Date date = null;
        if (!TextUtils.isEmpty(dateString)) {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            try {
                date = formatter.parse(dateString);
            } catch (Exception e) {
            }
        }
        return date;
    }

    // format date

    public static String formatUtcTime(Date date) {
        return formatTime(date, TimeZone.getTimeZone("UTC"));
    }

    public static String formatTime(Date date, TimeZone timeZone) {
        // SHORT style follows the device locale, for example "3:05 PM" or "15:05".
        DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        df.setTimeZone(timeZone);
        return df.format(date);
    }

    /**
     * Duration is in milliseconds. For example, 3,725,000 gives "1:02:05", while 65,000 gives
     * "01:05" when omitHours is true and "1:05" when it is false.
     */
    public static String formatDuration(long duration, boolean omitHours) {
        int hours = (int) (duration / (60 * 60 * 1000));
        int minutes = (int) ((duration % (60 * 60 * 1000)) / (60 * 1000));
        int seconds = (int) ((duration % (60 * 1000)) / 1000);
        if (hours > 0) {
            return String.format("%s:%02d:%02d", hours, minutes, seconds);
        } else {
            if (omitHours) {
                return String.format("%02d:%02d", minutes, seconds);
            } else {
                return String.format("%s:%02d", minutes, seconds);
            }
        }
    }

    public static String formatDayMonth(Date date, Locale locale) {
        Calendar calendar = Calendar.getInstance();
        // The current year must be read before setTime replaces the calendar's value with the
        // given date.
        int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        // The year is added only when the date falls in a calendar year other than the current
        // one.
        return (currentYear == calendar.get(Calendar.YEAR) ? new SimpleDateFormat("dd MMMM", locale)
                : new SimpleDateFormat("dd MMMM yyyy", locale)).format(date);
    }

    private static String debugFormat(Date date, String pattern) {
        // Every call prints the date and pattern to standard output before formatting.
        System.out.println("dateFormat_debug:" + date + "  pattern: " + pattern);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatIso8601(Date date) {
        // Formats in the default time zone, and the trailing Z is literal text.
        return formatDate(date, "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    public static String formatDate(Date date, String pattern) {
        String res = "";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            // Any exception from format, such as one caused by a null date, leaves the result as
            // "".
            res = formatter.format(date);
        } catch (Exception e) {
        }
        return res;
    }

    public static String formatIsoUtc(Date date) {
        return formatUsDate(date, "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    public static String formatUsDate(Date date, String pattern) {
        String res = "";
        // Locale.US keeps digits and month names independent of the device language; the time zone
        // is still the device default.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        try {
            res = formatter.format(date);
        } catch (Exception e) {
        }
        return res;
    }

    public static String formatDay(Date date) {
        return formatUsDate(date, "yyyy-MM-dd");
    }

    /**
     * Month and day in the order and words of the locale, e.g. "Mar 5" for English.
     */
    public static String formatMonthDay(Date date, Locale locale) {
        String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMd");
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    /**
     * Parses a UTC timestamp and compares it with the current time. It returns offline if the
     * timestamp is from an earlier calendar year or at least 3 days old. Under 24 hours it returns
     * hours rounded up, and otherwise whole days rounded down. For example, 90 minutes gives
     * ceil(1.5) = 2 hours and 30 hours gives floor(1.25) = 1 day. Unparseable input gives offline.
     */
    public static String formatTimeAgo(String up2dateDate) {
        SimpleDateFormat inDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        inDateFormat.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));
        try {
            Date date = inDateFormat.parse(up2dateDate);
            Date now = new Date();

            Calendar calendar = Calendar.getInstance();

            calendar.clear();
            calendar.setTime(date);
            int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            int dateYear = calendar.get(Calendar.YEAR);
            date = calendar.getTime();
            long dateMillis = date.getTime();
            ///
            calendar.setTime(now);
            dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            int nowYear = calendar.get(Calendar.YEAR);
            now = calendar.getTime();
            long nowMillis = now.getTime();

            // The year test comes first, so a timestamp from late in the previous calendar year
            // shows offline even if it is only minutes old.
            if (dateYear < nowYear) {
                return ContextHelper.getString(R.string.offline);
            } else if (nowMillis - dateMillis >= 1000 * 60 * 60 * 24 * 3) {
                return ContextHelper.getString(R.string.offline);
            } else if (nowMillis - dateMillis < 1000 * 60 * 60 * 24) {
                return String.format(ContextHelper.getString(R.string.hours_ago), (int) Math.ceil((nowMillis - dateMillis) / (float) 1000 / 60 / 60));
            } else {
                return String.format(ContextHelper.getString(R.string.days_ago), (int) Math.floor((nowMillis - dateMillis) / (float) 1000 / 60 / 60 / 24));
            }
        } catch (Exception e) {
            return ContextHelper.getString(R.string.offline);
        }
    }

    /**
     * For example, 3,725,000 ms gives "01:02:05" and 65,000 ms gives "01:05". Hours are not
     * wrapped at 24.
     */
    public static String formatElapsed(long millis) {
        String elapsedTime;
        if (millis >= (60 * 60 * 1000)) {
            // One hour or more.
            elapsedTime = String.format(Locale.US, "%02d:%02d:%02d", millis / (60 * 60 * 1000),
                    (millis / (60 * 1000)) % 60, (millis / 1000) % 60);
        } else {
            elapsedTime = String.format(Locale.US, "%02d:%02d", (millis / (60 * 1000)) % 60, (millis / 1000) % 60);
        }
        return elapsedTime;
    }

    /**
     * Duration is in seconds here, not milliseconds. For example, 125 gives "02 : 05", with spaces
     * around the colon.
     */
    public static String formatMinutesSeconds(long duration) {
        int minutes = (int) (duration / 60);
        int seconds = (int) (duration % 60);
        return (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + " : " + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
    }

    /**
     * Adds whole days using a calendar in the default time zone, then prints the date as
     * yyyy/MM/dd in that zone. Returns the input unchanged if parsing fails.
     */
    public static String addDaysFormat(String up2dateDat, int days) {
        SimpleDateFormat inDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        inDateFormat.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));

        try {
            Date date = inDateFormat.parse(up2dateDat);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(calendar.getTime());
        } catch (Exception e) {
            return up2dateDat;
        }
    }

    /**
     * Returns epoch milliseconds, or 0 when the input is null or malformed.
     */
    public static long parseTimestamp(String timeStamp) {
        SimpleDateFormat inDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        inDateFormat.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));
        try {
            return inDateFormat.parse(timeStamp).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Falls back to the raw input string when it cannot be parsed.
     */
    public static String formatSmartTime(String time) {
        SimpleDateFormat inDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        inDateFormat.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));
        try {
            Date date = inDateFormat.parse(time);
            return formatChatTime(date.getTime());
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * Adds one second and prints only the day in the default time zone. Changing the calendar's
     * zone keeps the same instant.
     */
    public static String addMinuteFormat(String time) {
        SimpleDateFormat inDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        inDateFormat.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));

        try {
            Date date = inDateFormat.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // Get the current timezone
            TimeZone timeZone = TimeZone.getDefault();

            // Set the timezone of the calendar to the current timezone
            calendar.setTimeZone(timeZone);
            calendar.add(Calendar.SECOND, 1);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * An empty string gives today's weekday. An unparseable string prints a stack trace and also
     * leaves the calendar at now. A null argument throws at the equals call.
     */
    public static int getDayOfWeek(String schedulingDate) {
        Calendar calendar = Calendar.getInstance();
        if (schedulingDate.equals("")) {
            calendar.setTime(new Date(System.currentTimeMillis()));
        } else {
            Date date = null;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                date = format.parse(schedulingDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                calendar.setTime(new Date(date.getTime()));
            }
        }
        return calendar.get(Calendar.DAY_OF_WEEK); // from 1 to 7
    }

    /**
     * Counts whole years from time1 to time2, subtracting one when time2's month and day come
     * before time1's. For example, month 5 day 10 to month 5 day 9 ten calendar years later gives
     * 9.
     */
    public static int yearsBetween(Date time1, Date time2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time1);

        Calendar dayOfBirthday = Calendar.getInstance();
        dayOfBirthday.setTime(time2);

        int years = dayOfBirthday.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
        if (calendar.get(Calendar.MONTH) > dayOfBirthday.get(Calendar.MONTH) || (calendar.get(Calendar.MONTH) == dayOfBirthday.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) > dayOfBirthday.get(Calendar.DAY_OF_MONTH))) {
            return years - 1;
        } else {
            return years;
        }
    }

    public static String timeBetween(Date currentTime, Date previousTime) {
        // Uses a threshold of 2, so gaps under 2 minutes read as moment ago.
        return formatTimeSpan(currentTime, previousTime, 2);
    }

    /**
     * One month is taken as 2,628,000,000 ms, which is about 30.4 days. A negative difference
     * makes every count zero or negative, so it ends as moment ago.
     */
    public static String formatTimeSpan(Date currentTime, Date previousTime, int seconds) {
        long diffTime = currentTime.getTime() - previousTime.getTime();

        long diffYears = diffTime / (1000 * 60 * 60 * 24 * 365L);
        long diffMonths = (long) (diffTime / 2628000000d);
        long diffWeeks = diffTime / (1000 * 60 * 60 * 24 * 7L);
        long diffDays = diffTime / (1000 * 60 * 60 * 24);
        long diffHours = diffTime / (1000 * 60 * 60);
        long diffMinutes = diffTime / (1000 * 60);

        return formatTimeSpan(diffYears, diffMonths, diffWeeks, diffDays, diffHours, diffMinutes, seconds);
    }

    /**
     * Uses the largest unit whose count is at least 1, checking years, months, weeks, days and
     * hours in that order. For example, 10 days gives 1 week and 45 days gives 1 month.
     * Locale.ENGLISH keeps the inserted digits ASCII.
     */
    private static String formatTimeSpan(long diffYears, long diffMonths, long diffWeeks, long diffDays, long diffHours, long diffMinutes, int seconds) {
        if (diffYears > 0) {
            if (diffYears == 1) {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.year_ago), String.valueOf(1));
            } else {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.years_ago), String.valueOf(diffYears));
            }
        }

        if (diffMonths > 0) {
            if (diffMonths == 1) {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.month_ago), String.valueOf(1));
            } else {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.months_ago), String.valueOf(diffMonths));
            }
        }
        if (diffWeeks > 0) {
            if (diffWeeks == 1) {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.week_ago), String.valueOf(1));
            } else {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.weeks_ago), String.valueOf(diffWeeks));
            }
        }
        if (diffDays > 0) {
            if (diffDays == 1) {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.day_ago), String.valueOf(1));
            } else {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.days_ago), String.valueOf(diffDays));
            }
        }
        if (diffHours > 0) {
            if (diffHours == 1) {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.hour_ago), String.valueOf(1));
            } else {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.hours_ago), String.valueOf(diffHours));
            }
        }
        // The seconds argument is compared with the minute count, so under one hour the result is
        // moment ago below that many minutes and minutes ago from there on.
        if (diffMinutes < seconds) {
            return ContextHelper.getString(R.string.moment_ago);
        } else {
            return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.minutes_ago), String.valueOf(diffMinutes));
        }
    }

    /**
     * Over a year gives years. Fourteen days or more gives weeks, at least 2. A date on the same
     * calendar day shows the time only. Otherwise the result is hours rounded to the nearest hour,
     * or whole days. For example, 20 days gives 2 weeks, and 23.6 hours on the previous day rounds
     * to 24, which moves to the days branch and shows 1 day.
     */
    public static String formatRelativeTime(Date date) {
        String result = "";
        Date now = AppDateFormatter.now();
        long interval = now.getTime() - date.getTime();
        long interval_hours = Math.round(interval / (double) (1000 * 60 * 60)); // round hours
        long interval_days = interval / (1000 * 60 * 60 * 24);

        long interval_years = interval / (1000L * 60 * 60 * 24 * 365);

        if (interval_years > 0) {
            result = String.format(ContextHelper.getString(interval_years > 1 ? R.string.years : R.string.year), interval_years);
        } else {

            if (interval_days >= 14) {
                // weeks
                long interval_weeks = Math.max(2, interval / (1000 * 60 * 60 * 24 * 7));
                result = String.format(ContextHelper.getString(R.string.weeks), interval_weeks);
            } else if (AppDateFormatter.isSameDate(now, date)) {
                // time only
                result = AppDateFormatter.getInstance().formatAdjustedTime(date);
            } else {
                // hours or days
                if (interval_hours < 24) {
                    // Gaps under half an hour round to 0 and are shown as 1 hour.
                    if (interval_hours == 0) interval_hours = 1;
                    result = String.format(ContextHelper.getString(interval_hours > 1 ? R.string.hours : R.string.hour), interval_hours);
                } else {
                    // whole days
                    interval_days = Math.max(1, interval_days);
                    result = String.format(ContextHelper.getString(interval_days > 1 ? R.string.days : R.string.day), interval_days);
                }
            }
        }

        return result;
    }

    public static String formatRelativeNow(Date date) {
        return formatRelativeSince(date, 2);
    }

    public static String formatRelativeSince(Date date, int seconds) {
        // A null date gives "".
        if (date == null) {
            return "";
        }

        Date now = AppDateFormatter.now();

        long interval = now.getTime() - date.getTime();
        // Gaps under one minute, including dates in the future, give the lowercase now string.
        // Because of this, formatTimeSpan's moment ago appears only for gaps of 1 up to seconds
        // minus 1 minutes.
        if ((interval / (1000 * 60)) < 1) {
            return ContextHelper.getString(R.string.now).toLowerCase();
        }

        return formatTimeSpan(now, date, seconds);
    }

    /**
     * Rounds long milliseconds time to seconds
     *
     * @param durationMs given time in milliseconds
     * @return long rounded seconds
     */
    public static long roundToSeconds(long durationMs) {
        // Inputs below 150 are returned unchanged, so for them the result is still in
        // milliseconds. From 150 to 499 ms the value rounds to 0 and is raised to 1 second. For
        // example, 1,500 ms gives 2.
        final long TOO_SHORT = 150;
        if (TOO_SHORT > durationMs)
            return durationMs;

        final float durationSec = durationMs / 1000f;
        long roundDurationSec = new BigDecimal(durationSec).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        if (roundDurationSec == 0) roundDurationSec = 1;

        return roundDurationSec;
    }

    /**
     * Formats in the default locale and time zone, logging through debugFormat.
     */
    public static String formatMillis(long time, String pattern) {
        Date date = new Date(time);
        return debugFormat(date, pattern);
    }

    /**
     * Same day gives HH:mm. The previous day of the same month gives the yesterday template. Every
     * other date in the current year uses the month format, and other years use the year format.
     * Because the day difference is taken only inside one month, the last day of the previous
     * month falls under the month format.
     */
    public static String formatChatTime(Long dt) {
        String monthTimeFormat = ContextHelper.getString(R.string.month_time_format);
        String yearTimeFormat = ContextHelper.getString(R.string.year_time_format);
        String res;
        try {
            Calendar now = Calendar.getInstance();
            Calendar cal = Calendar.getInstance();

            // A null dt fails when it is unboxed here. The failure is caught, logged, and the
            // result is "".
            cal.setTimeInMillis(dt);

            if (now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
                if (now.get(Calendar.MONTH) == cal.get(Calendar.MONTH)) {
                    int dayDifference = now.get(Calendar.DAY_OF_MONTH) - cal.get(Calendar.DAY_OF_MONTH);
                    if (dayDifference == 0) {

                        res = formatMillis(dt, "HH:mm");

                    } else if (dayDifference == 1) {

                        res = String.format(ContextHelper.getString(R.string.yesterday_format), formatMillis(dt, "HH:mm"));

                    } else {
                        res = formatMillis(dt, monthTimeFormat);

                    }
                } else {
                    res = formatMillis(dt, monthTimeFormat);

                }
            } else {
                res = formatMillis(dt, yearTimeFormat);
            }

        } catch (Exception e) {
            AppLog.logException(e);
            res = "";
        }

        return res;
    }

    /**
     * Parses a UTC timestamp and words the gap to now through timeBetween. Returns the input
     * unchanged on failure.
     */
    public static String formatTimeSince(String up2dateDat) {
        SimpleDateFormat inDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        inDateFormat.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));
        try {
            Date date = inDateFormat.parse(up2dateDat);
            Date now = new Date();
            return TimeFormatter.timeBetween(now, date);

        } catch (Exception e) {
            return up2dateDat;
        }
    }

    public static boolean is24HourFormat() {
        return android.text.format.DateFormat.is24HourFormat(ContextHelper.getContext());
    }

    /**
     * Compares year and day of year in the default time zone.
     */
    public static boolean isToday(long dt) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dt);
        long now = System.currentTimeMillis();

        Calendar now_cal = Calendar.getInstance();
        now_cal.setTimeInMillis(now);
        return (calendar.get(Calendar.YEAR) == now_cal.get(Calendar.YEAR)) &&
                (calendar.get(Calendar.DAY_OF_YEAR) == now_cal.get(Calendar.DAY_OF_YEAR));
    }
}
