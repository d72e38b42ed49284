package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification;

import com.cynotix.DefaultJDMImpl.javax.datamining.modeldetail.feedforwardneuralnet.NeuralNetworkModelDetail;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.SupervisedModel;
import com.cynotix.JDMHelper.javax.datamining.data.CategorySet;
import com.cynotix.JDMHelper.javax.datamining.modeldetail.svm.SVMModelDetail;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestMetrics;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationTestMetrics;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ConfusionMatrix;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ReceiverOperatingCharacterics;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.algorithm.feedforwardneuralnet.ActivationFunction;
import javax.datamining.base.ModelDetail;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.CategoryProperty;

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
		Double lAccuracy = new Double(.45);
		String lPositiveTargetValue = "1";
		String lNegativeTargetValue = "0";

		// Categories are added negative "0" first, then positive "1".
		CategorySet lCategorySet = new CategorySet(AttributeDataType.stringType);
		lCategorySet.addCategory(lNegativeTargetValue, CategoryProperty.valid);
		lCategorySet.addCategory(lPositiveTargetValue, CategoryProperty.valid);
		// The four counts are, in order, (0,0), (0,1), (1,0) and (1,1).
		ConfusionMatrix lConfusMatrix = new ConfusionMatrix(lPositiveTargetValue, lNegativeTargetValue,
			lCategorySet, 100, 200, 300, 400);

		Lift lLift = new Lift();

		// Entry i of every list belongs to threshold i (0.1, 0.2 and 0.3).
		List lProbabiliesThresholdList = new Vector();
		lProbabiliesThresholdList.add(new Double(.1));
		lProbabiliesThresholdList.add(new Double(.2));
		lProbabiliesThresholdList.add(new Double(.3));
		List lTruePositivesList = new Vector();
		lTruePositivesList.add(new Long(10));
		lTruePositivesList.add(new Long(20));
		lTruePositivesList.add(new Long(30));
		List lTrueNegativesList = new Vector();
		lTrueNegativesList.add(new Long(10));
		lTrueNegativesList.add(new Long(20));
		lTrueNegativesList.add(new Long(30));
		List lFalsePositivesList = new Vector();
		lFalsePositivesList.add(new Long(10));
		lFalsePositivesList.add(new Long(20));
		lFalsePositivesList.add(new Long(30));
		List lFalseNegativesList = new Vector();
		lFalseNegativesList.add(new Long(10));
		lFalseNegativesList.add(new Long(20));
		lFalseNegativesList.add(new Long(30));
		List lHitRatesList = new Vector();
		lHitRatesList.add(new Double(.5));
		lHitRatesList.add(new Double(.6));
		lHitRatesList.add(new Double(.7));
		List lFalseAlarmRatesList = new Vector();
		lFalseAlarmRatesList.add(new Double(.3));
		lFalseAlarmRatesList.add(new Double(.4));
		lFalseAlarmRatesList.add(new Double(.2));
		double lAreaUnderCurve = .8;

		ReceiverOperatingCharacterics lROC = new ReceiverOperatingCharacterics(lProbabiliesThresholdList,
			lTruePositivesList, lTrueNegativesList, lFalsePositivesList, lFalseNegativesList,
			lHitRatesList, lFalseAlarmRatesList, lAreaUnderCurve);
		ClassificationTestMetrics lTestMetrics = new ClassificationTestMetrics(iTestMetricsName, null,
			getConnection(), getName(), getTaskIdentifier(), iTestDataName,
			lAccuracy, lConfusMatrix, lLift, lROC);
		return lTestMetrics;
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
			buildModelDetailFeedForwardNeuralNet();
		}
	}

	/**
	 * Builds 3 layers of 4 neurons each, with every neuron given the value 0.456.
	 */
	private void buildModelDetailFeedForwardNeuralNet() throws JDMException {
		NeuralNetworkModelDetail lModelDetail = new NeuralNetworkModelDetail();

		// Define the different layers.
		int lLayersCount = 3;
		int lNeuronesPerLayerCount = 4;
		for(int lLayerIdIdx = 0; lLayerIdIdx < lLayersCount; lLayerIdIdx++) {
			int lMyLayerId = lModelDetail.addLayer(ActivationFunction.systemDefault);
			for(int lNeuroneIdIdx = 0; lNeuroneIdIdx < lNeuronesPerLayerCount; lNeuroneIdIdx++) {
				lModelDetail.addNeurone(lMyLayerId, 0.456);
			}
		}

		// all the layer identifier
		int[] lLayersIds = lModelDetail.getLayerIdentifiers();

		// Connects every neuron of a layer to every neuron of the next layer.
		for(int lLayerIdIdx = 0; lLayerIdIdx < lLayersIds.length - 1; lLayerIdIdx++) {
			int lParentLayerId = lLayersIds[lLayerIdIdx];
			int lChildLayerId = lLayersIds[lLayerIdIdx + 1];

			int[] lParentNeuronesId = lModelDetail.getNeuronIdentifiers(lParentLayerId);
			int[] lChildNeuronesId = lModelDetail.getNeuronIdentifiers(lChildLayerId);
			for(int lParentIdx = 0; lParentIdx < lParentNeuronesId.length; lParentIdx++) {
				for(int lChildIdx = 0; lChildIdx < lChildNeuronesId.length; lChildIdx++) {
					// 0.0 from the first layer to the second and 0.2 from the second to the third.
					lModelDetail.setWeight(lParentLayerId, lParentNeuronesId[lParentIdx],
						lChildNeuronesId[lChildIdx], lLayerIdIdx * 0.2);
				}
			}
		}

		// Assigned only after all weights are set.
		mModelDetail = lModelDetail;
	}

	/**
	 * Can be null; see buildModelDetail.
	 */
	public ModelDetail getModelDetail() {
		return mModelDetail;
	}

}
