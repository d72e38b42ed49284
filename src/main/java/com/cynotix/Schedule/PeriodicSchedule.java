package com.cynotix.Schedule;

import java.util.Calendar;
import java.util.Date;

/**
 * Class being a schedule where a period of time separates two successive
 * executions of tasks.
 * <p>
 * Each execution associated with this scheduling must run at regular time
 * intervals. <code>PeriodicSchedule</code> object shall be passed to
 * {@link Scheduler#scheduleTask(Schedule, TaskDefinition)}
 * <p>
 * When instantiating this schedule, two parameters must indicate the time
 * interval between the successive execution occurrences:
 * <ul>
 * <li>the number of time's unit representing the measurement used for this
 * interval, using the static {@link CalendarUnit} constants</li>
 * <li>an integer number representing the number of time's unit separating both
 * executions</li>
 * </ul>
 * 
 * <p>
 * Optional third parameter, giving the number of maximum executions
 * 
 */

public class PeriodicSchedule implements Schedule {
	/**
	 * Null until getFirstDate or defineStart; getFirstDate fixes it to the current time on its
	 * first call, and later calls return that same date.
	 */
	private Date mStartDate = null;
	private CalendarUnit mCalendarUnit;
	private int mCalendarUnitValue;
	private Integer mMaxNumberOfExecutions = null;

	/**
	 * @param iCalendarUnit  use instance variable of CalendarUnit like HOUR,WEEK,MINUTES etc.
	 * @param iUnitValue     pass the integer value representing the time parameter
	 */
	public PeriodicSchedule(CalendarUnit iCalendarUnit, int iUnitValue) {
		mCalendarUnit = iCalendarUnit;
		mCalendarUnitValue = iUnitValue;
	}
	
	/**
	 * @param iCalendarUnit use instance variable of CalendarUnit like HOUR,WEEK,MINUTES etc.
	 * @param iUnitValue  pass the integer value representing the time parameter
	 * @param iMaximumNumberOfExecutions pass the int value for number of execution
	 */			
	public PeriodicSchedule(CalendarUnit iCalendarUnit, int iUnitValue, int iMaximumNumberOfExecutions) {
		mCalendarUnit = iCalendarUnit;
		mCalendarUnitValue = iUnitValue;
		mMaxNumberOfExecutions = new Integer(iMaximumNumberOfExecutions);
	}
	
	/**
	 * @return the defined start date, or the current time when none has been defined
	 */
	public Date getFirstDate() {
		if (mStartDate == null) {
			mStartDate = Calendar.getInstance().getTime();
		}
		return mStartDate;

	}

	/**
	 * use this function if you want to start at a given time in the future, independently of the time the {@linkplain ScheduledTask} have been scheduled.
	 */
	public void defineStart(Date iDate) {
		// Must be called before the schedule goes to Scheduler.scheduleTask, whose ScheduledTask
		// reads getFirstDate at once; a past date makes java.util.Timer run the first occurrence
		// immediately.
		mStartDate = iDate;
	}

	/**
	 * @return the time unit passed in the constructor
	 */
	public CalendarUnit getUnit() {
		return mCalendarUnit;
	}

	/**
	 * @return integer value associated with time parameter passed in the constructor
	 */
	public int getUnitValue() {
		return mCalendarUnitValue;
	}
	
	/**
	 * @param iDate the date of the current occurrence
	 * @param iNumberOfExecutions the number of executions already started
	 * @return the next occurrence date, or null when the maximum number of executions is reached
	 */
	public Date getNextOccurence(Date iDate, int iNumberOfExecutions) {
		// This parameter is determined by the scheduled task when it asks
		// for the next occurence
		if (mMaxNumberOfExecutions != null
				&& iNumberOfExecutions >= mMaxNumberOfExecutions.intValue()) {
			// With a maximum of 3 the counts passed are 1, 2, 3, so the third call returns null
			// and exactly three executions run; a maximum of 0 or 1 still allows the first.
			return null;
		}
		Calendar lCalendar = Calendar.getInstance();
		lCalendar.setTime(iDate);
		// Adds to the planned date iDate: with MONTH 1 from Jan 31 the chain goes to Feb 28 (or
		// 29), then Mar 28, staying on the clamped day.
		lCalendar.add(mCalendarUnit.getCalendarUnit(), mCalendarUnitValue);
		return lCalendar.getTime();
	}

}
