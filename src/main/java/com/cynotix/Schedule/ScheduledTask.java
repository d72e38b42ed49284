package com.cynotix.Schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Manage and maintain an execution history of a scheduled task
 * <p>
 * A scheduled task provides various operations to :
 * <ul>
 * <li>get the executions and execution handles</li>
 * <li>get the next scheduled date</li>
 * <li>cancel a forthcoming occurrence</li>
 *
 */

public class ScheduledTask {
	/**
	 * All occurrences share this Timer and run on its single thread; it must not be cancelled, or
	 * scheduling throws IllegalStateException.
	 */
	private Timer mTimer = null;
	private Schedule mSchedule = null;

	private TaskDefinition mTaskDefinition = null;
	private List mStartedExecutions = null;
	private int mNumberOfExecutions = 0;
	private PendingTask mNextOccurence;
	private int mIdentifier = 0;
	private int mNextExecHandleIdentifier = 0;
	private Map mIdentifiersMap;
	private Integer mMaxFinishedExecHandle = null;
	private Long mMaxTimeLifeFinishedExecHandle = null;
	/**
	 * Constructor
	 * 
	 * @param iTimer
	 *            timer on which the occurrences are scheduled.
	 * @param iSchedule the schedule describing the arrangement of task occurences on time.
	 * @param iTask the task that this object instantiates when it starts the execution.
	 * @param iIdentifier the unique identifier of this object in the given scheduler
	 */
	public ScheduledTask(Timer iTimer, Schedule iSchedule,
			TaskDefinition iTask, int iIdentifier) {
		mTimer = iTimer;
		mSchedule = iSchedule;
		mTaskDefinition = iTask;
		mIdentifier = iIdentifier;
		mIdentifiersMap = new HashMap();
		mStartedExecutions = new ArrayList(0);
		// The first occurrence is booked at construction; a null first date leaves the task
		// finished without any execution.
		scheduleExecution(mSchedule.getFirstDate());
	}

	/**
	 * Returns the next scheduled date.
	 * <p>
	 * This method returns a null date when the schedule is exhausted and/or
	 * when the scheduling has been cancelled.
	 * @return a null value means that the schedule is exhausted, and that no new execution will take place.
	 */
	public synchronized Date getNextDate() {
		if (mNextOccurence != null) {
			return mNextOccurence.getDate();
		} else {
			return null;
		}
	}

	/** The only way to start execution after
	 * object <code>ScheduledTask</code> instantiation
	 * @param iDate the date beginning of the task
	 */
	synchronized void startExecution(java.util.Date iDate) {

		// Collecting before the new handle is added means the new, unfinished handle is never
		// considered.
		this.execHandlesCollector();
		int lExecHandleIdentifier = getNextIdExecutionHandle();
		ExecutionHandle lHandle = new ExecutionHandle(mTaskDefinition
				.createTask(), lExecHandleIdentifier, mIdentifier);
		lHandle.startExecution();

		mStartedExecutions.add(lHandle);
		mIdentifiersMap.put(new Integer(lExecHandleIdentifier), lHandle);
		// Incremented before asking the schedule, so the count passed includes this execution.
		mNumberOfExecutions = mNumberOfExecutions + 1;
		// Computed from the planned date iDate and booked in this same synchronized call, which
		// runs on the Timer thread.
		Date lNextOccurence = mSchedule.getNextOccurence(iDate,
				mNumberOfExecutions);
		scheduleExecution(lNextOccurence);
	}

	/**
	 * Manage 2 kinds of limit for the size of the list of 'started exechandles' (alive tasks no matter if finished ) 
	 * @return the number of removed execution handles
	 */
	synchronized int execHandlesCollector() {
		int lNbRemoved = 0;
		if (mMaxFinishedExecHandle != null
				|| mMaxTimeLifeFinishedExecHandle != null) {

			Iterator lIter = mStartedExecutions.iterator();

			while (lIter.hasNext()) {
				ExecutionHandle lHandle = (ExecutionHandle) lIter.next();
				if (isGarbage(lHandle) == true) {
					lIter.remove();
					mIdentifiersMap.remove(new Integer(lHandle.getIdentifier()));
					lNbRemoved = lNbRemoved + 1;
				}
			}
		}
		return lNbRemoved;
	}

