package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.feedforwardneuralnet;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.algorithm.feedforwardneuralnet.ActivationFunction;

public class NeuralLayer implements
		javax.datamining.algorithm.feedforwardneuralnet.NeuralLayer {
	private ActivationFunction mActivationFunction;

	private Integer mNumberOfNodes;

	private Boolean mUseBias;

	/**
	 * The node count is checked first, so a count of zero or less throws before any field is set.
	 */
	public NeuralLayer(int iNumberOfNodes) throws JDMException {
		this.setNumberOfNodes(iNumberOfNodes);
		// Stored as systemDefault, which getActivationFunction reports as sign.
		mActivationFunction = ActivationFunction.systemDefault;
		mUseBias = new Boolean(false);

	}

	/**
	 * Get the number of nodes
	 * 
	 * @return the number of nodes
	 */
	public int getNumberOfNodes() {

		return mNumberOfNodes.intValue();
	}

	/**
	 * Set the number of nodes
	 * 
	 * @param iNumberOfNodes
	 *            , iNumberOfNodes the number of nodes
	 * @throws JDMException
	 *             if iNumberOfNodes is not strictly positive
	 */
	public void setNumberOfNodes(int iNumberOfNodes) {

		if (iNumberOfNodes <= 0)
			throw new JDMIllegalArgumentException(1504,
					"The numeric argument iMomentum is invalid."
							+ "The value must be between 0 and 1, inclusively.");
		mNumberOfNodes = new Integer(iNumberOfNodes);
	}

	/**
	 * Tell whether bias is used
	 * 
	 * @return if bias is used
	 */
	public boolean useBias() {
		return mUseBias.booleanValue();
	}

	/**
	 * 
	 * Set if bias is used
	 * 
	 * @param iUsedBias
	 *            , iUsedBias if bias is used
	 */
	public void useBias(boolean iUsedBias) {
		mUseBias = new Boolean(iUsedBias);
	}

	/**
	 * Get the activation function used on nodes
	 * 
	 * @return the activation function
	 */
	public ActivationFunction getActivationFunction() {

		// systemDefault is never returned: it reads back as sign, and any other stored value is
		// returned unchanged.
		if (mActivationFunction.equals(ActivationFunction.systemDefault))
			return ActivationFunction.sign;
		else
			return mActivationFunction;
	}

	/**
	 * 
	 * Set the activation function used on the node
	 *@param iActivationFunction
	 *            , iActivationFunction the activation function
	 */
	public void setActivationFunction(ActivationFunction iActivationFunction) {
		mActivationFunction = iActivationFunction;
	}
}
