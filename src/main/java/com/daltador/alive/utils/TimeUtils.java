/*
 * Formatters for durations, server date strings and epoch milliseconds. The string formatters
 * first pad their input to a full timestamp with milliseconds, then pass it to AppDateFormatter.
 */
package com.daltador.alive.utils;

import android.text.TextUtils;

import app.common.AppDateFormatter;
import com.daltador.alive.common.help_classes.StringHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class TimeUtils {

    public static String formatDuration(int second){
        // Minutes are not capped at 59, so 3725 seconds gives "62:05".
        int minute = second / 60;
        int seconds = second % 60;
        return String.format("%02d",minute) + ":" + String.format("%02d", seconds);
    }

    public static String formatDate(String datetime){
        if (TextUtils.isEmpty(datetime)) {
            return "";
        }
        String formatter = "yyyy-MM-dd";
        // A 10-character date is padded with midnight and output as date only. A 19-character
        // date-time gets ".000" and keeps its time in the output pattern. Any other length passes
        // through unchanged with the date-only pattern.
        if(datetime.length() == 10){
            formatter = "yyyy-MM-dd";
            datetime = datetime +" 00:00:00.000";
        }else if(datetime.length() == 19){
            formatter = "yyyy-MM-dd HH:mm:ss";
            datetime = datetime + ".000";
        }

        return AppDateFormatter.getInstance().convertTimestamp(datetime,formatter);
    }

    /**
     * Returns 0 when parsing fails. The zone used to read the text depends on
     * StringHelper.createDateFormat.
     */
    public static long parseTimestamp(String time){
        String formatter = "yyyy-MM-dd HH:mm:ss";
        try {
            SimpleDateFormat sdf = StringHelper.createDateFormat(formatter);
            Date date = sdf.parse(time);
            return date.getTime();
        } catch (ParseException e) {
        }
        return 0;
    }

    public static String formatTime(String datetime){
        if(TextUtils.isEmpty(datetime)){
            return "";
        }
        String formatter = "";
        // Uses the same length-based padding as formatDate but always asks for HH:mm:ss.
        if(datetime.length() == 10){
            datetime = datetime +" 00:00:00.000";
        }else if(datetime.length() == 19){
            datetime = datetime + ".000";
        }
        formatter = "HH:mm:ss";
        return AppDateFormatter.getInstance().convertTimestamp(datetime,formatter);
    }

}
