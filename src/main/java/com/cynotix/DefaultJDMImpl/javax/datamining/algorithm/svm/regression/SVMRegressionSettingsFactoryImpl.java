package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.svm.regression;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.Factory;

import javax.datamining.algorithm.svm.regression.SVMRegressionCapability;
import javax.datamining.algorithm.svm.regression.SVMRegressionSettingsFactory;

/**
 * This class represents a SVMRegressionSettingsFactory, which allows the
 * creation of SVMRegressionSettings.
 */
public class SVMRegressionSettingsFactoryImpl extends Factory implements SVMRegressionSettingsFactory {

	private Connection mConnection;
	//Constructor 
	public SVMRegressionSettingsFactoryImpl(Connection iConnection)
	{
		mConnection = iConnection;
	}
	/**
	   * Creates a new SVMRegressionSettings object that contains the settings for
	   * building Support Vector Machine model.
	   * 
	   * @return javax.datamining.algorithm.svm.regression.SVMRegressionSettings
	   */
	  
	public javax.datamining.algorithm.svm.regression.SVMRegressionSettings create() {
     // Each call returns a new settings object holding the defaults, never a shared instance.
     return new SVMRegressionSettings();
	}

	/**
	 * Indicates the capability of SVM MiningAlgorithm.
	 * 
	 * @return boolean
	 * @see javax.datamining.algorithm.svm.regression.SVMRegressionCapability
	 */
	public boolean supportsCapability(SVMRegressionCapability iRegressionCapability) {
	
		// Seven capabilities report true: the six of the classification factory plus epsilon. Any
		// other value returns false. The argument must be non-null, because equals is called on
		// it.
		if(iRegressionCapability.equals(SVMRegressionCapability.complexityFactor) || iRegressionCapability.equals(SVMRegressionCapability.cStrategy) || iRegressionCapability.equals(SVMRegressionCapability.epsilon) || iRegressionCapability.equals(SVMRegressionCapability.kernelCacheSize) || iRegressionCapability.equals(SVMRegressionCapability.polynomialDegree)|| iRegressionCapability.equals(SVMRegressionCapability.standardDeviation)|| iRegressionCapability.equals(SVMRegressionCapability.tolerance))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
