/*
 * Answers apply-content queries for regression models on a connection, passing the algorithm to
 * the inherited isRegressionAlgorithm before answering; for any algorithm that gets through, every
 * RegressionApplyContent is reported as supported.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMIllegalArgumentException;

public class RegressionApplySettingsFactoryImpl
			extends com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionApplySettingsFactoryImpl {
	/**
	 * Construct a RegressionApplySettingFactory
	 */
	public RegressionApplySettingsFactoryImpl(Connection iConnection) {
		super(iConnection);
	}
		
	public boolean supportsCapability(javax.datamining.MiningAlgorithm iAlgorithm, 
														javax.datamining.supervised.regression.RegressionApplyContent iContent) {
		// A null content is rejected with error code 1502 before the algorithm is examined; any
		// non-null content then yields true.
		if (iContent == null) {
			throw new JDMIllegalArgumentException(1502, 
		    	"the required argument iContent is null.Supply a non null value");
		}
		isRegressionAlgorithm(iAlgorithm);    	
		return true;
	}
	
	public javax.datamining.supervised.regression.RegressionApplyContent[] getSupportedApplyContents(
		javax.datamining.MiningAlgorithm iAlgorithm) {
		isRegressionAlgorithm(iAlgorithm);
		// values() returns every RegressionApplyContent constant, so no content is filtered out
		// per algorithm.
		return javax.datamining.supervised.regression.RegressionApplyContent.values();
	}

}
