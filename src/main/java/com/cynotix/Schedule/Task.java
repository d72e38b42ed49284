package com.cynotix.Schedule;

/**
 * Represents the action to perform at an occurrence of the task
 * <p>
 * The <code>Task</code> always has to provide conditions of its execution. Each
 * task have also to describe the result of its execution should communicate to
 * its context. To accomplish such action, the task receive in parameter an
 * object implementing the <code>ProgressionLog</code> interface.
 * 
 * @see ProgressionLog
 */

public interface Task {

	/**
	 * The execution of the task. In this method your implementation must provide
	 * the conditions of execution.
	 * 
	 */

	public void run(ProgressionLog iProgressionLog) throws Exception, CancelException;

	/*
	 * Ask the task to interrupt its execution when it is in cancelling state (status).
	 */

	public void stop();
	
	/**
	 * Thrown when a stop of the task has been requested, for example by
	 * {@link ProgressionLog#isStopRequested()}.
	 *
	 */
	public static class CancelException extends Exception {
		/**
		 *@return Cancel has been requested if the task encounters an exception
		 */
		public String getMessages() {
			// ExecutionHandle records getMessage(), which is null for this exception, not this
			// text. A run ends CANCELLED when it throws CancelException and FAILED on any other
			// exception.
			return "Cancel has been requested";
		}

	}

}
