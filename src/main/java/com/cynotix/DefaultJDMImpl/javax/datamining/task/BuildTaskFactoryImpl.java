/*
 * Factory that produces this package's build tasks and logical data factory in place of the
 * helper's generic ones. It also answers capability queries from a fixed rule instead of per
 * algorithm.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.task;

import com.cynotix.JDMHelper.javax.datamining.data.LogicalDataFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.MiningFunction;
import javax.datamining.task.BuildTaskCapability;

public class BuildTaskFactoryImpl extends com.cynotix.JDMHelper.javax.datamining.task.BuildTaskFactoryImpl{

	public BuildTaskFactoryImpl(Connection iConnection) {
		super(iConnection);
	}

	/**
	 * The connection is passed on unchanged, and the BuildTask constructor requires it to be the
	 * default implementation's Connection.
	 */
	@Override
	protected com.cynotix.JDMHelper.javax.datamining.task.BuildTask doCreateBuildTask(String iName, String iModelDescription, String iFctSettingName, String iModelName, String iBuilDataName, String iApplicationName, String iValidationDataName, Connection iConnection) throws JDMException {
		return new BuildTask(iName, iModelDescription, iFctSettingName, iModelName, iBuilDataName, iApplicationName, iValidationDataName, iConnection);
	}

	@Override
	protected LogicalDataFactoryImpl doCreateLogicalDataFactory(Connection iConnection) {
		return new com.cynotix.DefaultJDMImpl.javax.datamining.data.LogicalDataFactoryImpl(iConnection);
	}

	/**
	 * A null mining function or null capability throws JDMIllegalArgumentException code 1502. The
	 * algorithm is never examined, so it may be null. The dataMapping capability is reported as
	 * unsupported and every other capability as supported. For example, (classification, any
	 * algorithm, dataMapping) gives false.
	 */
	@Override
	public boolean supportsCapability(MiningFunction iMiningFunction, MiningAlgorithm iMiningAlgorithm, BuildTaskCapability iBuildTaskCapability) {

		if(iMiningFunction == null)
		{
			throw new JDMIllegalArgumentException(1502, "The required argument MiningFunction is null. Supply a non-null value.");
		}
		if(iBuildTaskCapability == null)
		{
			throw new JDMIllegalArgumentException(1502, "The required argument BuildTaskCapability is null. Supply a non-null value.");
		}
		if(iBuildTaskCapability.equals(BuildTaskCapability.dataMapping))
			return false;
		else
			return true;
	}

}
