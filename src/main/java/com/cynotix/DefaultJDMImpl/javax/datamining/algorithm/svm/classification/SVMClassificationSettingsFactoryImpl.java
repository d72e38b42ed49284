package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.svm.classification;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.Factory;

import javax.datamining.algorithm.svm.classification.SVMClassificationCapability;
import javax.datamining.algorithm.svm.classification.SVMClassificationSettingsFactory;

/**
 * This class represents a SVMClassificationSettingsFactory, which allows the
 * creation of SVMClassificationSettings.
 */
public class SVMClassificationSettingsFactoryImpl extends Factory implements
	SVMClassificationSettingsFactory {

	private Connection mConnection;
	//Constructor 
	public SVMClassificationSettingsFactoryImpl(Connection iConnection)
	{
		mConnection = iConnection;
	}
	/**
	  * Creates a new SVMClassificationSettings object that contains the settings
	  * for building Support Vector Machine model.
	  * 
	  * @return javax.datamining.algorithm.svm.classification.SVMClassificationSettings
	  */
	
	public javax.datamining.algorithm.svm.classification.SVMClassificationSettings create() {
		// Each call returns a new object holding the defaults. Unlike the Naive Bayes factory,
		// create declares no checked exception.
		return new SVMClassificationSettings();
	}

	/**
	 * Indicates the capability of SVM MiningAlgorithm.</p>
	 * 
	 * @return boolean
	 * @see javax.datamining.algorithm.svm.classification.SVMClassificationCapability
	 */
	public boolean supportsCapability(
			SVMClassificationCapability iClassificationCapability) {
		
		// Only these six capabilities report true, and any other value falls through to false. The
		// argument must be non-null, because equals is called on it.
		if(iClassificationCapability.equals(SVMClassificationCapability.complexityFactor) || iClassificationCapability.equals(SVMClassificationCapability.cStrategy) || iClassificationCapability.equals(SVMClassificationCapability.kernelCacheSize) || iClassificationCapability.equals(SVMClassificationCapability.polynomialDegree) || iClassificationCapability.equals(SVMClassificationCapability.standardDeviation)|| iClassificationCapability.equals(SVMClassificationCapability.tolerance))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
