/*
 * Abstract factory for compute-statistics tasks that holds the connection given at construction
 * and, in create, rejects a null data name with error code 1001 before handing the name and that
 * connection to the subclass's doCreateComputeStatisticsTask.
 */
package com.cynotix.JDMHelper.javax.datamining.task;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.task.ComputeStatisticsTaskCapability;
import javax.datamining.task.ComputeStatisticsTaskFactory;

public abstract class ComputeStatisticsTaskFactoryImpl implements
		ComputeStatisticsTaskFactory {
	
	private Connection mConnection=null;
	
	public ComputeStatisticsTaskFactoryImpl(Connection iConnection) {
		this.mConnection = iConnection;
	}
	
	public abstract boolean supportsCapability(ComputeStatisticsTaskCapability iCapability) throws JDMException;

	public final javax.datamining.task.ComputeStatisticsTask create(String iPhysicalDataName) throws JDMException {
		// The check sits in the final create method, so every subclass gets it without repeating
		// it in its own hook.
		if (iPhysicalDataName==null) throw new JDMException(1001," The required argument is null. Supply a non-null value.");
		return doCreateComputeStatisticsTask(iPhysicalDataName,mConnection);
	}
	
	protected abstract javax.datamining.task.ComputeStatisticsTask doCreateComputeStatisticsTask(String iPhysicalDataName, Connection iConnection);

}
