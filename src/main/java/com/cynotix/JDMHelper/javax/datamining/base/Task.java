package com.cynotix.JDMHelper.javax.datamining.base;

import com.cynotix.JDMHelper.javax.datamining.ExecutionHandle;
import com.cynotix.JDMHelper.javax.datamining.ExecutionStatus;
import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;

/**
 * Base class of every task. start runs the subclass's doTask at once, in the caller's thread,
 * and records the run on a new execution handle.
 */
public abstract class Task extends MiningObject implements javax.datamining.base.Task {

	/**
	 * Handle of the latest run, null until start is called.
	 */
	private ExecutionHandle mExecutionHandle;

	/**
	 * @param iName the task name
	 * @param iConnection the connection
	 */
	public Task(String iName, Connection iConnection) {
		this(iName, null, iConnection);
	}

	/**
	 * @param iName the task name
	 * @param iDescription the description, may be null
	 * @param iConnection the connection
	 */
	public Task(String iName, String iDescription, Connection iConnection) {
		super(iName, iDescription, iConnection);
		mExecutionHandle = null;
	}

	/**
	 * Does the work of the task.
	 * @return the final state of the run
	 * @throws JDMException if the task fails
	 */
	protected abstract ExecutionState doTask() throws JDMException;

	/**
	 * Implementation-specific part of requestStop.
	 */
	protected abstract void doRequestStop();

	/**
	 * Runs the task and returns its handle. The handle starts with an executing status and is
	 * stored before doTask runs, so doTask can read it. The state doTask returns is added unless
	 * it is already the latest one. A JDMException adds an error status with its message and is
	 * thrown again.
	 * @return the handle of this run
	 * @throws JDMException if doTask fails
	 */
	public javax.datamining.ExecutionHandle start() throws JDMException {
		mExecutionHandle = new ExecutionHandle(this, new ExecutionStatus(ExecutionState.executing));
		ExecutionState lState;
		try {
			lState = doTask();
		} catch (JDMException e) {
			mExecutionHandle.addStatus(new ExecutionStatus(ExecutionState.error, e.getMessage()));
			throw e;
		}
		// BuildTask adds its state itself, so the same state is not recorded twice.
		if (lState != null && !lState.equals(mExecutionHandle.getLatestStatus().getState())) {
			mExecutionHandle.addStatus(lState);
		}
		return mExecutionHandle;
	}

	/**
	 * @return the handle of the latest run, or null if the task was never started
	 */
	public javax.datamining.ExecutionHandle getExecutionHandle() {
		return mExecutionHandle;
	}

	/**
	 * Asks the task to stop: the subclass reacts in doRequestStop.
	 */
	public void requestStop() {
		doRequestStop();
	}

	public NamedObject getObjectType() {
		return NamedObject.task;
	}
}
