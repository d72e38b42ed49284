package com.cynotix.DefaultJDMImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.feedforwardneuralnet.FeedForwardNeuralNetSettings;
import com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.feedforwardneuralnet.NeuralLayerFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.association.AssociationModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.association.AssociationRule;
import com.cynotix.DefaultJDMImpl.javax.datamining.attributeimportance.AttributeImportanceModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.clustering.ClusteringModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationSettings;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression.RegressionModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression.RegressionSettings;
import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.association.AssociationSettings;
import com.cynotix.JDMHelper.javax.datamining.association.Itemset;
import com.cynotix.JDMHelper.javax.datamining.association.RulesFilter;
import com.cynotix.JDMHelper.javax.datamining.attributeimportance.AttributeImportanceSettings;
import com.cynotix.JDMHelper.javax.datamining.base.BuildSettings;
import com.cynotix.JDMHelper.javax.datamining.base.Model;
import com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringSettings;
import com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringSignatureAttribute;
import com.cynotix.JDMHelper.javax.datamining.clustering.SimilarityMatrix;
import com.cynotix.JDMHelper.javax.datamining.clustering.SimilarityMatrixFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.data.CategorySet;
import com.cynotix.JDMHelper.javax.datamining.data.CategorySetFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalDataFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.data.SignatureAttribute;
import com.cynotix.JDMHelper.javax.datamining.modeldetail.feedforwardneuralnet.NeuralNetworkModelDetail;
import com.cynotix.JDMHelper.javax.datamining.modeldetail.svm.SVMModelDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;
import javax.datamining.SortOrder;
import javax.datamining.algorithm.feedforwardneuralnet.LearningAlgorithm;
import javax.datamining.algorithm.feedforwardneuralnet.NeuralLayer;
import javax.datamining.association.RuleComponentOption;
import javax.datamining.association.RuleProperty;
import javax.datamining.base.AlgorithmSettings;
import javax.datamining.clustering.AttributeComparisonFunction;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.CategoryProperty;
import javax.datamining.data.PhysicalAttribute;
import javax.datamining.data.PhysicalDataSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Builds a model of each mining function as a caller does: settings from the connection's
 * factories, a BuildTask run by name through the connection, the model read back by name.
 */
public class BuildTest {

	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	private Connection mConnection;

	@Before
	public void setUp() throws Exception {
		mConnection = TestSupport.connect();
		TestSupport.saveDataSet(mConnection, "adult", mFolder.getRoot());
	}

	// Calls create() on the factory of that name.
	private Object create(String iFactoryName) throws Exception {
		Object lFactory = mConnection.getFactory(iFactoryName);
		assertNotNull(iFactoryName, lFactory);
		return lFactory.getClass().getMethod("create").invoke(lFactory);
	}

	private BuildSettings settings(String iFactoryName, String iAlgorithmFactoryName) throws Exception {
		BuildSettings lSettings = (BuildSettings) create(iFactoryName);
		lSettings.setAlgorithmSettings((AlgorithmSettings) create(iAlgorithmFactoryName));
		return lSettings;
	}

	// Verifies, builds, and gives the saved model once its signature is the data set's attributes.
	private Model build(MiningObject iSettings, String iModelName, boolean iSigned) throws Exception {
		assertNull(((BuildSettings) iSettings).verify());
		assertEquals(ExecutionState.success, TestSupport.build(mConnection, iSettings, "adult", iModelName).getLatestStatus().getState());
		Model lModel = (Model) mConnection.retrieveObject(iModelName, NamedObject.model);
		if (!iSigned) {
			assertNull(lModel.getSignature());
			return lModel;
		}
		Iterator lAttributes = ((PhysicalDataSet) mConnection.retrieveObject("adult", NamedObject.physicalDataSet)).getAttributes().iterator();
		Iterator lSigned = lModel.getSignature().getAttributes().iterator();
		while (lAttributes.hasNext()) {
			assertEquals(((PhysicalAttribute) lAttributes.next()).getName(), ((SignatureAttribute) lSigned.next()).getName());
		}
		assertTrue(!lSigned.hasNext());
		return lModel;
	}

