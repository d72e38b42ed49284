package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.naivebayes;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.Factory;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.algorithm.naivebayes.NaiveBayesCapability;
import javax.datamining.algorithm.naivebayes.NaiveBayesSettingsFactory;

/**
 * This class represents a NaiveBayesSettingsFactoryImpl, which allows the
 * creation of NaiveBayesSettings.
 */
public class NaiveBayesSettingsFactoryImpl extends Factory implements	NaiveBayesSettingsFactory {

	private Connection mConnection;
	//Constructor 
	public NaiveBayesSettingsFactoryImpl(Connection iConnection)
	{
		mConnection = iConnection;
	}
	/** 
	 * Creates a new NaiveBayesSettings object that contains the settings to build
	 * a Naive Bayes model. The new NaiveBayesSettings contains default
	 * setting values.
	 * 
	 * @return javax.datamining.algorithm.naivebayes.NaiveBayesSettings
	 * @throws JDMException
	 */
	public javax.datamining.algorithm.naivebayes.NaiveBayesSettings create()
	throws JDMException {
		// Each call returns a fresh object holding the defaults, so callers never share settings
		// through this factory.
		return new NaiveBayesSettings();
	}

	/**
	 * Indicates the capability of NaiveBayes
	 * 
	 * @return boolean
	 * @see javax.datamining.algorithm.naivebayes.NaiveBayesCapability
	 */
	public boolean supportsCapability(NaiveBayesCapability iBayesCapability) {
		// Any non-null capability is reported as supported. Only null is rejected, and it uses
		// code 1502 rather than the 1504 used for out-of-range numbers.
		if(iBayesCapability == null)
		{
			throw new JDMIllegalArgumentException(1502,"The required argument iBayesCapability is null. Supply a non null value.");
		}
		else
		{
			return true;
		}

	}
}
