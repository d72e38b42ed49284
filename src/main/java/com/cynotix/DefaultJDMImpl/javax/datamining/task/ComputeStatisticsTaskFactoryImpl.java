/*
 * Factory that builds this package's statistics tasks and reports no compute-statistics
 * capabilities.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.task;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.task.ComputeStatisticsTaskCapability;

public class ComputeStatisticsTaskFactoryImpl
	extends com.cynotix.JDMHelper.javax.datamining.task.ComputeStatisticsTaskFactoryImpl {

	public ComputeStatisticsTaskFactoryImpl(Connection iConnection) {
		super(iConnection);
	}

	/**
	 * Creates a task from only the physical data name and connection, so it carries no name,
	 * description or logical data name.
	 */
	@Override
	protected javax.datamining.task.ComputeStatisticsTask doCreateComputeStatisticsTask(String iPhysicalDataName, Connection iConnection) {
		return new ComputeStatisticsTask(iPhysicalDataName, iConnection);
	}

	/**
	 * Returns false for every capability, including null, without checking the argument.
	 */
	@Override
	public boolean supportsCapability(ComputeStatisticsTaskCapability iCapability)throws JDMException{
		return false;
	}
}
