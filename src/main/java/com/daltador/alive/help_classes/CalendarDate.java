/*
 * Holds a calendar day as year, zero-based month (Calendar.JANUARY is 0) and day of month. It is
 * built from a Date or a fixed fallback, and turned back into a Calendar or one of two text forms.
 */
package com.daltador.alive.help_classes;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarDate
{
	private int year;
	private int month;
	private int day;
	private Integer hour;
	private Integer minute;

	public CalendarDate(int year, int month, int day)
	{
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public int getDay() {
		return day;
	}

	public Integer getHour() {
		return hour;
	}

	public Integer getMinute() {
		return minute;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	public static CalendarDate fromDate(Date date)
	{
		// A null date yields the fixed fallback instead of failing.
		if (date == null)
			return defaultDate();

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
	}

	public static CalendarDate defaultDate()
	{
		return new CalendarDate(1990, Calendar.JANUARY, 01);
	}

	public Calendar toCalendar()
	{
		Calendar calendar = Calendar.getInstance();
		// set(year, month, day) changes only those three fields, so the returned Calendar keeps
		// the current time of day unless both hour and minute are present.
		calendar.set(getYear(), getMonth(), getDay());
		if (getHour() != null && getMinute() != null)
		{
			calendar.set(Calendar.HOUR_OF_DAY, getHour());
			calendar.set(Calendar.MINUTE, getMinute());
		}
		return calendar;
	}

	public String toDateString()
	{
		// The month is shifted to one-based for display: year 2023, month 2, day 5 gives "2023 /
		// 03 / 05".
		return String.format(Locale.ENGLISH, "%d / %02d / %02d", getYear(), getMonth()+1, getDay());
	}

	@Override
	public String toString()
	{
		// Day comes first with a two-digit year, so the same date gives "05 / 03 / 23".
		return String.format(Locale.ENGLISH, "%02d / %02d / %02d", getDay(), getMonth()+1, getYear()%100);
	}
}