	@Test
	public void classificationWithEachAlgorithm() throws Exception {
		String[] lFactories = {"algorithm.naivebayes.NaiveBayesSettings", "algorithm.svm.classification.SVMClassificationSettings",
				"algorithm.tree.TreeSettings", "algorithm.feedforwardneuralnet.FeedForwardNeuralNetSettings"};
		MiningAlgorithm[] lAlgorithms = {MiningAlgorithm.naiveBayes, MiningAlgorithm.svmClassification,
				MiningAlgorithm.decisionTree, MiningAlgorithm.feedForwardNeuralNet};
		for (int lIndex = 0; lIndex < lFactories.length; lIndex++) {
			ClassificationSettings lSettings = (ClassificationSettings) settings("supervised.classification.ClassificationSettings", lFactories[lIndex]);
			if (lIndex == 3) {
				FeedForwardNeuralNetSettings lNet = (FeedForwardNeuralNetSettings) lSettings.getAlgorithmSettings();
				lNet.setNeuralLayers(new NeuralLayer[] {((NeuralLayerFactoryImpl) mConnection.getFactory("algorithm.feedforwardneuralnet.NeuralLayer")).create(4)});
				lNet.setLearningAlgorithm((LearningAlgorithm) create("algorithm.feedforwardneuralnet.Backpropagation"));
			}
			lSettings.setTargetAttributeName("class");
			Hashtable lPriors = new Hashtable();
			lPriors.put(new Double(1), new Double(0.3));
			lSettings.setPriorProbabilitiesMap("class", lPriors);
			ClassificationModel lModel = (ClassificationModel) build(lSettings, "classification" + lIndex, true);
			assertSame(lAlgorithms[lIndex], lModel.getMiningAlgorithm());
			assertSame(lPriors, ((ClassificationSettings) lModel.getBuildSettings()).getPriorProbabilitiesMap("class"));
		}
		assertTrue(((ClassificationModel) mConnection.retrieveObject("classification1", NamedObject.model)).getModelDetail() instanceof SVMModelDetail);
		assertEquals(Arrays.asList(mConnection.retrieveObject("classification1", NamedObject.model)),
				new ArrayList(mConnection.retrieveModelObjects(MiningFunction.classification, MiningAlgorithm.svmClassification, null, null)));
		assertEquals(3, ((NeuralNetworkModelDetail) ((ClassificationModel) mConnection.retrieveObject("classification3", NamedObject.model)).getModelDetail()).getNumberOfLayers());

		// On logical data, verify reports a target that is missing or not categorical.
		ClassificationSettings lSettings = (ClassificationSettings) create("supervised.classification.ClassificationSettings");
		LogicalDataFactoryImpl lFactory = (LogicalDataFactoryImpl) mConnection.getFactory("data.LogicalData");
		mConnection.saveObject("adultLogical", (MiningObject) lFactory.create((PhysicalDataSet) mConnection.retrieveObject("adult", NamedObject.physicalDataSet)), false);
		lSettings.setLogicalDataName("adultLogical");
		lSettings.setTargetAttributeName("nope");
		assertEquals("The specified target doesn't exist in the logical data.", lSettings.verify().getReportText());
		lSettings.setTargetAttributeName("age");
		assertEquals("The target attribute must be a categorical attribute.", lSettings.verify().getReportText());
	}

	@Test
	public void regressionWithEachAlgorithm() throws Exception {
		String[] lFactories = {"algorithm.svm.regression.SVMRegressionSettings", "algorithm.feedforwardneuralnet.FeedForwardNeuralNetSettings"};
		for (int lIndex = 0; lIndex < lFactories.length; lIndex++) {
			RegressionSettings lSettings = (RegressionSettings) settings("supervised.regression.RegressionSettings", lFactories[lIndex]);
			lSettings.setTargetAttributeName("age");
			RegressionModel lModel = (RegressionModel) build(lSettings, "regression" + lIndex, true);
			assertEquals(0.51, lModel.getRSquared(), 0.0);
			assertTrue(lModel.getModelDetail() instanceof SVMModelDetail == (lIndex == 0));
			assertTrue(lModel.getModelDetail() instanceof NeuralNetworkModelDetail == (lIndex == 1));
		}
	}

	@Test
	public void buildRejectsABadTarget() throws Exception {
		String[][] lCases = {{"supervised.classification.ClassificationSettings", "nope"},
				{"supervised.classification.ClassificationSettings", "age"}, {"supervised.regression.RegressionSettings", "class"}};
		for (int lIndex = 0; lIndex < lCases.length; lIndex++) {
			com.cynotix.JDMHelper.javax.datamining.supervised.SupervisedSettings lSettings =
				(com.cynotix.JDMHelper.javax.datamining.supervised.SupervisedSettings) create(lCases[lIndex][0]);
			lSettings.setTargetAttributeName(lCases[lIndex][1]);
			try {
				TestSupport.build(mConnection, lSettings, "adult", "bad" + lIndex);
				fail(lCases[lIndex][1]);
			} catch (JDMException e) {
				assertEquals(1010, e.getErrorCode());
			}
			assertTrue(!mConnection.doesObjectExist("bad" + lIndex, NamedObject.model));
		}
	}

