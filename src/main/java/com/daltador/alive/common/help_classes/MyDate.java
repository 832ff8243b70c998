/*
 * Holds a day, a zero-based month and a year, read through getters and printed with day, month and
 * year as two-digit fields.
 */
package com.daltador.alive.common.help_classes;

import java.util.Locale;

/**
 * date
 */
public class MyDate {

    private int day;

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    /**
     * starts from 0
     */
    private int month;

    private int year;


    @Override
    public String toString() {
        // Month is shifted to one-based and year reduced modulo 100: day 7, month 11, year 305
        // prints "07 / 12 / 05"; the English locale keeps ASCII digits.
        return String.format(Locale.ENGLISH, "%02d / %02d / %02d", getDay(), getMonth() + 1,
                getYear() % 100);
    }
}
