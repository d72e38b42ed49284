package com.cynotix.JDMHelper.javax.datamining;

import java.util.Date;

import javax.datamining.ExecutionState;

/**
 * <BR>The class ExecutionStatus defines all the status a task can have.
 * A status is composed of the current information (state of the task)
 * and also the timestamp (date and time) of the state and an eventual description.
 * <BR>
 * <BR> @see ExecutionHandle
 */
public class ExecutionStatus implements javax.datamining.ExecutionStatus
{

	/**
	 * Date and Hour of the status
	 */
	private Date mTimestamp;

	/**
	 * Current state of the task
	 */
	private ExecutionState mState;
	
	/**
	 * Optional description of the status
	 */
	private String mDescription;
	
	
	/**
	 * Whether this status contains a warning
	 */
	private Boolean mIsContainedWarnings;
		

	
    /**
     * Construct an ExecutionStatus for the specified ExecutionState.
     * 
     * @param iState execution state used for this status.
     */
	public ExecutionStatus(ExecutionState iState)
	{
		// The description is null for this constructor.
		this(iState, null);
	}
	
	
	
	
    /**
     * Construct an ExecutionStatus for the specified ExecutionState and description.
     * 
     * @param iState execution state used for this status.
     */
    public ExecutionStatus(ExecutionState iState, String iDescription)
    {
	// The timestamp is taken at construction; ExecutionHandle.getStatus(Date) filters on it.
	mState = iState;
	// create time stamp
	mTimestamp = new Date();
	
	mDescription=iDescription;
	// Every new status starts without a warning; only setContainsWarning changes it.
	mIsContainedWarnings=new Boolean(false);
    }
 
    
    
    
	/**
	 * Constructor : take another ExecutionStatus to build a new one.
	 * @param iExecutionStatus
	 */
	public ExecutionStatus(ExecutionStatus iExecutionStatus)
	{
		mState=iExecutionStatus.getState();
		// getTimestamp returns the field itself, so the copy and the source share one Date
		// instance.
		mTimestamp=iExecutionStatus.getTimestamp();
		mDescription=iExecutionStatus.getDescription();
		mIsContainedWarnings=new Boolean(iExecutionStatus.containsWarning());
	}
	 
         
         
    /**
     * Returns the task execution state.
     * 
     * @return task execution state.
     */
	public final ExecutionState getState()
	{
		return mState;
	}
	

    /**
     * Returns the timestamp of when the status was created.
     * 
     * @return timestamp of status.
     */
	public final Date getTimestamp()
	{
		// Returns the internal Date, not a copy.
		return mTimestamp;
	}
	

	
	/**
	 * The description returned is arbitrary and phase dependent
	 */
    public final String getDescription()
    {
    		return mDescription;
    }
    
    
    
    /**
	 * Return whether this status contains a warning
	 * @return
	 */
    public final boolean containsWarning()
    {
    	return mIsContainedWarnings.booleanValue();
    }
    
    
    /**
     * Set the contains Warning status to the iState value
     * <BR> This method is not include in the JDM specification
     */
    public final void setContainsWarning(boolean iState)
    {
    	mIsContainedWarnings=new Boolean(iState);
    }

}
