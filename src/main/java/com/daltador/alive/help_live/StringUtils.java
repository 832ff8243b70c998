/*
 * Formats numbers, durations and small strings for display, using static methods that share no
 * state. Every DecimalFormat is built per call and uses the default locale's symbols. The "#,###"
 * and US NumberFormat methods group thousands. The formatNumber family scales to K, M or B and
 * rounds down with FLOOR. The duration methods pad each field to two digits through addZero.
 */
package com.daltador.alive.help_live;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class StringUtils {

    /**
     * Keeps the first 10 characters. A shorter string makes substring throw, and the input comes
     * back unchanged. A null input also ends in the catch and returns null.
     */
    public static String subTimeString(String srcString){
        String curString = "";
        try{
            curString =  srcString.substring(0,10);
        }catch (Exception e){
            curString =  srcString;
        }
        return curString;
    }


    /**
     * Parses to long and groups digits with the default locale's separator, so "1234567" gives
     * "1,234,567" under a US locale. Text that does not parse as a long, such as "12.5" or "abc",
     * is returned as it came in.
     */
    public static String formatNumberSplitDot(String number){
        try{
            long value = Long.parseLong(number);
            return new DecimalFormat("#,###").format(value);
        }catch (Exception e){
            return String.valueOf(number);
        }
    }
    /**
     * Same grouping as the String overload, applied directly to a long with no parsing step.
     */
    public static String formatNumberSplitDot(long number){
        try{
            return new DecimalFormat("#,###").format(number);
        }catch (Exception e){
            return String.valueOf(number);
        }
    }
    /**
     * Produces the same output as formatNumberSplitDot(long).
     */
    public static String formatNumberSplitDotUnLimit(long number){
        try{
            return new DecimalFormat("#,###").format(number);
        }catch (Exception e){
            return String.valueOf(number);
        }
    }
    /**
     * Forces the US locale, so the separator is always a comma regardless of the device language:
     * 1234567 gives "1,234,567".
     */
    public static String formatNumberAddCorner(long number ){
        return NumberFormat.getInstance(Locale.US).format(number);
    }

    /**
     * Always returns three fields, hh:mm:ss, with hours not wrapped at 24. For 3725: minToSec is
     * 62, so hour is 1 and min is 2, and 3725 % 60 is 5, giving "01:02:05". A value of 45 gives
     * "00:00:45".
     */
    public static String formatTime(long lengthInSec){
        StringBuilder builder = new StringBuilder();
        // Float division truncated to int gives whole minutes. The branches below use it to decide
        // how many fields are filled.
        int minToSec = (int) ((float)lengthInSec/60);
        if(lengthInSec<60){
            builder.append("00");
            builder.append(":");
            builder.append("00");
            builder.append(":");
            builder.append(addZero((int) lengthInSec));
        }else if(minToSec<60){
            builder.append("00");
            builder.append(":");
            builder.append(addZero(minToSec));
            builder.append(":");
            int temp = (int) (lengthInSec%60);
            builder.append(addZero(temp));
        }else{
            // Splits total minutes into hours and the remaining minutes.
            int hour = minToSec/60;
            int min = minToSec%60;
            builder.append(addZero(hour));
            builder.append(":");
            builder.append(addZero(min));
            builder.append(":");
            int temp = (int) (lengthInSec%60);
            builder.append(addZero(temp));
        }
        return builder.toString();
    }

    /**
     * Drops the hour field when the duration is under an hour. 125 gives "02:05", and 3725 still
     * gives "01:02:05".
     */
    public static String formatTimeLimitHours(long lengthInSec){
        StringBuilder builder = new StringBuilder();
        int minToSec = (int) ((float)lengthInSec/60);
        if(lengthInSec<60){
            builder.append("00");
            builder.append(":");
            builder.append(addZero((int) lengthInSec));
        }else if(minToSec<60){
            builder.append(addZero(minToSec));
            builder.append(":");
            int temp = (int) (lengthInSec%60);
            builder.append(addZero(temp));
        }else{
            int hour = minToSec/60;
            int min = minToSec%60;
            builder.append(addZero(hour));
            builder.append(":");
            builder.append(addZero(min));
            builder.append(":");
            int temp = (int) (lengthInSec%60);
            builder.append(addZero(temp));
        }
        return builder.toString();
    }
    /**
     * Always produces mm:ss, with minutes never carried into hours. 3725 gives "62:05" and 45
     * gives "00:45".
     */
    public static String formatLiveTime(int lengthInSec){
        StringBuilder builder = new StringBuilder();

        if(lengthInSec<60){
            builder.append("00");
            builder.append(":");
            builder.append(addZero((int) lengthInSec));
        }else {
            int minutes = lengthInSec / 60;
            int seconds = lengthInSec % 60;
            builder.append(addZero(minutes));
            builder.append(":");
            builder.append(addZero(seconds));

        }
        return builder.toString();
    }

    /**
     * Pads only values below 10 to two digits. Larger values, such as 120 hours, keep all their
     * digits.
     */
    private static String addZero(int value){
        if(value  < 10)
            return "0" + value;
        else
            return "" + value;
    }
    /**
     * From 1000 up, shows thousands with at most one decimal, rounded down and with no suffix.
     * 1550 gives "1.5" and 1999 gives "1.9". Below 1000 the raw number is returned, so 999 gives
     * "999".
     */
    public static String formatLiveOnline(long number){
        StringBuilder builder = new StringBuilder();
        double num = number /1000.0;
        DecimalFormat decimalFormat=new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(1); //Keep one decimal place
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR); //Without carry
        if(number>=1000){
            builder.append(decimalFormat.format(num));
        }else{
            builder.append(number);
        }
        return builder.toString();
    }

    /**
     * Returns the text after the last "/". Without a slash, lastIndexOf gives -1, so the whole
     * string is kept. "a/b/c.jpg" gives "c.jpg", and a trailing slash gives "". Null gives "".
     */
    public static String endName(String urlName){
        try {
            if(urlName == null)
                return "";

            String stringReverse = urlName;
            stringReverse = stringReverse.substring(stringReverse.lastIndexOf("/") + 1);
            return stringReverse;
        }catch (Exception e){
            return "";
        }

    }
    /**
     * Puts the separator only between elements. An empty list gives "", and [1,2,3] with "," gives
     * "1,2,3".
     */
    public static String join(List<Integer> intList, String separator) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < intList.size(); i++) {
            stringBuilder.append(intList.get(i));

            if (i < intList.size() - 1) {
                stringBuilder.append(separator);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Scales by the largest unit the value reaches, drops all decimals by flooring and appends the
     * suffix. 1999 gives 1.999, which floors to "1K", and 2500000 gives "2M". Grouping size 0
     * keeps large quotients ungrouped.
     */
    public static String formatNumber(long number){
        StringBuilder builder = new StringBuilder();
        DecimalFormat decimalFormat=new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(0); //No decimal places
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR); //Without carry

        if(number>=1000000000){
            builder.append(decimalFormat.format(number/1000000000.0)).append("B");
        }else if(number>=1000000){
            builder.append(decimalFormat.format(number/1000000.000)).append("M");
        }else if(number>=1000){
            builder.append(decimalFormat.format(number/1000.000)).append("K");
        }else{
            builder.append(number);
        }
        return builder.toString();
    }
    /**
     * Same as the one-argument version but keeps up to demicalNumber decimals, still floored.
     * 1234567 with 2 gives 1.234567, which becomes "1.23M", and 1000 with 2 gives "1K".
     */
    public static String formatNumber(long number,int demicalNumber){
        StringBuilder builder = new StringBuilder();
        DecimalFormat decimalFormat=new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(demicalNumber); //Keep at most demicalNumber decimal places
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR); //Without carry

        if(number>=1000000000){
            builder.append(decimalFormat.format(number/1000000000.0)).append("B");
        }else if(number>=1000000){
            builder.append(decimalFormat.format(number/1000000.0)).append("M");
        }else if(number>=1000){
            builder.append(decimalFormat.format(number/1000.0)).append("K");
        }else{
            builder.append(number);
        }
        return builder.toString();
    }
    /**
     * Same scaling as the long version. Below 1000 the float is appended through its own string
     * form, so 5f gives "5.0" and 12.5f gives "12.5".
     */
    public static String formatNumber(float number,int demicalNumber){
        StringBuilder builder = new StringBuilder();
        DecimalFormat decimalFormat=new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(demicalNumber); //Keep at most demicalNumber decimal places
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR); //Without carry

        if(number>=1000000000){
            builder.append(decimalFormat.format(number/1000000000.0)).append("B");
        }else if(number>=1000000){
            builder.append(decimalFormat.format(number/1000000.0)).append("M");
        }else if(number>=1000){
            builder.append(decimalFormat.format(number/1000.0)).append("K");
        }else{
            builder.append(number);
        }
        return builder.toString();
    }

    /**
     * Same behaviour as the float overload, with double precision.
     */
    public static String formatNumber(double number,int demicalNumber){
        StringBuilder builder = new StringBuilder();
        DecimalFormat decimalFormat=new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(demicalNumber); //Keep at most demicalNumber decimal places
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR); //Without carry

        if(number>=1000000000){
            builder.append(decimalFormat.format(number/1000000000.0)).append("B");
        }else if(number>=1000000){
            builder.append(decimalFormat.format(number/1000000.0)).append("M");
        }else if(number>=1000){
            builder.append(decimalFormat.format(number/1000.0)).append("K");
        }else{
            builder.append(number);
        }
        return builder.toString();
    }
}
