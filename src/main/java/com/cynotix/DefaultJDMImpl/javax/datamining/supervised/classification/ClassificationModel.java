package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.SupervisedModel;
import com.cynotix.JDMHelper.javax.datamining.modeldetail.svm.SVMModelDetail;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestMetrics;

import java.util.Hashtable;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.base.ModelDetail;

/**
 * Classification model whose metrics are fixed values and whose detail depends only on the mining
 * algorithm.
 */
public class ClassificationModel
	extends SupervisedModel
											implements javax.datamining.supervised.classification.ClassificationModel {

	private ModelDetail mModelDetail;

	public ClassificationModel(final String iTaskId,
							String iName,
							com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationSettings iClassificationSettings,
							Connection iConnection,
							final String iApplicationName,
							String iTargetName) throws JDMException {
		super(iTaskId, iName, iClassificationSettings, iConnection, iApplicationName,
			iTargetName);
		// Runs after super(...), so it reads the algorithm given by the build settings.
		buildModelDetail();
	}

	/**
	 * Every call builds a new metrics object with the same values as ClassificationTestMetricsTask
	 * (accuracy 0.45, confusion matrix 100, 200, 300, 400, the default lift and a three-threshold
	 * ROC), whatever the test data; iTestMetricsOption is not read.
	 */
	protected TestMetrics getTestMetrics(String iTestMetricsName, String iTestDataName, Hashtable iTestMetricsOption) throws JDMException {
		return ClassificationTestMetricsTask.buildTestMetrics(iTestMetricsName, getConnection(), getName(),
			getTaskIdentifier(), iTestDataName);
	}

	protected void setSpecificsMiningFunctionData() throws JDMException {

	}

	/**
	 * The previous detail is cleared first, so with no algorithm, or one other than
	 * svmClassification or feedForwardNeuralNet, getModelDetail returns null.
	 */
	private void buildModelDetail() throws JDMException {
		mModelDetail = null;

		if (getMiningAlgorithm() == null) {
			return ;
		}

		if (getMiningAlgorithm().equals(MiningAlgorithm.svmClassification)) {
			mModelDetail = new SVMModelDetail(false, 3, 3, 6);
		} else if (getMiningAlgorithm().equals(MiningAlgorithm.feedForwardNeuralNet)) {
			mModelDetail = buildModelDetailFeedForwardNeuralNet();
		}
	}

	/**
	 * Can be null; see buildModelDetail.
	 */
	public ModelDetail getModelDetail() {
		return mModelDetail;
	}

}