	/**
	 * Only FINISHED or FAILED handles qualify. When the count limit does not apply, the lifetime
	 * limit is still checked.
	 */
	private boolean isGarbage(ExecutionHandle iHandle) {
		if (!iHandle.isFinished()) {
			return false;
		}

		// limit on number of finished exechandles
		else if (mMaxFinishedExecHandle != null) {
			// Counts FINISHED handles over the whole list, which shrinks as the iterator removes
			// them: with limit 2 and four finished handles, the two oldest go.
			if (this.getExecutions(ExecutionStatus.FINISHED).length > mMaxFinishedExecHandle
					.intValue()) {
				return true;
			}
		}
		// limit on exechandles (finished) lifetime
		if (mMaxTimeLifeFinishedExecHandle != null) {
			Date lNow = Calendar.getInstance().getTime();
			Date lEndedDate = iHandle.getEndedDate();

			long lExecHandleTimeLife = 0;
			// The end date is set in the finally block of ExecutionHandle's thread.
			lExecHandleTimeLife = lNow.getTime() - lEndedDate.getTime();
			return lExecHandleTimeLife > mMaxTimeLifeFinishedExecHandle
					.longValue();
		}
		// if no limitation defined for exechandles
		return false;
	}

	/**
	 * Turns the unit into a fixed millisecond span measured from now: HOUR 2 gives 7,200,000 ms;
	 * MONTH 1 called in January gives 31 days, 2,678,400,000 ms.
	 */
	public void defineMaximumTimeLife(CalendarUnit iUnit, int iValue) {
		Calendar lNow = Calendar.getInstance();
		Calendar lMaxTime = (Calendar) lNow.clone();
		lMaxTime.add(iUnit.getCalendarUnit(), iValue);
		mMaxTimeLifeFinishedExecHandle = new Long(lMaxTime.getTimeInMillis()
				- lNow.getTimeInMillis());
	}

	/**
	 * 
	 * @param iDate The date for which the scheduler entry is defined
	 */
	private void scheduleExecution(Date iDate) {
		if (iDate != null) {
			// A new PendingTask each time because a TimerTask can be scheduled only once; null
			// clears the next occurrence, making isFinished true.
			mNextOccurence = new PendingTask(this, iDate);
			mTimer.schedule(mNextOccurence, iDate);
		} else {
			mNextOccurence = null;
		}
	}

	public int getIdentifier() {
		return mIdentifier;
	}

	/**
	 * Cancels the next occurrence of this task and stops its running
	 * executions
	 */
	public synchronized void cancelScheduling() {
		if (mNextOccurence != null) {
			// Keeps the pending run from firing; handles already started are asked to stop below.
			mNextOccurence.cancel();
			mNextOccurence = null;
		}
		cancelRunningExecutions();
	}

	/**
	 * Cancel running executions
	 */
	private synchronized void cancelRunningExecutions() {
		Iterator lIter = mStartedExecutions.listIterator();
		while (lIter.hasNext()) {
			ExecutionHandle lHandle = (ExecutionHandle) lIter.next();
			// Every handle not FINISHED or FAILED is stopped, including ones already CANCELLED or
			// still CREATED.
			if (lHandle.isFinished() == false) {
				lHandle.stopExecution();
			}
		}

	}
	/**
	 * @param iStatus the status to match
	 * @return executionHandle whose status matches the input status 
	 */
	public synchronized ExecutionHandle[] getExecutions(ExecutionStatus iStatus) {
		List lExecutions = new ArrayList();
		for (int lIndex = 0; lIndex <= mStartedExecutions.size() - 1; lIndex++) {
			if (((ExecutionHandle) mStartedExecutions.get(lIndex)).getStatus() == iStatus) {
				lExecutions.add(mStartedExecutions.get(lIndex));
			}

		}
		return (ExecutionHandle[]) lExecutions.toArray(new ExecutionHandle[0]);
	}

