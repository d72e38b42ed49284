/*
 * Computes attribute statistics for a physical data set that is looked up by name through the
 * task's connection. The task stores the data set name and a logical data name. doTask fetches the
 * data set and calls the subclass hook doBuildAttributeStatisticsSet only when that set has no
 * statistics yet.
 */
package com.cynotix.JDMHelper.javax.datamining.task;

import com.cynotix.JDMHelper.javax.datamining.base.Task;
import com.cynotix.JDMHelper.javax.datamining.data.PhysicalDataSet;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;

public abstract class ComputeStatisticsTask extends Task 
	implements javax.datamining.task.ComputeStatisticsTask {

	
	private String	mPhysicalDataSetName;
	private String	mLogicalDataName;


	public ComputeStatisticsTask(String	iDataSetName,
								 Connection iConnection) 
	{
		// The short form leaves the task name, description and logical data name null.
		this(null, null, iDataSetName, null, iConnection);
	}

	public ComputeStatisticsTask( 	String	iName,
									String	iDescription,
									String	iDataSetName,
									String	iLogicalDataName,
								 	Connection iConnection) 
	{

		super(iName, iDescription, iConnection);
		mPhysicalDataSetName = iDataSetName;
		mLogicalDataName = iLogicalDataName;
	}

	/**
	 * Copies the other task's names and passes on its connection reference.
	 */
	public ComputeStatisticsTask(	ComputeStatisticsTask iComputeTask)
	{
		this( iComputeTask.getName(), 
						iComputeTask.getDescription(), 
						iComputeTask.getPhysicalDataName(), 
						iComputeTask.getLogicalDataName(), 
						iComputeTask.getConnection());
	}


	public final String	getPhysicalDataName()
	{
		return mPhysicalDataSetName;
	}


	protected ExecutionState doTask() throws JDMException
	{
		PhysicalDataSet lPhyDataSet = (PhysicalDataSet)getConnection().retrieveObject(mPhysicalDataSetName, NamedObject.physicalDataSet);
		// If statistics already exist, no subclass work runs and success is returned; otherwise
		// the hook's state is returned unchanged.
		if (lPhyDataSet.getAttributeStatistics() == null)
		{
			return doBuildAttributeStatisticsSet(lPhyDataSet);
		}
		return ExecutionState.success;
	}

	protected abstract ExecutionState doBuildAttributeStatisticsSet(PhysicalDataSet iPhyDataSet) throws JDMException;

	/**
	 * Takes null without a check; doTask looks up whatever name is set when it runs.
	 */
	public void setPhysicalDataName(String	iPhysicalDataName)
	{
		mPhysicalDataSetName = iPhysicalDataName;
	}

	public void setLogicalDataName(String iLogicalDataName)
	{
		mLogicalDataName = iLogicalDataName;
	}

	public String getLogicalDataName()
	{
		return mLogicalDataName;
	}
}
