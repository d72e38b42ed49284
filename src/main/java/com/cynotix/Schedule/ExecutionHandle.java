package com.cynotix.Schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Represent the asynchronous execution of a <code>Task</code>. <code>ExecutionHandle</code> lets to know exactly the
 * running status of the {@link Task}.
 */
public class ExecutionHandle implements ProgressionLog {
	private int mIdentifier = 0;
	private int mOwnerIdentifier = 0;

	private String mPhase = null;
	private volatile ExecutionStatus mStatus = ExecutionStatus.CREATED;
	private int mCompleted = 0;
	private int mTotal = 0;
	private List mErrors = null;
	private List mMessages = null;
	private List mProgressions = null;
	private Task mTask = null;
	private volatile boolean mStopRequested = false;

	private Date mStartedDate = null;
	private Date mEndedDate = null;

	/*
	 * Thread that start the execution of the task
	 */
	private static class StartTaskThread extends Thread {
		private ExecutionHandle mExecutionHandle;

		private Task mTask;
		private final ExecutionHandle mOwner;

		StartTaskThread(ExecutionHandle iOwner, ExecutionHandle iHandle,
				Task iTask) {
			mOwner = iOwner;
			mExecutionHandle = iHandle;
			mTask = iTask;
		}

		/**
		 * Runs on its own thread, one per execution. CancelException must be caught before
		 * Exception, which it extends; its message goes to messages, not errors.
		 */
		public void run() {
			try {
				mExecutionHandle.setStatus(ExecutionStatus.RUNNING);
				mExecutionHandle.mStartedDate = Calendar.getInstance().getTime();
				mTask.run(mExecutionHandle);
				mExecutionHandle.setStatus(ExecutionStatus.FINISHED);
			} catch (Task.CancelException lException) {
				mExecutionHandle.addMessage(lException.getMessage());
				mExecutionHandle.setStatus(ExecutionStatus.CANCELLED);
			}

			catch (Exception lException) {
				mExecutionHandle.addError(lException.getMessage());
				mExecutionHandle.setStatus(ExecutionStatus.FAILED);
			} finally {
				// The end date is set for every outcome, FINISHED, FAILED or CANCELLED;
				// ScheduledTask.isGarbage reads it for finished handles.
				mExecutionHandle.mEndedDate = Calendar.getInstance().getTime();

			}
			return;
		}
	}

	/**
	 * Constructor that specifies the task to be run. Keep in mind that this
	 * construction is made by {@link ScheduledTask#startExecution(Date)}, which
	 * constructs a new {@link ExecutionHandle} for each started execution.
	 * @param iTask
	 * @param iIdentifier
	 * @param iOwnerIdentifier
	 */
	ExecutionHandle(Task iTask, int iIdentifier, int iOwnerIdentifier) {
		// The lists start empty, so the getters return empty arrays, never null, before anything
		// is logged.
		mTask = iTask;
		mIdentifier = iIdentifier;
		mOwnerIdentifier = iOwnerIdentifier;
		mMessages = Collections.synchronizedList(new ArrayList());
		mErrors = Collections.synchronizedList(new ArrayList());
		mProgressions = new ArrayList();
	}

	/**
	 * starts execution of the task
	 */
	void startExecution() {
		// Returns at once; the task runs on a new thread, with this handle as both owner and
		// progression log.
		Thread lThread = new StartTaskThread(this, this, mTask);
		lThread.start();

	}

	/**
	 * stops execution of the task
	 */
	public void stopExecution() {
		// Only sets the flag and asks the task to stop; the thread later records CANCELLED once
		// the task throws CancelException, or FINISHED or FAILED if it ends otherwise. A handle
		// that has already ended keeps its status.
		mStopRequested = true;
		synchronized (this) {
			if (!isFinished())
				mStatus = ExecutionStatus.CANCELLING;
		}
		mTask.stop();
	}

	/**
	 * @return string array containing the errors that a running wrap task can have
	 */
	public String[] getErrors() {
		// Returns a snapshot; later additions do not change it.
		return (String[]) mErrors.toArray(new String[0]);
	}

	/**
	 * @return the string array of the messages
	 */
	public String[] getMessages() {
		return (String[]) mMessages.toArray(new String[0]);
	}

	/**
	 * 
	 * @param iMessage
	 */
	public void addMessage(String iMessage) {
		mMessages.add(iMessage);
	}

	/**
	 * @param iCompleted
	 */
	public void setCompleted(int iCompleted) {
		mCompleted = iCompleted;
	}

	/**
	 * @param iTotal
	 */
	public void setTotal(int iTotal) {
		mTotal = iTotal;
	}

	/**
	 * @param iPhase
	 */
	public void setPhase(String iPhase) {
		mPhase = iPhase;
	}

	/**
	 * @param iStatus
	 */
	private synchronized void setStatus(ExecutionStatus iStatus) {
		mStatus = iStatus;
	}

	/**
	 * @return a boolean value whether the process is running or not
	 */
	public boolean isRunning() {
		if (mStatus == ExecutionStatus.RUNNING)
			return true;
		else
			return false;
	}

	/**
	 * @return true when the status is {@linkplain ExecutionStatus#FINISHED}
	 *         or {@linkplain ExecutionStatus#FAILED }, false otherwise
	 */
	public boolean isFinished() {
		// CANCELLED counts as not finished, so ScheduledTask.isGarbage never removes it and
		// cancelRunningExecutions stops it again.
		if (mStatus == ExecutionStatus.FINISHED || mStatus == ExecutionStatus.FAILED)
			return true;
		else
			return false;
	}

	/**
	 * @return status of the scheduled task is returned(Created,
	 *         Running,Cancelling, Cancelled, Finished, Failed)
	 */
	public ExecutionStatus getStatus() {
		return mStatus;
	}

	/**
	 * Add an error message
	 * 
	 * @param iError
	 */
	public void addError(String iError) {
		mErrors.add(iError);
	}

	/**
	 * Returns the current value of the property, which means whether a request
	 * to stop the task has been made or not.
	 * 
	 * @return boolean indicating whether a request to
	 *         stop the execution has been made or not.
	 * @throws Task.CancelException when a stop has been requested
	 */
	public final boolean isStopRequested() throws Task.CancelException {
		// When a stop is requested this throws instead of returning true, so any value it returns
		// is false.
		if (mStopRequested == true) {
			throw new Task.CancelException();// end the execution
		}
		return mStopRequested;
	}

	/**
	 * @return Date the task has started
	 */
	public Date getStartedDate() {
		return mStartedDate;
	}

	/**
	 * @return Date the task is ended
	 */
	public Date getEndedDate() {
		return mEndedDate;
	}

	/**
	 * @return the total amount of work for a given phase of the task 
	 */
	public int getTotal() {
		return mTotal;
	}

	/**
	 * @return the total amount of work completed for the task
	 */
	public int getCompleted() {
		return mCompleted;
	}

	/**
	 * @return int value representing the identifier of the ExecutionHandle
	 */
	public int getIdentifier() {
		return mIdentifier;
	}

	/**
	 * @return the progression entries of the execution
	 */
	public String[] getProgression() {
		return (String[]) mProgressions.toArray(new String[0]);
	}

	/**
	 * @return the scheduler {@linkplain ScheduledTask} task identifier
	 */
	public int getScheduledTaskIdentifier() {
		// Identifier of the ScheduledTask that created this handle.
		return mOwnerIdentifier;
	}

}
