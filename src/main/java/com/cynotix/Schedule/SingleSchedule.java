/*
 * Schedule with at most one occurrence, at the given date. getNextOccurence always returns null,
 * so nothing is planned after it.
 */
package com.cynotix.Schedule;

import java.util.Date;

public class SingleSchedule implements Schedule {
	 /**
	 * the date of the single occurrence
	 * 
	 */
	private Date mDate;

	public SingleSchedule(Date iDate) {
		mDate = iDate;
	}

	public Date getFirstDate() {
		return mDate;
	}

	public Date getNextOccurence(Date iDate, int iNumberOfExecutions) {
		return null;
	}

}
