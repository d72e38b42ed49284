/*
 * Holds a schedule built from an ordered list of (Calendar field, value) pairs that add appends.
 * getNextStart sets every pair in turn onto the start date to pin it. getNextOccurence and
 * getPeriodFromCalendarQuery move a date forward by the first pair alone. The start date is set to
 * the current time on first use by getFirstDate or getNextStart, and later calls share it.
 */
package com.cynotix.Schedule;

import java.util.Calendar;
import java.util.Date;

public class ChronoSchedule implements Schedule {
	private Date mStartDate = null;
	private long mPeriod = -1;
	private long mDelay = -1;
	private Integer mMaxNumberOfExecutions = null;
	private int[][] mCalendarQuery = null;

	@Override
	public Date getFirstDate() {
		if (mStartDate == null) {
			mStartDate = Calendar.getInstance().getTime();
		}
		return mStartDate;
	}

	public void setPeriod(long iPeriod) {
		mPeriod = iPeriod;
	}

	public void setDelay(long iDelay) {
		mDelay = iDelay;
	}

	public long getDelay() {
		return mDelay;
	}

	/**
	 * Needs a start date already set by getFirstDate or getNextStart and at least one pair.
	 * Calendar.add clamps the day, so (MONTH, 1) from Jan 31 ends on the last day of February and
	 * the period changes from month to month.
	 */
	public long getPeriodFromCalendarQuery() {

		Calendar lCalendar = Calendar.getInstance();
		lCalendar.setTime(mStartDate);

		long lCalendarLong = mStartDate.getTime();
		dateQueryFunction(lCalendar);
		return lCalendar.getTimeInMillis() - lCalendarLong;
	}

	/**
	 * Copies the array into one that is one slot longer, so pairs keep the order of the calls and
	 * duplicates stay. Pair 0 is the one used for stepping.
	 */
	public void add(int iCalendarType, int iCalendarValue) {
		if (mCalendarQuery == null) {
			mCalendarQuery = new int[0][2];
		}
		int lCalendarQuerySize = mCalendarQuery.length + 1;
		int[][] lCalendarQuery = new int[lCalendarQuerySize][2];
		int lIndex=0;
		for (lIndex = 0; lIndex < mCalendarQuery.length; lIndex++) {
			lCalendarQuery[lIndex][0] = mCalendarQuery[lIndex][0];
			lCalendarQuery[lIndex][1] = mCalendarQuery[lIndex][1];
		}
		// After the loop lIndex equals the old length, which is the new last slot.
		lCalendarQuery[lIndex][0] = iCalendarType;
		lCalendarQuery[lIndex][1] = iCalendarValue;
		mCalendarQuery = lCalendarQuery;
	}

	public Date getNextStart() {
		if (mStartDate == null) {
			mStartDate = Calendar.getInstance().getTime();
		}
		// Each pair is set onto the date left by the previous one, e.g. (HOUR_OF_DAY, 9) then
		// (MINUTE, 0) gives 9:00 the same day, seconds unchanged. With no pair the start is kept.
		for (int lIndex = 0; mCalendarQuery != null && lIndex < mCalendarQuery.length; lIndex++) {
			Calendar lCalendar = Calendar.getInstance();
			lCalendar.setTime(mStartDate);
			lCalendar.set(mCalendarQuery[lIndex][0], mCalendarQuery[lIndex][1]);
			mStartDate = lCalendar.getTime();
		}
		return mStartDate;
	}

	/**
	 * Reads only pair 0. A field not listed here leaves the calendar unchanged. DAY_OF_WEEK always
	 * steps one week, whatever its value. Example: (HOUR, 6) moves 22:00 to 04:00 the next day.
	 */
	private void dateQueryFunction(Calendar iCalendar) {

		if (mCalendarQuery[0][0]== Calendar.YEAR){
			iCalendar.add(Calendar.YEAR, mCalendarQuery[0][1]);
		}
		else if (mCalendarQuery[0][0]== Calendar.MONTH){
			iCalendar.add(Calendar.MONTH, mCalendarQuery[0][1]);
		}
		else if (mCalendarQuery[0][0]== Calendar.WEEK_OF_MONTH){
			iCalendar.add(Calendar.WEEK_OF_MONTH, mCalendarQuery[0][1]);
		}
		else if (mCalendarQuery[0][0]== Calendar.WEEK_OF_YEAR){
			iCalendar.add(Calendar.WEEK_OF_YEAR, mCalendarQuery[0][1]);
		}
		else if (mCalendarQuery[0][0]== Calendar.DAY_OF_WEEK){
			iCalendar.add(Calendar.WEEK_OF_YEAR, 1);
		} 

		else if (mCalendarQuery[0][0]== Calendar.HOUR){
			iCalendar.add(Calendar.HOUR, mCalendarQuery[0][1]);
		}
		else if (mCalendarQuery[0][0]== Calendar.MINUTE){
			iCalendar.add(Calendar.MINUTE, mCalendarQuery[0][1]);
		}
		else if (mCalendarQuery[0][0]== Calendar.SECOND){
			iCalendar.add(Calendar.SECOND, mCalendarQuery[0][1]);
		}
	}

	@Override
	public Date getNextOccurence(Date iDate, int iNumberOfExecutions) {
		// This parameter is determined by the scheduled task when it asks
		// for the next occurence
		if (mMaxNumberOfExecutions != null
				&& iNumberOfExecutions >= mMaxNumberOfExecutions.intValue()) {
			return null;
		}

		// Steps from the date passed in, not from the stored start date.
		Calendar lCalendar = Calendar.getInstance();
		lCalendar.setTime(iDate);
		dateQueryFunction(lCalendar);
		return lCalendar.getTime();
	}
}
