package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.feedforwardneuralnet;

import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.SupervisedAlgorithmSettings;

import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;

/**
 * Settings for a feed-forward neural net. Iterations, tolerance and node determination have
 * defaults, but the layers and the learning algorithm start null and stay so until set.
 */
public class FeedForwardNeuralNetSettings extends
		SupervisedAlgorithmSettings implements
		javax.datamining.algorithm.feedforwardneuralnet.FeedForwardNeuralNetSettings {

	private Boolean mDetermineNumberOfNodesPerLayer;

	private javax.datamining.algorithm.feedforwardneuralnet.NeuralLayer[] mNeuralLayersArray;

	private javax.datamining.algorithm.feedforwardneuralnet.LearningAlgorithm mLearningAlgorithm;

	private Integer mNumberOfIterations;

	private Double mMinErrorTolerance;

	public FeedForwardNeuralNetSettings() {
		this.mDetermineNumberOfNodesPerLayer = new Boolean(false);
		// Stays null until setNeuralLayers is called, so getNeuralLayers can return null.
		this.mNeuralLayersArray = null;
		this.mLearningAlgorithm = null;
		this.mNumberOfIterations = new Integer(1000);
		this.mMinErrorTolerance = new Double(0.1);

	}

	public MiningAlgorithm getMiningAlgorithm() {
		return MiningAlgorithm.feedForwardNeuralNet;
	}

	/**
	 * Get the neural layers
	 * 
	 * @return the neural layers
	 */
	public javax.datamining.algorithm.feedforwardneuralnet.NeuralLayer[] getNeuralLayers() {
		// The stored array itself is returned, so changes made by the caller to its elements are
		// seen by these settings too.
		return this.mNeuralLayersArray;
	}

	/**
	 * Set the neural layers
	 * 
	 * @param iNeuralLayers
	 *            , iNeuralLayers the layers of the ffn
	 */
	public void setNeuralLayers(
			javax.datamining.algorithm.feedforwardneuralnet.NeuralLayer[] iNeuralLayers) {
		// The array is kept by reference, not copied; null is accepted and puts the settings back
		// to having no layers.
		this.mNeuralLayersArray = iNeuralLayers;
	}

	/**
	 * Get the learning algorithm
	 * 
	 * @return the learning algorithm
	 */
	public javax.datamining.algorithm.feedforwardneuralnet.LearningAlgorithm getLearningAlgorithm() {
		return this.mLearningAlgorithm;
	}

	/**
	 * Set the learning algorithm
	 * 
	 * @param iLearningAlgorithm
	 *            , iLearningAlgorithm the learning algorithm for the FFN
	 */

	public void setLearningAlgorithm(
			javax.datamining.algorithm.feedforwardneuralnet.LearningAlgorithm iLearningAlgorithm) {
		// Null is accepted and restores the unset state of the constructor.
		this.mLearningAlgorithm = iLearningAlgorithm;
	}

	/**
	 * Get the number of iterations, default value 1000
	 * 
	 * @return the max number of iterations
	 */
	public int getMaxNumberOfIterations() {
		return this.mNumberOfIterations.intValue();
	}

	/**
	 * Set the maximum number of iteration
	 * 
	 * @param iNumberOfIteration
	 *            , iNumberOfIteration the maximum number of iterations used for
	 *            building model
	 * @throws JDMException
	 *             If iNumberOfIteration is not strictly positive
	 */
	public void setMaxNumberOfIterations(int iNumberOfIteration) {

		// Zero is rejected as well as negatives, so the smallest accepted count is 1.
		if (iNumberOfIteration <= 0) {

			throw new JDMIllegalArgumentException(
					1504,
					"The numeric argument iNumberOfIteration is invalid."
							+ "The value must be >0.");
		}

		this.mNumberOfIterations = new Integer(iNumberOfIteration);
	}

	/**
	 * Get the min error tolerance, default value 0.1.
	 * 
	 * @return the min error tolerance
	 */
	public double getMinErrorTolerance() {
		return this.mMinErrorTolerance.doubleValue();
	}

	/**
	 * Set the minimum error tolerance
	 * 
	 * @param iMinErrorTolerance
	 *            , iMinErrorTolerance the minimum error tolerance
	 * @throws JDMException
	 *             If iMinErrorTolerance is not strictly positive
	 */
	public void setMinErrorTolerance(double iMinErrorTolerance) {

		// Zero is rejected and there is no upper bound here, unlike KMeansSettings, which also
		// accepts 0 but caps the value at 100.
		if (iMinErrorTolerance <= 0) {
			throw new JDMIllegalArgumentException(
					1504,
					"The numeric argument iMinErrorTolerance is invalid."
							+ "The value must be >0.");
		}

		this.mMinErrorTolerance = new Double(iMinErrorTolerance);
	}

	/**
	 * Tell whether the number of nodes must be determined during model
	 * building, default value false.
	 * 
	 * @return true if the number of nodes must be determined during model
	 *         building; false if the configuration is set by the client
	 */
	public boolean determineNumberOfNodesPerLayer() {
		return this.mDetermineNumberOfNodesPerLayer.booleanValue();
	}

	/**
	 * Indicate whether the number of nodes must be determined during model
	 * building
	 * 
	 * @param iDetermNumberOfNodes
	 *            , iDetermNumberOfNodes if true, set algorithm to determine the
	 *            number of node
	 */
	public void determineNumberOfNodesPerLayer(boolean iDetermNumberOfNodes) {
		// Stored as given; nothing here checks it against the layers or their node counts.
		this.mDetermineNumberOfNodesPerLayer = new Boolean(
				iDetermNumberOfNodes);
	}
}