	@Test
	public void clusteringWithASimilarityMatrix() throws Exception {
		ClusteringSettings lSettings = (ClusteringSettings) settings("clustering.ClusteringSettings", "algorithm.kmeans.KMeansSettings");
		CategorySet lSet = (CategorySet) ((CategorySetFactoryImpl) mConnection.getFactory("data.CategorySet")).create(AttributeDataType.stringType);
		lSet.addCategory("Male", CategoryProperty.valid);
		lSet.addCategory("Female", CategoryProperty.valid);
		SimilarityMatrix lMatrix = (SimilarityMatrix) ((SimilarityMatrixFactoryImpl) mConnection.getFactory("clustering.SimilarityMatrix")).create(lSet);
		lMatrix.setSimilarityValue("Male", "Female", 0.2);
		lSettings.setSimilarityMatrix("sex", lMatrix);
		ClusteringModel lModel = (ClusteringModel) build(lSettings, "clustering", true);
		assertEquals(6, lModel.getNumberOfClusters());
		assertEquals(6, lModel.getRules().size());
		assertEquals(1, lModel.getNumberOfLevels());
		Iterator lIterator = lModel.getSignature().getAttributes().iterator();
		while (lIterator.hasNext()) {
			ClusteringSignatureAttribute lAttribute = (ClusteringSignatureAttribute) lIterator.next();
			boolean lIsSex = lAttribute.getName().equals("sex");
			assertEquals(lIsSex ? 1.0 : -1.0, lAttribute.getSimilarityScale(), 0.0);
			assertSame(lIsSex ? AttributeComparisonFunction.similarityMatrix : AttributeComparisonFunction.systemDetermined, lAttribute.getComparisonFunction());
		}
		// The matrix still answers its own categories.
		assertEquals(0.2, lMatrix.getValue("Female", "Male").doubleValue(), 0.0);
		assertEquals(1.0, lMatrix.getValue("Female", "Female").doubleValue(), 0.0);
	}

	@Test
	public void attributeImportance() throws Exception {
		AttributeImportanceSettings lSettings = (AttributeImportanceSettings) create("attributeimportance.AttributeImportanceSettings");
		lSettings.setTargetAttributeName("class");
		AttributeImportanceModel lModel = (AttributeImportanceModel) build(lSettings, "importance", true);
		assertEquals(15, lModel.getAttributeCount());
		assertEquals("[age, education-num]", lModel.getAttributesByRank(2, SortOrder.ascending).toString());
	}

	@Test
	public void associationRulesThroughAFilter() throws Exception {
		AssociationSettings lSettings = (AssociationSettings) settings("association.AssociationSettings", "association.AssociationRulesAlgorithmSettings");
		lSettings.setMinSupport(2.0);
		lSettings.setMinConfidence(0.5);
		lSettings.setMaxRuleLength(3);
		AssociationModel lModel = (AssociationModel) build(lSettings, "association", false);
		assertEquals(((MiningObject) mConnection.retrieveObject("associationBuild", NamedObject.task)).getObjectIdentifier(), lModel.getTaskIdentifier());
		assertEquals(2, lModel.getRules().size());
		assertEquals(4, lModel.getItemsets().size());
		// the itemsets' supports 5.0 and 2.0 reach the minimum support 2.0
		assertEquals(2, lModel.getNumberOfItemsets());

		RulesFilter lFilter = (RulesFilter) create("association.RulesFilter");
		lFilter.setMaxNumberOfRules(5);
		assertEquals(2, lModel.getRules(lFilter).size());
		lFilter.setRange(RuleProperty.confidence, 0.7, 1.0);
		assertEquals("milk", ((Itemset) ((AssociationRule) lModel.getRules(lFilter).iterator().next()).getAntecedent()).getItems()[0]);
		lFilter.setRange(RuleProperty.confidence, 0.0, 0.0);
		assertEquals(0, lModel.getRules(lFilter).size());
		lFilter.setRange(RuleProperty.confidence, 0.0, 1.0);
		lFilter.setItems(new Object[] {"coffee"}, RuleComponentOption.antecedent, true);
		lFilter.setItems(new Object[] {"sugar"}, RuleComponentOption.consequent, true);
		assertEquals(1, lModel.getRules(lFilter).size());
		// The default component is the antecedent and the consequent together.
		assertEquals("[coffee, sugar]", java.util.Arrays.asList(lFilter.getItems(RuleComponentOption.systemDefault, true)).toString());
	}
}
