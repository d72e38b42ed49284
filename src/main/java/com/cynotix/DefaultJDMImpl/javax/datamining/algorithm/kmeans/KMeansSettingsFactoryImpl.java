package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.kmeans;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.Factory;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.algorithm.kmeans.ClusteringDistanceFunction;
import javax.datamining.algorithm.kmeans.KMeansCapability;
import javax.datamining.algorithm.kmeans.KMeansSettingsFactory;

public class KMeansSettingsFactoryImpl extends Factory implements
		KMeansSettingsFactory {
	private Connection mConnection;

	public KMeansSettingsFactoryImpl(Connection iConnection) {
		this.mConnection = iConnection;
	}

	/**
	 * Create an empty instance of the KMeansSettings object. When using this
	 * method, the caller must set all required parameters of the KMeansSettings
	 * object.
	 * 
	 */
	public javax.datamining.algorithm.kmeans.KMeansSettings create()
			throws JDMException {
		// Returns new settings with the KMeansSettings defaults: one iteration, tolerance 0 and a
		// distance that reads back as euclidean.
		return new KMeansSettings();
	}

	/**
	 * Check whether this configuration supports a particular algorithm
	 * capability.
	 * 
	 * @param iMeansCapability
	 *            , The algorithm capability to be checked
	 * @return true if, and only if, this configuration supports the capability
	 * @throws JDMIllegalArgumentException
	 *             if iMeansCapability is null
	 */
	public boolean supportsCapability(KMeansCapability iMeansCapability) {
		// A null argument throws rather than returning false.
		if (iMeansCapability == null)
			throw new JDMIllegalArgumentException(1502, "The "
					+ "required argument iMeansCapability is null. Supply a non null value.");
		// Every non-null k-means capability is reported as supported.
		return true;
	}

	/**
	 * Check whether this configuration supports a particular distance function.
	 * 
	 * @param iDistanceFunction
	 *            , The distance function to be checked
	 * @return true if, and only if, this configuration supports the distance
	 *         function
	 * @throws JDMIllegalArgumentException
	 *             if iDistanceFunction is null
	 */

	public boolean supportsCapability(
			ClusteringDistanceFunction iDistanceFunction) {

		if (iDistanceFunction == null)
			throw new JDMIllegalArgumentException(1502, "The "
					+ "required argument iDistanceFunction is null. Supply a non null value.");
		// systemDefault is reported as unsupported, even though KMeansSettings reads it back as
		// euclidean; every other non-null function counts as supported.
		if (iDistanceFunction.equals(ClusteringDistanceFunction.systemDefault))
			return false;
		return true;
	}
}
