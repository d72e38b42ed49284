package com.cynotix.Schedule;

import java.util.Date;

/**
 * getNextOccurence receives a count that already includes the execution started at iDate; null
 * ends the schedule.
 */
public interface Schedule {

	/**
	 * Returns the first occurrence of the schedule
	 * @return the date of the first occurrence
	 */
	public Date getFirstDate();
	/**
	 * Returns the next occurrence of the schedule
	 * @param iDate Date of the current occurrence
	 * @param iNumberOfExecutions number of executions already started for the scheduled task
	 * @return a null value means that the schedule is exhausted, and that no new execution will take place.
	 */
	public Date getNextOccurence(Date iDate, int iNumberOfExecutions);
}
