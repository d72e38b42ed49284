/*
 * Stateless base class for learning algorithms; Backpropagation extends it to carry its
 * parameters.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.feedforwardneuralnet;

public class LearningAlgorithm implements
		javax.datamining.algorithm.feedforwardneuralnet.LearningAlgorithm {

	public LearningAlgorithm() {
	}

}
