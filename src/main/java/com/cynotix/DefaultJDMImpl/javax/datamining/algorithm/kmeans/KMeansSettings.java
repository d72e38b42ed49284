package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.kmeans;

import com.cynotix.DefaultJDMImpl.javax.datamining.clustering.ClusteringAlgorithmSettings;

import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.algorithm.kmeans.ClusteringDistanceFunction;

/**
 * k-means settings with defaults of one iteration, a tolerance of 0 and the system default
 * distance function.
 */
public class KMeansSettings extends ClusteringAlgorithmSettings implements
		javax.datamining.algorithm.kmeans.KMeansSettings {

	/**
	 * 
	 * Maximum number of iterations used during build of the model
	 * 
	 * @serial
	 */

	private Integer mNbIteration;

	private Double mMinErrorTolerance;

	/**
	 * 
	 * distance function set by the user
	 * 
	 * @serial
	 * 
	 */

	private ClusteringDistanceFunction mClusteringDistanceFunction;

	public KMeansSettings() {
		// 1 is the smallest value setMaxNumberOfIterations accepts.
		mNbIteration = new Integer(1);
		// Zero is a valid default because the setter allows values from 0 to 100 inclusive.
		mMinErrorTolerance = new Double(0);
		mClusteringDistanceFunction = ClusteringDistanceFunction.systemDefault;
	}

	public final MiningAlgorithm getMiningAlgorithm() {
		return MiningAlgorithm.kMeans;
	}

	/**
	 * Get the max number of iterations used during building of model
	 * 
	 * @return the number of iteration
	 */
	public int getMaxNumberOfIterations() {
		return this.mNbIteration.intValue();
	}

	/**
	 * Set the max number of iterations used during building of model
	 * 
	 * @param iNumberIterations
	 *            , iNumberIterations the number of iterations
	 * @throws JDMException
	 *             If iNumberIterations is not strictly positive
	 */
	public void setMaxNumberOfIterations(int iNumberIterations) {
		if (iNumberIterations < 1)
			throw new JDMIllegalArgumentException(1504,
					"The numeric argument iNumberIterations is invalid."
							+ "The value must be >=1.");
		this.mNbIteration = new Integer(iNumberIterations);
	}

	/**
	 * Get the min error tolerance
	 * 
	 * @return the min error tolerance
	 */
	public double getMinErrorTolerance() {
		return this.mMinErrorTolerance.doubleValue();
	}

	/**
	 * Set the min error tolerance
	 * 
	 * @param iMinErrorTolerance
	 *            , iMinErrorTolerance the min error tolerance
	 */
	public void setMinErrorTolerance(double iMinErrorTolerance) {
		if (iMinErrorTolerance < 0)
			throw new JDMIllegalArgumentException(1504,
					"The numeric argument iMinErrorTolerance is invalid."
							+ "The value must be >=0.");
		// The upper bound is inclusive, so 100 is accepted and 100.5 is rejected.
		if (iMinErrorTolerance > 100)
			throw new JDMIllegalArgumentException(1504,
					"The numeric argument iMinErrorTolerance is invalid."
							+ "The value must be <= 100.");
		this.mMinErrorTolerance = new Double(iMinErrorTolerance);
	}

	/**
	 * Get the distance function
	 * 
	 * @return the distance function
	 */
	public ClusteringDistanceFunction getDistanceFunction() {
		// systemDefault reads back as euclidean, so callers never see systemDefault from this
		// getter.
		if (this.mClusteringDistanceFunction
				.equals(ClusteringDistanceFunction.systemDefault))
			return ClusteringDistanceFunction.euclidean;
		else
			return this.mClusteringDistanceFunction;

	}

	/**
	 * Set the distance function
	 * 
	 * @param iDistanceFunction
	 *            , iDistanceFunction the distance function
	 */

	public void setDistanceFunction(
			ClusteringDistanceFunction iDistanceFunction) {
		// Stored as given; systemDefault is kept and translated only when read.
		this.mClusteringDistanceFunction = iDistanceFunction;
	}

}