	/**
	 * @return all the kept execution handles
	 */

	public synchronized ExecutionHandle[] getExecutions() {
		return (ExecutionHandle[]) mStartedExecutions
				.toArray(new ExecutionHandle[0]);
	}

	/**
	 * @return the most recently started execution handle, or null if there is none
	 */
	public synchronized ExecutionHandle getLastExecutionHandle() {
		// The list is in start order, so the last entry is the newest remaining handle.
		if (mStartedExecutions.size() > 0) {
			return ((ExecutionHandle) mStartedExecutions
					.get(mStartedExecutions.size() - 1));
		}
		return null;
	}

	/**
	 * Execution of the scheduled task is considered to be finished when there
	 * is no more scheduled execution
	 * 
	 * @return boolean value true when task is finished otherwise false
	 * @see Schedule#getNextOccurence(Date, int)
	 */
	public synchronized boolean isFinished() {
		return mNextOccurence == null;
	}

	/**
	 * @return TaskDefinition mTaskDefinition the task to be executed
	 */
	public TaskDefinition getTask() {
		return mTaskDefinition;
	}

	/**
	 * @return the number of executions started by this {@link ScheduledTask}
	 *         object
	 */
	public int getNumberOfExecutions() {
		// Counts every started execution; removing or collecting handles does not lower it.
		return mNumberOfExecutions;
	}

	/**
	 * 
	 * @return identifier for the next execution handle
	 */
	private int getNextIdExecutionHandle() {

		// Called only from the synchronized startExecution; identifiers start at 0 and are never
		// reused.
		return this.mNextExecHandleIdentifier++;
	}

	/**
	 * @param iIdExecHandle the identifier of the execution handle
	 * @return the execution handle with the given identifier, or null
	 */

	public synchronized ExecutionHandle getExecution(int iIdExecHandle) {
		return (ExecutionHandle) mIdentifiersMap
				.get(new Integer(iIdExecHandle));
	}

	/**
	 * searches for the input parameter iIdExecHandle in the map to be removed
	 * @param iIdExecHandle 
	 */
	public synchronized void removeExecutionHandle(int iIdExecHandle) {
		Integer lExecHandleId = new Integer(iIdExecHandle);
		// An unknown identifier is ignored.
		if (mIdentifiersMap.get(lExecHandleId) != null) {
			ExecutionHandle lExecHandleToRemove = (ExecutionHandle) mIdentifiersMap
					.get(lExecHandleId);

			mStartedExecutions.remove(lExecHandleToRemove);
			mIdentifiersMap.remove(lExecHandleId);
		}

	}

	/**
	 * @param iMaxStartedExecHandle the maximum number of finished execution handles to keep
	 */
	public void defineMaxStartedExechandle(int iMaxStartedExecHandle) {

		// Takes effect only on the next startExecution or Scheduler.garbageOldTasks, not
		// immediately.
		mMaxFinishedExecHandle = new Integer(iMaxStartedExecHandle);
	}

	/**
	 * @return description of the task
	 */
	public String getTaskDescription() {
		return mTaskDefinition.getDescription();
	}

	/**
	 * @return name of the task
	 */
	public String getTaskName() {
		return mTaskDefinition.getTaskName();
	}

	/**
	 * @return Max allowed Execution Handle object Time Life as Long.
	 */
	public Long getMaxTimeLifeFinishedExecHandle() {
		return mMaxTimeLifeFinishedExecHandle;
	}

	/**
	 * @return returns the maximum number of Execution handle object allowed as an Integer object
	 */
	public Integer getMaxFinishedExecHandle() {
		return mMaxFinishedExecHandle;
	}

}
