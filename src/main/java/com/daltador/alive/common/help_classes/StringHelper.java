package com.daltador.alive.common.help_classes;

import android.util.TypedValue;
import android.widget.TextView;

import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Text helpers shared by the whole app: null-safe tests and comparisons, joining, parsing and
 * the few number/date formats the screens show.
 */
public final class StringHelper {
    private static final String ISO_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    private StringHelper() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /** Same as isEmpty. */
    public static boolean isEmptyText(String value) {
        return isEmpty(value);
    }

    public static boolean isNull(String value) {
        return value == null;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEqual(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equalsNullSafe(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean matches(String regex, String value) {
        return value != null && Pattern.matches(regex, value);
    }

    /** Non-overlapping occurrences of part in text; 0 for null or empty input. */
    public static int countOccurrences(String text, String part) {
        if (isEmpty(text) || isEmpty(part)) return 0;
        int count = 0;
        int index = text.indexOf(part);
        while (index >= 0) {
            count++;
            index = text.indexOf(part, index + part.length());
        }
        return count;
    }

    public static SimpleDateFormat createDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /** The app's stamps ("yyyy-MM-dd HH:mm:ss.SSS" and the like) are UTC. */
    public static SimpleDateFormat createFormat(String pattern) {
        SimpleDateFormat format = createDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** Parses an ISO 8601 time (UTC); text that does not parse gives the epoch. */
    public static Date parseDate(String text) {
        if (!isEmpty(text)) {
            SimpleDateFormat format = createDateFormat(ISO_DATE);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return new Date(0);
    }

    public static long parseLong(String text, long fallback) {
        if (isBlank(text)) return fallback;
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    /** The role number a text holds; 0 when it holds none. */
    public static int parseRole(String role) {
        return (int) parseLong(role, 0);
    }

    /** Unicode NFC form with surrounding spaces removed; null gives the empty string. */
    public static String normalize(String text) {
        if (text == null) return "";
        return Normalizer.normalize(text.trim(), Normalizer.Form.NFC);
    }

    /** Groups thousands: 1234567 gives "1,234,567". */
    public static String formatNumber(long value) {
        return String.format(Locale.US, "%,d", value);
    }

    /** A rank value in short form: 999, 1.2K, 3.4M, 5.6B. */
    public static String formatValue(long value) {
        long abs = Math.abs(value);
        if (abs < 1000) return String.valueOf(value);
        if (abs < 1000000) return String.format(Locale.US, "%.1fK", value / 1000d);
        if (abs < 1000000000) return String.format(Locale.US, "%.1fM", value / 1000000d);
        return String.format(Locale.US, "%.1fB", value / 1000000000d);
    }

    /** Text with its first letter in upper case, as titles show it; null gives "". */
    public static String formatText(String text) {
        if (isEmpty(text)) return "";
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** A time in seconds since the epoch as "yyyy-MM-dd HH:mm" in the device zone. */
    public static String formatTime(int seconds) {
        return createDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000L));
    }

    public static String formatTime(Integer seconds) {
        return seconds == null ? "" : formatTime(seconds.intValue());
    }

    /** Bytes as megabytes with one decimal. */
    public static String toMegabytes(long bytes) {
        return String.format(Locale.US, "%.1f", bytes / (1024f * 1024f));
    }

    public static String toMegabytes(int bytes) {
        return toMegabytes((long) bytes);
    }

    /** Shows text at the given size in pixels. */
    public static void setText(TextView view, String text, int sizePx) {
        if (view == null) return;
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        view.setText(text);
    }

    public static StringBuilder join(Iterable values, String separator) {
        return join(values, null, separator);
    }

    /** Joins the values, each passed through convert first when it is given; nulls are left out. */
    public static StringBuilder join(Iterable values, IConvert convert, String separator) {
        StringBuilder sb = new StringBuilder();
        if (values == null) return sb;
        Iterator it = values.iterator();
        while (it.hasNext()) {
            Object value = it.next();
            if (convert != null) value = convert.convert(value);
            if (value == null) continue;
            if (sb.length() > 0 && separator != null) sb.append(separator);
            sb.append(value);
        }
        return sb;
    }
}
