/*
 * Closed set of six execution states, shown by toString as their names. The private constructor
 * allows no others, so code compares them with ==.
 */
package com.cynotix.Schedule;

public class ExecutionStatus
{
	private String mInternalCode;
	private ExecutionStatus(String iCode)
	{
		mInternalCode = iCode;
	}
	public static final ExecutionStatus CREATED = new ExecutionStatus("Created");
	public static final ExecutionStatus RUNNING = new ExecutionStatus("Running");
	public static final ExecutionStatus FAILED = new ExecutionStatus("Failed");
	public static final ExecutionStatus FINISHED = new ExecutionStatus("Finished");
	public static final ExecutionStatus CANCELLED = new ExecutionStatus("Cancelled");
	public static final ExecutionStatus CANCELLING = new ExecutionStatus("Cancelling");
	
	public String toString()
	{
		return mInternalCode;
	}
}
