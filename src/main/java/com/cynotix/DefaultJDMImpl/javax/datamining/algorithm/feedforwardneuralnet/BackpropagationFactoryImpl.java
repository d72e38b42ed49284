package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.feedforwardneuralnet;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.Factory;

import javax.datamining.JDMException;
import javax.datamining.algorithm.feedforwardneuralnet.BackpropagationFactory;

public class BackpropagationFactoryImpl extends Factory implements
		BackpropagationFactory {
	private Connection mConnection;

	public BackpropagationFactoryImpl(Connection iConnection) {
		this.mConnection = iConnection;
	}

	/**
	 * Create an empty instance of the Backpropagation object. When using this
	 * method, the caller must set all required parameters of the object.
	 * 
	 */
	public javax.datamining.algorithm.feedforwardneuralnet.Backpropagation create()
			throws JDMException {
		// Each call returns a new object whose learning rate and momentum are already 0.1, so it
		// can be used without calling any setter.
		return new Backpropagation();
	}
}
