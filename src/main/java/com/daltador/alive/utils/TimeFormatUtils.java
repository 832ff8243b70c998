/*
 * Turns a UTC timestamp string into a short chat label in the device's zone and locale. Today
 * shows the time only, and yesterday shows a localized prefix plus the time. Two to six days back
 * shows the weekday name, a date earlier in the current year shows month and day, and any other
 * date shows the full date.
 */
package com.daltador.alive.utils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.Locale;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoUnit;

public abstract class TimeFormatUtils
{
    /**
     * Input pattern. The parsed value carries no zone and is treated as UTC below.
     */
    private final static DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static boolean isSameDay(ZonedDateTime date1, ZonedDateTime date2)
    {
        return date1 != null && date2 != null && date1.toLocalDate().isEqual(date2.toLocalDate());
    }

    public static String formatChatTime(String msgTime)
    {
        if (msgTime == null || msgTime.isEmpty()) return "";
        try
        {
            ZoneId zone = ZoneId.systemDefault();
            // The value is moved from UTC into the device zone before any day comparison. For
            // example, 23:30 UTC becomes 07:30 the next day in UTC+8 and is compared as that next
            // day.
            ZonedDateTime dateTime = LocalDateTime.parse(msgTime, dateFormatter).atOffset(ZoneOffset.UTC).atZoneSameInstant(zone);
            ZonedDateTime currentDate = ZonedDateTime.now(zone);
            if (isSameDay(dateTime, currentDate)) return dateTime.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()));
            else if (isSameDay(dateTime, currentDate.minusDays(1L)))
            {
                return ContextHelper.getString(R.string.str_yesterday) + dateTime.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault()));
            }
            // Calendar-day difference between the two local dates. Only 2 to 6 gives a weekday
            // name; 7 or more, or a negative count for a future day, falls through to the date
            // forms.
            long weeks = ChronoUnit.DAYS.between(dateTime.toLocalDate(), currentDate.toLocalDate());
            if (weeks >= 2 && weeks < 7) return dateTime.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault());
            else if (dateTime.getYear() == currentDate.getYear())
                return dateTime.format(DateTimeFormatter.ofPattern("M.d.", Locale.getDefault()));
            else return dateTime.format(DateTimeFormatter.ofPattern("yyyy.M.d", Locale.getDefault()));
        }
        catch (Exception e)
        {
            // Unparsable input is returned unchanged rather than blanked.
            e.printStackTrace();
            return msgTime;
        }
    }
}
