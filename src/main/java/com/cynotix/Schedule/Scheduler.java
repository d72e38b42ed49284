package com.cynotix.Schedule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * One Timer serves every scheduled task; a java.util.Timer created this way uses a non-daemon
 * thread, which keeps the JVM running until cancellAllTasks.
 */
public class Scheduler {

	private List mCollectionScheduledTasks; // list of scheduledTasks
	private int mNextScheduledTaskIdentifier;
	private Map mIdentifiersMap;
	private Timer mSchedulerTimer = null;

	public Scheduler() {
		mCollectionScheduledTasks = new ArrayList();
		mSchedulerTimer = new Timer();
		mIdentifiersMap = new HashMap();
		mNextScheduledTaskIdentifier = 0;
	}

	/**
	 * @return new identifier for all scheduled tasks
	 */
	private int getNextIdScheduledTask() {

		// Identifiers start at 0 and are never reused, even after removal.
		return mNextScheduledTaskIdentifier++;
	}

	/**
	 * @param iSchedule Schedule giving the occurrence dates of the task
	 * @param iTask Task - task converted into scheduledTask
	 * @return the identifier of the created scheduled task
	 */
	public synchronized int scheduleTask(Schedule iSchedule, TaskDefinition iTask) {

		int lNextIdScheduledTask = getNextIdScheduledTask();
		// The constructor books the first occurrence on the shared Timer before the task is
		// registered here.
		ScheduledTask lScheduledTask = new ScheduledTask(
				this.mSchedulerTimer, iSchedule, iTask,
				lNextIdScheduledTask);
		mCollectionScheduledTasks.add(lScheduledTask);
		mIdentifiersMap.put(new Integer(lNextIdScheduledTask), lScheduledTask);
		return lScheduledTask.getIdentifier();

	}

	/**
	 * @param iScheduledTaskIdentifier Integer value of the scheduled Task
	 * @return scheduled task whose identifier matches the input value
	 */

	public synchronized ScheduledTask getScheduleTask(int iScheduledTaskIdentifier) {
		return (ScheduledTask) mIdentifiersMap.get(new Integer(
				iScheduledTaskIdentifier));
	}

	/**
	 * cancel all running scheduled tasks
	 */
	public synchronized void cancellAllTasks() {
		Iterator lIter = mCollectionScheduledTasks.iterator();
		while (lIter.hasNext()) {
			ScheduledTask lScheduledTask = (ScheduledTask) lIter.next();
			lScheduledTask.cancelScheduling();
		}
		// After this the Timer accepts no new tasks, so a later scheduleTask fails; the cancelled
		// tasks stay listed.
		mSchedulerTimer.cancel();
	}

	/**
	 * cancels and removes the scheduled task whose identifier
	 * matches the input int value
	 * @param iTaskIdentifier Integer value of the scheduledTask
	 */
	public synchronized void removeScheduledTask(int iTaskIdentifier) {
		// The identifier must name a task still registered here.
		removeScheduledTask(this.getScheduleTask(iTaskIdentifier));
	}

	/**
	 * cancels and removes the given scheduled task
	 * @param iScheduledTask the Scheduled running task
	 */
	public synchronized void removeScheduledTask(ScheduledTask iScheduledTask) {
		iScheduledTask.cancelScheduling();
		mIdentifiersMap.remove(new Integer(iScheduledTask.getIdentifier()));
		mCollectionScheduledTasks.remove(iScheduledTask);

	}

	
	public synchronized ScheduledTask[] getScheduledTasks() {
		return (ScheduledTask[]) mCollectionScheduledTasks
				.toArray(new ScheduledTask[0]);
	}

	/**
	 * Removes the scheduled tasks that have no next occurrence and no execution handle left
	 */
	public synchronized void garbageOldTasks() {
		Iterator lIter = mCollectionScheduledTasks.iterator();
		while (lIter.hasNext()) {
			ScheduledTask lTask = (ScheduledTask) lIter.next();
			// Collecting first lets handles past their limits go; without such limits or
			// removeExecutionHandle, a task that ever ran is never removed here.
			lTask.execHandlesCollector();
			if (lTask.getNextDate() == null && lTask.getLastExecutionHandle() == null){
				lIter.remove();
				mIdentifiersMap.remove(new Integer(lTask.getIdentifier()));
			}
		}

	}
}
