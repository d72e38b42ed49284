package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.feedforwardneuralnet;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.Factory;

import javax.datamining.JDMException;
import javax.datamining.algorithm.feedforwardneuralnet.NeuralLayerFactory;

public class NeuralLayerFactoryImpl extends Factory implements
		NeuralLayerFactory {
	private Connection mConnection;

	private Integer mMaxNumberOfNodes;

	public NeuralLayerFactoryImpl(Connection iConnection) {
		// Without an explicit value the maximum number of nodes is 10.
		this(iConnection, 10);
	}

	public NeuralLayerFactoryImpl(Connection iConnection, int iMaxNumberOfNodes) {
		this.mConnection = iConnection;
		this.mMaxNumberOfNodes = new Integer(iMaxNumberOfNodes);

	}

	/**
	 * Create an empty instance of the NeuralLayer object. When using this
	 * method, the caller must set all required parameters of the NeuralLayer
	 * object.
	 * 
	 */
	public javax.datamining.algorithm.feedforwardneuralnet.NeuralLayer create(
			int iNumberOfNodes) throws JDMException {
		// The count must only be positive; the maximum from getMaxNumberOfNodes is reported
		// separately and not applied here.
		return new NeuralLayer(iNumberOfNodes);
	}

	/**
	 * Get the maximum number of nodes for a layer
	 * 
	 * @return the maximum number of nodes
	 */
	public int getMaxNumberOfNodes() {
		return this.mMaxNumberOfNodes.intValue();
	}
}
