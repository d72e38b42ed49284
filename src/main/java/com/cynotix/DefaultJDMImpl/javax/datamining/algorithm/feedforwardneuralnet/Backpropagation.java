package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.feedforwardneuralnet;

import javax.datamining.JDMIllegalArgumentException;

/**
 * Backpropagation settings holding a learning rate and a momentum, both starting at 0.1 and each
 * checked against its own range when set.
 */
public class Backpropagation extends LearningAlgorithm implements
		javax.datamining.algorithm.feedforwardneuralnet.Backpropagation {
	private Double mLearningRate;

	private Double mMomentum;

	public Backpropagation() {
		mLearningRate = new Double(0.1);
		mMomentum = new Double(0.1);
	}

	/**
	 * Get the learning rate. Default value: 0.1
	 * 
	 * @return the learning rate
	 */
	public double getLearningRate() {
		return mLearningRate.doubleValue();
	}

	/**
	 * Set the learning rate.
	 * 
	 * @param iLearningRate
	 *            the learning rate
	 * @throws JDMException
	 *             if iLearningRate is not between 0 and 1
	 */
	public void setLearningRate(double iLearningRate) {
		// Both ends are excluded, so 0 and 1 are rejected while 0.5 or 0.999 are accepted.
		if (iLearningRate >= 1 || iLearningRate <= 0)
			throw new JDMIllegalArgumentException(1504,
					"The numeric argument iLearningRate is invalid."
							+ "The value must be between 0 and 1.");
		mLearningRate = new Double(iLearningRate);
	}

	/**
	 * Get the momentum. Default value: 0.1
	 * 
	 * @return the momentum
	 */
	public double getMomentum() {
		return mMomentum.doubleValue();
	}

	/**
	 * Set the momentum.
	 * 
	 * @param iMomentum
	 *            the momentum
	 * @throws JDMException
	 *             if iMomentum is not between 0 and 1
	 */
	public void setMomentum(double iMomentum) {
		// Unlike the learning rate, both ends are allowed here, so 0 and 1 are accepted and only
		// values outside them throw.
		if (iMomentum > 1 || iMomentum < 0)
			throw new JDMIllegalArgumentException(1504,
					"The numeric argument iMomentum is invalid."
							+ "The value must be between 0 and 1, inclusively.");
		mMomentum = new Double(iMomentum);
	}

}
