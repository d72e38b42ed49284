package com.cynotix.JDMHelper.javax.datamining;

import com.cynotix.JDMHelper.javax.datamining.base.Task;

import java.util.Collection;
import java.util.Date;
import java.util.Vector;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;

/**
 * <BR>The execution handle defines the ExecutionStatus used in the JDM package.
 * <BR>It defines all the stage of a the execution from its creation to its complete termination (Error or Terminated).
 * <BR>
 * <BR> @see ExecutionStatus
 */
public class ExecutionHandle
	implements javax.datamining.ExecutionHandle
{
	
	/**
	 * Vector of the status. 
	 */
	private Vector mListStatus;
	
	/**
	 * Time, in milliseconds, the task has started
	 */
	private long mStartTime;
	
	/**
	 * Task corresponding to this handle
	 */
	private Task mTask;
	
	/**
	 * Keep a reference on the time to complete the task.
	 */
	private Long mLatestDuration;
	
	
	/**
	 * Constructor of ExecutionHandle
	 */
	public ExecutionHandle(Task iTask,ExecutionStatus iStatus)
	{	
		// The list gets its first status here and nothing ever removes one, so getLatestStatus
		// never reads an empty vector. iStatus must not be null because its state is read at once.
		mTask=iTask;
		mListStatus=new Vector();
		mListStatus.add(iStatus);
		// The start time stays 0 unless the first status is executing or a later executing status
		// is added.
		if(iStatus.getState().equals(ExecutionState.executing))
		{		
			mStartTime=System.currentTimeMillis();
		}
		
		// The duration is only recomputed while the task is not terminated, so after termination
		// it keeps the last value computed.
		mLatestDuration=new Long(0);
	}
	
	
	/**
	 * Terminate the job execution at the first oportunity. If the task is already terminated,
	 * then has no effect. 
	 */		
	public javax.datamining.ExecutionStatus terminate() throws JDMException
    {
		// On a finished task no status is recorded; the returned terminated status is a new object
		// outside the history.
		if(isTaskTerminated()==true)
		 	return new ExecutionStatus(ExecutionState.terminated);
		else
		{
		 	// The terminating status is stored before the stop request. The returned status is a
		 	// separate object from the stored one.
		 	addStatus(ExecutionState.terminating);
			mTask.requestStop();	
		 	return new ExecutionStatus(ExecutionState.terminating);
		}
	}


	/**
	 * Return the latest status of the task
	 */
	public javax.datamining.ExecutionStatus getLatestStatus()
    {
		return (ExecutionStatus)(mListStatus.lastElement());
	}

	
	/**
	 * Return all the status since creation of the task
	 * @return
	 */
	public Collection getStatus()
    {
		// This is the live vector, so changes made by the caller alter this handle's history.
		return mListStatus;
	}
 
	/**
	 * Return all the status collected from the timestamp
	 * @return
	 */
	public Collection getStatus(Date iFromTimestamp)
 	{
		Vector lList=new Vector();
		ExecutionStatus lStatus;
		for (int i = 0; i < mListStatus.size(); i++) 
		{
			lStatus = (ExecutionStatus) mListStatus.get(i);
			Date lDate=lStatus.getTimestamp();
			// The comparison is strict, so a status created exactly at iFromTimestamp is left out.
			if(lDate.after(iFromTimestamp))
     		{
     			lList.add(lStatus);
     		}
 		}
 		
 		return lList;
 	}
 	

	/**
	 * Return the starting time of the execution
	 */
	public Date getStartTime()
    {
		// Gives the epoch date when no executing status has been recorded.
		Date lStartTime=new Date();
		lStartTime.setTime(mStartTime);
		
		return lStartTime;
	}
	
	
	/**
	 * Wait until the task succeeds or fails, or until the timeout elapses.
	 * <BR> A "Timeout" terminated status is added when the timeout elapses before the task ends.
	 */
	public javax.datamining.ExecutionStatus waitForCompletion(int iTimeoutInSeconds)
    	throws JDMException
    {
    	// Moving a submitted task to executing also resets the start time, so the timeout counts
    	// from this call.
    	if(getLatestStatus().getState().equals(ExecutionState.submitted))
    		addStatus(ExecutionState.executing);
    	
    	ExecutionStatus lLatestStatus=null;
    	// The loop polls without pausing. Only success, error, terminated or the elapsed seconds
    	// reaching iTimeoutInSeconds end it; the duration stops counting once the task is terminated.
    	while(getDurationInSeconds().intValue()<iTimeoutInSeconds)
    		
    	{
    		lLatestStatus=(ExecutionStatus) getLatestStatus();
    		if(lLatestStatus.getState().equals(ExecutionState.success) ||
    		   lLatestStatus.getState().equals(ExecutionState.error) ||
    		   lLatestStatus.getState().equals(ExecutionState.terminated))
    				break;
    	}
    	
  
    	// A task still running when the elapsed seconds reach the timeout gets the timeout status;
    	// a task that has already ended keeps its final status.
    	if(isTaskTerminated()==false && getDurationInSeconds().intValue()>=iTimeoutInSeconds)
    	{
    		ExecutionStatus lExecutionStatus=
    			new ExecutionStatus(ExecutionState.terminated, "Timeout");
    		mListStatus.add(lExecutionStatus);    	
    	}
    	
    
    	
    	
    	return getLatestStatus();
    	
    }

	
	/**
	 * Return the Duration in second of the current operation.
	 * <BR> If the MiningOperation is complete then the value returned is arbitrary.
	 */
	public Integer getDurationInSeconds()
    {	
    	//Calculate the duration of the latest status
    	if(isTaskTerminated()==false)
    	{
			
			// Integer division truncates, so 2999 ms counts as 2 seconds.
			mLatestDuration=new Long((System.currentTimeMillis()-mStartTime)/1000);
    	}
    	
    	return new Integer(mLatestDuration.intValue());
    }
    
	
	
    /**
     * Return the name of the task
     */
    public String getTaskName()
    {
        return mTask.getName();
    }

 	
    
	/**
	 * Return all the status collected if any contains a warning, null otherwise.
	 * @return
	 */
	public javax.datamining.ExecutionStatus[]  getWarnings()
    {
  	// Returns null, not an empty array, when no status carries a warning.
  	if(containsWarning()==false)
    		return null;
    		
    		
		 // Once any status has a warning, every recorded status is returned, not only the ones
		 // with warnings.
		 Object[] lArraySrc=mListStatus.toArray();
    	 javax.datamining.ExecutionStatus[] lArrayExecutionStatus=
    	 	new javax.datamining.ExecutionStatus[mListStatus.size()];
    	 System.arraycopy(lArraySrc,0,lArrayExecutionStatus,0,mListStatus.size());
    	 return lArrayExecutionStatus;
    }
    
    
    /**
     * Return if the current operation has generated a warning 
     */
    public boolean containsWarning()
    {
    	for (int i = 0; i < mListStatus.size(); i++) 
    	{
			ExecutionStatus lStatus=(ExecutionStatus)mListStatus.get(i);
		    if(lStatus.containsWarning()==true)
		    	return true;			
    	}
    	
    	return false;
    }
    
    
    
    /**
     * Add an executionSTatus status.
     */
    public void addStatus(ExecutionState iExecutionState)
    {
    	mListStatus.add(new ExecutionStatus(iExecutionState));
    	
    	// Each executing status restarts the clock, so durations run from the most recent one.
    	if(iExecutionState.equals(ExecutionState.executing)==true)
			mStartTime=System.currentTimeMillis();

    }

    
    /**
     * Add an executionSTatus status.
     */
    public void addStatus(ExecutionStatus iExecutionStatus)
    {
    	mListStatus.add(iExecutionStatus);
    	
    	if(iExecutionStatus.getState().equals(ExecutionState.executing)==true)
			mStartTime=System.currentTimeMillis();

    }


	/**
	 * Return <I>true</I> if the task has reached a final state during execution
	 *
	 */
    public boolean isTaskTerminated()
    {
    	// Only success, error and terminated are final; terminating is not.
    	ExecutionState lExecutionState=getLatestStatus().getState();
    	if(lExecutionState.equals(ExecutionState.success)==false &&
    			lExecutionState.equals(ExecutionState.error)==false && 
    			lExecutionState.equals(ExecutionState.terminated)==false)
    	{
    		return false;
    	}
    	
    	return true;
    	
    }

}
