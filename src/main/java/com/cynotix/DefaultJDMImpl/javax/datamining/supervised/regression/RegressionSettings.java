/*
 * Concrete regression build settings that add no state of their own. Each constructor forwards to
 * the helper-layer RegressionSettings, covering creation by name, copying with new logical data,
 * and full field-by-field construction. create rebuilds an instance from a LoadingContext by
 * reading the name first and then letting load restore the rest. The two logical-data setters
 * route to the inherited default setters.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.base.AlgorithmSettings;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.Persistence.LoadingContext;

import java.util.Hashtable;

import javax.datamining.JDMException;
import javax.datamining.base.BuildSettings;

public class RegressionSettings extends com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettings {

	public RegressionSettings(String iName, Connection iConnection) {
		super(iName, iConnection);
	}

	public RegressionSettings(BuildSettings iSettings, LogicalData iLogicalData,
			String iLogicalDataName) throws JDMException {
		super(iSettings, iLogicalData, iLogicalDataName);
	}

	public RegressionSettings(String iName, String iDescription, LogicalData iLogicalData,
			String iLogicalDataName, Hashtable iUsages, Hashtable iWeights,
			Hashtable iOutlierIds, Hashtable iOutlierTreats, AlgorithmSettings iAlgorithmSettings,
			Connection iConnection, String iWeightAttributeName, String iTargetAttributeName) {
		super(iName, iDescription, iLogicalData, iLogicalDataName, iUsages, iWeights,
				iOutlierIds, iOutlierTreats, iAlgorithmSettings, iConnection, iWeightAttributeName, 
				iTargetAttributeName);
	}

	public RegressionSettings(RegressionSettings iSettings, LogicalData iLogicalData,
			String iLogicalDataName) throws JDMException {
		super(iSettings, iLogicalData, iLogicalDataName);
	}

	public RegressionSettings(RegressionSettings iSettings) {
		super(iSettings);
	}

	public static RegressionSettings create(LoadingContext iLoadingContext, 
			                                    Connection iConnection) {
		// The name is read before construction because the constructor needs it; load then
		// restores the remaining state onto the new object.
		String lName = iLoadingContext.load("name");
		RegressionSettings lRegressionSettings = 
			new RegressionSettings(lName, iConnection);
		lRegressionSettings.load(iLoadingContext);
		return lRegressionSettings;
	}

	public void setLogicalDataName(String iName) throws JDMException{
		defaultSetLogicalDataName(iName);
	}

	/**
	 * Both setters delegate directly to the inherited defaults, so any checking of the name or the
	 * data is done by defaultSetLogicalData and defaultSetLogicalDataName.
	 */
	public void setLogicalData(LogicalData iLogicalData) throws JDMException {
		defaultSetLogicalData(iLogicalData);
	}

	
}
