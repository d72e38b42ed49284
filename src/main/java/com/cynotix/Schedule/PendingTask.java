/*
 * Timer entry for one occurrence. When fired, it passes its fixed date to
 * ScheduledTask.startExecution, which starts the run and schedules the next entry.
 */
package com.cynotix.Schedule;

import java.util.Date;
import java.util.TimerTask;

public class PendingTask extends TimerTask {
	private ScheduledTask mScheduledTask;
	private Date mDate;

	public PendingTask(ScheduledTask iScheduledTask, Date iDate) {
		mScheduledTask = iScheduledTask;
		mDate = iDate;
	}

	public void run() {
		mScheduledTask.startExecution(mDate);
	}

	/**
	 * @return the date this occurrence is scheduled for
	 */
	public Date getDate() {

		return mDate;
	}
}
