/*
 * Factory that produces this package's RegressionSettings through the base factory's
 * doCreateRegressionSettings hook and answers capability queries. Any non-null regression
 * capability is reported as supported, whether or not an algorithm is given.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;

/**
 * Default implementation of <code>RegressionSettingsFactory</code> JDM 
 * interface.
 */
public class RegressionSettingsFactoryImpl 
  	extends com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettingsFactoryImpl {

	/**
	 * Creates an <code>RegressionSettingsFactoryImpl</code> instance.
	 */
	public RegressionSettingsFactoryImpl(Connection iConnection) {
		super(iConnection);
	}

	protected javax.datamining.supervised.regression.RegressionSettings doCreateRegressionSettings(
			String iName, Connection iConnection) throws JDMException {
		return new RegressionSettings(iName, iConnection);
	}

	public boolean 
	supportsCapability(javax.datamining.supervised.regression.RegressionCapability iCapability) {
		// A null capability is rejected with error code 1502; every other capability returns true.
		if (iCapability == null) {
			throw new JDMIllegalArgumentException(1502,
		    "The required argument iCapability is null. Supply a non null value.");
		}
		return true;
	}

	public boolean supportsCapability(
			javax.datamining.MiningAlgorithm iMiningAlgorithm,
			javax.datamining.supervised.regression.RegressionCapability iRegressionCapability) {
		// The capability is null-checked before the algorithm reaches isRegressionAlgorithm. The
		// answer then comes from the single-argument overload, which always returns true for a
		// non-null capability.
		if (iRegressionCapability == null) {
			throw new JDMIllegalArgumentException(1502,
		    "The required argument iRegressionCapability is null. Supply a non null value.");
		}
		isRegressionAlgorithm(iMiningAlgorithm);    	
		return supportsCapability(iRegressionCapability);
	}

}
