package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.feedforwardneuralnet;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.Factory;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.algorithm.feedforwardneuralnet.FeedForwardNeuralNetCapability;
import javax.datamining.algorithm.feedforwardneuralnet.FeedForwardNeuralNetSettingsFactory;

public class FeedForwardNeuralNetSettingsFactoryImpl extends Factory
		implements FeedForwardNeuralNetSettingsFactory {
	private Connection mConnection;

	public FeedForwardNeuralNetSettingsFactoryImpl(Connection iConnection) {
		this.mConnection = iConnection;
	}

	/**
	 * Create an empty instance of the FeedForwardNeuralNetSettings object. When
	 * using this method, the caller must set all required parameters of the
	 * FeedForwardNeuralNetSettings object.
	 * 
	 */
	public javax.datamining.algorithm.feedforwardneuralnet.FeedForwardNeuralNetSettings create()
			throws JDMException {
		// Each call returns new settings with 1000 iterations, a tolerance of 0.1, and no layers
		// or learning algorithm.
		return new FeedForwardNeuralNetSettings();
	}

	/**
	 * Check whether this configuration supports a particular algorithm
	 * capability.
	 * 
	 * @param iCapability
	 *            , The algorithm capability to be checked
	 * @return true if, and only if, this configuration supports the capability
	 * @throws JDMIllegalArgumentException
	 *             if iCapability is null
	 */
	public boolean supportsCapability(
			FeedForwardNeuralNetCapability iCapability) {
		// A null argument is an error, not a false answer.
		if (iCapability == null){
			throw new JDMIllegalArgumentException(1502, "The "
							+ "required argument iCapability is null. Supply a non null value.");}
		// Every non-null capability is reported as supported.
		return true;
	}

}
