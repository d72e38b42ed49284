package com.cynotix.DefaultJDMImpl.javax.datamining.supervised;

import com.cynotix.DefaultJDMImpl.javax.datamining.base.Model;
import com.cynotix.DefaultJDMImpl.javax.datamining.modeldetail.feedforwardneuralnet.NeuralNetworkModelDetail;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestMetrics;

import java.util.Hashtable;

import javax.datamining.JDMException;
import javax.datamining.algorithm.feedforwardneuralnet.ActivationFunction;
import javax.datamining.base.BuildSettings;

/**
 * Model built to predict a target attribute. It also records the name of that target, and its
 * subclasses compute the test metrics of the model.
 */
public abstract class SupervisedModel extends Model implements javax.datamining.supervised.SupervisedModel {

	private String mTargetName;

	public SupervisedModel(String iTaskId,
			String iName,
			BuildSettings iSettings,
			Connection iConnection,
			String iApplicationName,
			String iTargetName) throws JDMException {
		super(iTaskId, iName, iSettings, iConnection, iApplicationName);
		// The target name is stored as given, with no null check here.
		mTargetName = iTargetName;
	}

	public final String getTargetAttributeName() {
		return mTargetName;
	}

	/**
	 * Tests the model on the data 'iTestDataName' and returns the metrics named 'iTestMetricsName'.
	 * The metrics are not saved here; the test tasks save them under their own name.
	 * Note the order: the test data name comes first here and second in getTestMetrics.
	 *
	 * @param iTestDataName the name of the test data.
	 * @param iTestMetricsName the name of the resulting test metrics.
	 * @param iTestMetricsOption the metrics to compute, or null.
	 * @return the test metrics
	 */
	public TestMetrics testIntenalModel(String iTestDataName, String iTestMetricsName,
			Hashtable iTestMetricsOption) throws JDMException {
		return getTestMetrics(iTestMetricsName, iTestDataName, iTestMetricsOption);
	}

	/**
	 * Template Method overridden by each supervised model: builds the test metrics object of the
	 * model.
	 */
	protected abstract TestMetrics getTestMetrics(String iTestMetricsName, String iTestDataName,
			Hashtable iTestMetricsOption) throws JDMException;

	/**
	 * Builds the neural network detail of the supervised models: 3 layers of 4 neurons each, with
	 * every neuron given the value 0.456.
	 */
	protected final NeuralNetworkModelDetail buildModelDetailFeedForwardNeuralNet() throws JDMException {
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
		
		// define the weight with two cyclic loops.
		for(int lLayerIdIdx = 0; lLayerIdIdx < lLayersIds.length - 1; lLayerIdIdx++) {
			// the parent layer.
			int lParentLayerId = lLayersIds[lLayerIdIdx];
			
			// Get the next layer.
			int lChildLayerId = lLayersIds[lLayerIdIdx + 1];
			
			// Connects every parent neuron to every child neuron of the next layer: 4 x 4 = 16
			// weights per layer pair, 32 in all.
			int[] lParentNeuronesId = lModelDetail.getNeuronIdentifiers(lParentLayerId);
			int[] lChildNeuronesId = lModelDetail.getNeuronIdentifiers(lChildLayerId);
			for(int lParentIdx = 0; lParentIdx < lParentNeuronesId.length; lParentIdx++) {
				for(int lChildIdx = 0; lChildIdx < lChildNeuronesId.length; lChildIdx++) {
					int lParentNeuroneId = lParentNeuronesId[lParentIdx];
					int lChildNeuroneId = lChildNeuronesId[lChildIdx];
					// The weight depends only on the parent layer's position, 0.0 from the first
					// layer to the second and 0.2 from the second to the third.
					lModelDetail.setWeight(lParentLayerId, lParentNeuroneId, lChildNeuroneId, lLayerIdIdx * 0.2);
				}
			}
		}

		return lModelDetail;
	}
}
