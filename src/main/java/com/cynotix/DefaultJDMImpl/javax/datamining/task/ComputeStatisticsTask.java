/*
 * Fills a physical data set with attribute statistics and writes it back to the repository, and
 * checks before that whether the named data exists. doBuildAttributeStatisticsSet runs
 * buildStatistics and turns any exception into an error execution state.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.task;

import com.cynotix.DefaultJDMImpl.javax.datamining.DefaultStatistics;
import com.cynotix.DefaultJDMImpl.javax.datamining.statistics.AttributeStatisticsSet;
import com.cynotix.JDMHelper.javax.datamining.data.PhysicalDataSet;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.VerificationReport;

public class ComputeStatisticsTask extends com.cynotix.JDMHelper.javax.datamining.task.ComputeStatisticsTask{

	public ComputeStatisticsTask(String iDataSetName, Connection iConnection) {
		super(iDataSetName, iConnection);
	}

	public ComputeStatisticsTask(String iName, String iDescription, String iDataSetName, String iLogicalDataName, Connection iConnection) {
		super(iName, iDescription, iDataSetName, iLogicalDataName, iConnection);
	}

	public ComputeStatisticsTask (com.cynotix.JDMHelper.javax.datamining.task.ComputeStatisticsTask iComputeTask){
		super (iComputeTask);
	}

	/**
	 * The data set must be the default implementation's PhysicalDataSet. A failing cast here is
	 * not caught and propagates as ClassCastException.
	 */
	@Override
	final protected ExecutionState doBuildAttributeStatisticsSet(PhysicalDataSet iPhyDataSet) throws JDMException {
		com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSet lPhysicalDataSet = (com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSet) iPhyDataSet;

		try {
			buildStatistics (lPhysicalDataSet);
		} catch (Exception e) {
			e.printStackTrace();
			return ExecutionState.error;
		}
		return ExecutionState.success;
	}


	private void buildStatistics (com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSet iPhysicalDataSet) throws JDMException{
		// The statistics set comes from DefaultStatistics.getStatistics(), and the shown code does
		// not read the data set's own values to produce it.
		AttributeStatisticsSet lAttributeStatisticsSet = DefaultStatistics.getStatistics();
		iPhysicalDataSet.setAttributeStatisticSet(lAttributeStatisticsSet);
		// The updated data set is saved under its own name so later lookups by that name see the
		// attached statistics.
		getConnection().saveObject(iPhysicalDataSet.getName(), iPhysicalDataSet, true);

	}

	/**
	 * Returns null when no problem is found, because the report is only created by the first
	 * addNewError call. A null physical name still goes on to the existence lookup. The logical
	 * data is checked only when a logical data name is set, and any JDMException from the lookups
	 * adds one generic error.
	 */
	public VerificationReport verify() {
		com.cynotix.JDMHelper.javax.datamining.VerificationReport lReport = null;
		if (getPhysicalDataName() == null)
			lReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport, "The physical dataname is null.");
		try {
			if (!getConnection().doesObjectExist(getPhysicalDataName(),NamedObject.physicalDataSet))
				lReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport, "The physical data does not exist in the repository.");
			if (getLogicalDataName() != null)
					if (!getConnection().doesObjectExist(getLogicalDataName(),NamedObject.logicalData) )
					lReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport, "The logical data does not exist in the repository.");
		} catch (JDMException e) {
			lReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport, "There are some problems in finidng errors in the settings.");
		}
		return lReport;
	}

	protected void doRequestStop() {
	}

}
