package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.supervised.classification.ClassificationApplyCapability;
import javax.datamining.supervised.classification.ClassificationApplyContent;

/**
 * Classification apply-settings factory that accepts any non-null apply content or capability
 * for an algorithm accepted by isClassificationAlgorithm.
 */
public class ClassificationApplySettingsFactoryImpl
			extends com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationApplySettingsFactoryImpl {
	/**
	 * Construct a ClassificationApplySettingsFactory
	 */
	public ClassificationApplySettingsFactoryImpl(Connection iConnection) {
		super(iConnection);
	}

	/**
	 * A null content is rejected with code 1502 before the algorithm is checked; once
	 * isClassificationAlgorithm returns, the answer is always true.
	 */
	public boolean supportsCapability(MiningAlgorithm iAlgorithm,
										ClassificationApplyContent iApplyContent) {
		if (iApplyContent == null) {
			throw new JDMIllegalArgumentException(1502,
				"the required argument iApplyContent is null.Supply a non null value");
		}
		isClassificationAlgorithm(iAlgorithm);
		return true;
	}

	/**
	 * Same rule as the content overload: 1502 on a null capability, otherwise true once the
	 * algorithm check returns.
	 */
	public boolean supportsCapability(MiningAlgorithm iAlgorithm,
										ClassificationApplyCapability iCapability) {
		if (iCapability == null) {
			throw new JDMIllegalArgumentException(1502,
				"the required argument iCapability is null.Supply a non null value");
		}
		isClassificationAlgorithm(iAlgorithm);
		return true;
	}

	/**
	 * Every ClassificationApplyContent value is listed, the same set for any algorithm that
	 * isClassificationAlgorithm accepts.
	 */
	public ClassificationApplyContent[] getSupportedApplyContents(MiningAlgorithm iAlgorithm)
		throws JDMException {
		isClassificationAlgorithm(iAlgorithm);
		return ClassificationApplyContent.values();
	}

}
