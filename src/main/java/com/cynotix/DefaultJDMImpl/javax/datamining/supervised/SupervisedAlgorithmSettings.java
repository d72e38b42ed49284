package com.cynotix.DefaultJDMImpl.javax.datamining.supervised;

import com.cynotix.JDMHelper.javax.datamining.base.AlgorithmSettings;

import javax.datamining.MiningAlgorithm;

/**
 * <code>SupervisedAlgorithmSettings</code> is the base class of the algorithm-specific settings
 * used to build supervised models (classification and regression).
 * Each implementation class defines <code>getMiningAlgorithm</code> and sensible defaults for its
 * data members in its default constructor.
 */
public abstract class SupervisedAlgorithmSettings extends AlgorithmSettings
													implements javax.datamining.supervised.SupervisedAlgorithmSettings{

	/**
	 * Get the mining algorithm.
	 * This method must be defined by each supervised algorithm implementation
	 * to return the mining algorithm that is encapsulated by the
	 * AlgorithmSettings object.
	 *
	 * @return MiningAlgorithm
	 */
	public abstract MiningAlgorithm getMiningAlgorithm();

}
