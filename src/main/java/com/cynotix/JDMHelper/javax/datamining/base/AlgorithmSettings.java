package com.cynotix.JDMHelper.javax.datamining.base;

import javax.datamining.MiningAlgorithm;
import javax.datamining.VerificationReport;

/**
 * Base class for algorithm-specific settings. Subclasses give the algorithm they hold and may
 * check their values in verify.
 */
public abstract class AlgorithmSettings implements javax.datamining.base.AlgorithmSettings {

	/**
	 * Default verification: no problem found.
	 * @return null
	 */
	public VerificationReport verify() {
		// Null means no problem; subclasses that check their values return a report instead.
		return null;
	}

	/**
	 * @return the mining algorithm these settings are for
	 */
	public abstract MiningAlgorithm getMiningAlgorithm();
}
