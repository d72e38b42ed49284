/*
 * Closed set of time units, each wrapping the java.util.Calendar field constant it stands for,
 * which getCalendarUnit hands within this package to Calendar.add.
 */
package com.cynotix.Schedule;

import java.util.Calendar;

public class CalendarUnit {
	private int mInternalUnit;
	/**
	 * Private, so these seven constants are the only instances and can be compared by identity.
	 */
	private CalendarUnit(int iCalendarUnit)
	{
		mInternalUnit =  iCalendarUnit;
	}
	public static final CalendarUnit YEAR = new CalendarUnit(Calendar.YEAR);
	public static final CalendarUnit MONTH = new CalendarUnit(Calendar.MONTH);
	public static final CalendarUnit WEEK = new CalendarUnit(Calendar.WEEK_OF_YEAR);
	public static final CalendarUnit HOUR = new CalendarUnit(Calendar.HOUR);
	public static final CalendarUnit MINUTE = new CalendarUnit(Calendar.MINUTE);
	public static final CalendarUnit SECOND = new CalendarUnit(Calendar.SECOND);
	public static final CalendarUnit MILLISECOND = new CalendarUnit(Calendar.MILLISECOND);
	
	int getCalendarUnit()
	{
		return mInternalUnit;
	}
}
