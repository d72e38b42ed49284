package com.cynotix.JDMHelper.javax.datamining;

import com.cynotix.JDMHelper.javax.datamining.base.Task;

import javax.datamining.ExecutionState;

public class ModelInterrupter implements Runnable {

	private Task mTask;
	private int mDelay;

	public ModelInterrupter(Task iTask , int iDelay) {
		this.mTask = iTask;
		// Delay in milliseconds: iDelay times 6000, so 5 gives 30000 ms, or 30 seconds.
		this.mDelay = iDelay * 6000;

	}

	/**
	 * Waits for the delay, then requests the task to stop if it has not terminated yet.
	 */
	public void run() {
		// An interrupt only cuts the wait short. The termination check below still runs.
		try {
			Thread.sleep(mDelay);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		ExecutionHandle lHandle = (ExecutionHandle)mTask.getExecutionHandle( );
		// A task that has already terminated is left alone. Otherwise it is marked terminating
		// before the stop request.
		if ( !lHandle.isTaskTerminated()){
			lHandle.addStatus( ExecutionState.terminating );
			mTask.requestStop();
		}
	}

}
