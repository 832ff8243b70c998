/*
 * Mutable year, zero-based month and day value whose setters let callers change the date before
 * turning it into a Calendar or a short day-first string.
 */
package com.daltador.alive.help_classes;

import java.util.Calendar;
import java.util.Locale;

public class EditableDate
{
	private int year;
	private int month;
	private int day;
	private Integer hour;
	private Integer minute;

	public EditableDate(int year, int month, int day)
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

	/**
	 * Setters store values unchecked, and the lenient default Calendar used by toCalendar rolls
	 * out-of-range ones over: day 32 of January becomes February 1.
	 */
	public void setDay(int day) {
		this.day = day;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public Calendar toCalendar()
	{
		Calendar calendar = Calendar.getInstance();
		calendar.set(getYear(), getMonth(), getDay());
		if (getHour() != null && getMinute() != null)
		{
			calendar.set(Calendar.HOUR_OF_DAY, getHour());
			calendar.set(Calendar.MINUTE, getMinute());
		}
		return calendar;
	}

	@Override
	public String toString()
	{
		// The %100 keeps two year digits, so 2005 prints as "05".
		return String.format(Locale.ENGLISH, "%02d / %02d / %02d", getDay(), getMonth()+1, getYear()%100);
	}
}
