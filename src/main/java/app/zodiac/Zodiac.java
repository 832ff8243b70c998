/*
 * Maps a calendar day to a zodiac sign using a fixed table of month/day ranges, then maps a sign
 * to its drawable or localized name. fromDate converts a Date and falls back to LEO; fromMonthDay
 * does the table lookup.
 */
package app.zodiac;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Zodiac {

    /**
     * In each month, one sign's start day equals the previous sign's end day plus one. So every
     * month/day pair matches exactly one entry, whatever the iteration order.
     */
    private static Map<ZodiacSign, DateRange> DATE_RANGES = new LinkedHashMap<>();

    static {
        DATE_RANGES.put(ZodiacSign.ARIES, new DateRange(3, 21, 4, 19)); // 21 MAR - 19 APR
        DATE_RANGES.put(ZodiacSign.TAURUS, new DateRange(4, 20, 5, 20)); // 20 APR - 20 MAY
        DATE_RANGES.put(ZodiacSign.GEMINI, new DateRange(5, 21, 6, 20)); // 21 MAY - 20 JUN
        DATE_RANGES.put(ZodiacSign.CANCER, new DateRange(6, 21, 7, 22)); // 21 JUN - 22 JUL
        DATE_RANGES.put(ZodiacSign.LEO, new DateRange(7, 23, 8, 22)); // 23 JUL - 22 AUG
        DATE_RANGES.put(ZodiacSign.VIRGO, new DateRange(8, 23, 9, 22)); // 23 AUG - 22 SEP
        DATE_RANGES.put(ZodiacSign.LIBRA, new DateRange(9, 23, 10, 22)); // 23 SEP - 22 OCT
        DATE_RANGES.put(ZodiacSign.SCORPIO, new DateRange(10, 23, 11, 21)); // 23 OCT - 21 NOV
        DATE_RANGES.put(ZodiacSign.SAGITTARIUS, new DateRange(11, 22, 12, 21)); // 22 NOV - 21 DEC
        DATE_RANGES.put(ZodiacSign.CAPRICORN, new DateRange(12, 22, 1, 19)); // 22 DEC - 19 JAN
        DATE_RANGES.put(ZodiacSign.AQUARIUS, new DateRange(1, 20, 2, 18)); // 20 JAN - 18 FEB
        DATE_RANGES.put(ZodiacSign.PISCES, new DateRange(2, 19, 3, 20)); // 19 FEB - 20 MAR
    }

    /**
     * Returns the zodiac sign for the given month (1-12) and day (1-31),
     * or null if no range matches.
     *
     * @throws IllegalArgumentException if month or day is out of range
     */
    public static ZodiacSign fromMonthDay(int month, int day) {

        if ((month < 1) || (month > 12) || (day < 1) || (day > 31)) {
            throw new IllegalArgumentException();
        }

        // Start and end months are checked separately, so the wrapping Capricorn range works. For
        // month 1, day 14, no sign up to Sagittarius uses month 1; Capricorn's end month is 1 and
        // 14 is at most 19, so Capricorn is returned. Days are not checked against month length,
        // so month 2, day 31 returns Pisces. The null result is never reached for valid input.
        for (Map.Entry<ZodiacSign, DateRange> e : DATE_RANGES.entrySet()) {
            if ((e.getValue().getStartMonth() == month) && (day >= e.getValue().getStartDay())) {
                return e.getKey();
            } else if ((e.getValue().getEndMonth() == month) && (day <= e.getValue().getEndDay())) {
                return e.getKey();
            }
        }

        return null;
    }

    /**
     * Returns the zodiac sign for the given date, or LEO if it cannot be determined.
     */
    public static ZodiacSign fromDate(Date date) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar months start at zero, hence the plus one.
            return Zodiac.fromMonthDay(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        } catch (Exception ignored) {
            return ZodiacSign.LEO;//DEFAULT
        }
    }

    /**
     * All twelve constants are covered, so -1 is not reached for a non-null sign; a null sign
     * throws NullPointerException from the switch.
     */
    public static int getIconRes(ZodiacSign sign) {
        switch (sign) {
            case ARIES:
                return R.drawable.ic_zodiac_aries;
            case PISCES:
                return R.drawable.ic_zodiac_pisces;
            case TAURUS:
                return R.drawable.ic_zodiac_taurus;
            case GEMINI:
                return R.drawable.ic_zodiac_gemini;
            case CANCER:
                return R.drawable.ic_zodiac_cancer;
            case LEO:
                return R.drawable.ic_zodiac_leo;
            case VIRGO:
                return R.drawable.ic_zodiac_virgo;
            case LIBRA:
                return R.drawable.ic_zodiac_libra;
            case SCORPIO:
                return R.drawable.ic_zodiac_scorpio;
            case SAGITTARIUS:
                return R.drawable.ic_zodiac_sagittarius;
            case AQUARIUS:
                return R.drawable.ic_zodiac_aquarius;
            case CAPRICORN:
                return R.drawable.ic_zodiac_capricorn;
        }
        return -1;
    }

    /**
     * Like getIconRes: the empty string is not reached for a non-null sign, and a null sign
     * throws.
     */
    public static String getDisplayName(ZodiacSign sign){
        switch (sign){

            case ARIES: {
                return ContextHelper.getString(R.string.aries);
            }
            case PISCES: {
                return ContextHelper.getString(R.string.pisces);
            }
            case TAURUS: {
                return ContextHelper.getString(R.string.taurus);
            }
            case GEMINI: {
                return ContextHelper.getString(R.string.gemini);
            }
            case CANCER: {
                return ContextHelper.getString(R.string.cancer);
            }
            case LEO: {
                return ContextHelper.getString(R.string.leo);
            }
            case VIRGO: {
                return ContextHelper.getString(R.string.virgo);
            }
            case LIBRA: {
                return ContextHelper.getString(R.string.libra);
            }
            case SCORPIO: {
                return ContextHelper.getString(R.string.scorpio);
            }
            case SAGITTARIUS: {
                return ContextHelper.getString(R.string.sagittarius);
            }
            case AQUARIUS: {
                return ContextHelper.getString(R.string.aquarius);
            }
            case CAPRICORN: {
                return ContextHelper.getString(R.string.capricorn);
            }
        }
        return "";
    }
}
