package com.cynotix.DefaultJDMImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationTestMetricsTaskFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression.RegressionTestMetricsTaskFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringApplySettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringSettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.data.PhysicalDataRecord;
import com.cynotix.JDMHelper.javax.datamining.data.PhysicalDataRecordFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.data.PhysicalDataSet;
import com.cynotix.JDMHelper.javax.datamining.supervised.SupervisedSettings;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationApplySettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationSettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationTestMetrics;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationTestTaskFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ConfusionMatrix;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.Lift;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ReceiverOperatingCharacterics;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionApplySettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionTestMetrics;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionTestTaskFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.task.ComputeStatisticsTaskFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.task.apply.DataSetApplyTaskFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.task.apply.RecordApplyTask;
import com.cynotix.JDMHelper.javax.datamining.task.apply.RecordApplyTaskFactoryImpl;

import java.io.File;
import java.nio.file.Files;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Apply, test, test-metrics and compute-statistics tasks, each made by its factory, saved and run
 * by name through the connection.
 */
public class ApplyTestTasksTest {

	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	private Connection mConnection;

	@Before
	public void setUp() throws Exception {
		mConnection = TestSupport.connect();
		TestSupport.saveDataSet(mConnection, "adult", mFolder.getRoot());
	}

	private Object factory(String iName) throws JDMException {
		return mConnection.getFactory(iName);
	}

	/** Builds iModel on "adult" with classification settings on "class", or regression on "age". */
	private void buildSupervised(String iModel, boolean iClassification) throws JDMException {
		SupervisedSettings lSettings = iClassification
			? (SupervisedSettings) ((ClassificationSettingsFactoryImpl) factory("supervised.classification.ClassificationSettings")).create()
			: (SupervisedSettings) ((RegressionSettingsFactoryImpl) factory("supervised.regression.RegressionSettings")).create();
		lSettings.setTargetAttributeName(iClassification ? "class" : "age");
		assertEquals(ExecutionState.success, TestSupport.build(mConnection, lSettings, "adult", iModel).getLatestStatus().getState());
	}

	private void saveRegressionApplySettings() throws JDMException {
		mConnection.saveObject("rApply", (MiningObject) ((RegressionApplySettingsFactoryImpl) factory("supervised.regression.RegressionApplySettings")).create(), true);
	}

	private ExecutionState run(Object iTask, String iName) throws JDMException {
		mConnection.saveObject(iName, (MiningObject) iTask, true);
		return mConnection.execute(iName).getLatestStatus().getState();
	}

	/** Runs a task that must throw; its handle must end in error. Gives the exception's code. */
	private int failure(Object iTask, String iName) throws JDMException {
		mConnection.saveObject(iName, (MiningObject) iTask, true);
		try {
			mConnection.execute(iName);
			fail(iName + " ran");
		} catch (JDMException e) {
			assertEquals(ExecutionState.error, mConnection.getLastExecutionHandle(iName).getLatestStatus().getState());
			return e.getErrorCode();
		}
		return 0;
	}

	@Test
	public void dataSetApplyWritesTheOutputForEachApplySettings() throws Exception {
		buildSupervised("cModel", true);
		buildSupervised("rModel", false);
		TestSupport.build(mConnection, (MiningObject) ((ClusteringSettingsFactoryImpl) factory("clustering.ClusteringSettings")).create(), "adult", "kModel");
		mConnection.saveObject("cApply", (MiningObject) ((ClassificationApplySettingsFactoryImpl) factory("supervised.classification.ClassificationApplySettings")).create(), true);
		saveRegressionApplySettings();
		mConnection.saveObject("kApply", (MiningObject) ((ClusteringApplySettingsFactoryImpl) factory("clustering.ClusteringApplySettings")).create(), true);
		DataSetApplyTaskFactoryImpl lFactory = (DataSetApplyTaskFactoryImpl) factory("task.apply.DataSetApplyTask");
		String[] lModels = {"cModel", "rModel", "kModel"};
		String[] lSettings = {"cApply", "rApply", "kApply"};
		for (int lIndex = 0; lIndex < lModels.length; lIndex++) {
			File lOutput = new File(mFolder.getRoot(), lModels[lIndex] + ".out");
			assertEquals(lModels[lIndex], ExecutionState.success,
				run(lFactory.create("adult", lModels[lIndex], lSettings[lIndex], lOutput.toURI().toString()), lModels[lIndex] + "Apply"));
			assertEquals(5, Files.readAllBytes(lOutput.toPath()).length);
		}
	}

	@Test
	public void recordApplySetsTheScoresOnTheOutputRecord() throws Exception {
		buildSupervised("rModel", false);
		saveRegressionApplySettings();
		RecordApplyTask lTask = (RecordApplyTask) ((RecordApplyTaskFactoryImpl) factory("task.apply.RecordApplyTask"))
			.create(((PhysicalDataRecordFactoryImpl) factory("data.PhysicalDataRecord")).create(), "rModel", "rApply");
		assertEquals(ExecutionState.success, run(lTask, "recordApply"));
		PhysicalDataRecord lOutput = (PhysicalDataRecord) lTask.getOutputRecord();
		assertEquals(new Double(5.5), lOutput.getValue("kx_score"));
		assertEquals(new Double(5.5), lOutput.getValue("kx_probability"));
	}

	@Test
	public void testTasksSaveTheModelsMetrics() throws Exception {
		buildSupervised("cModel", true);
		buildSupervised("rModel", false);
		assertEquals(ExecutionState.success, run(((ClassificationTestTaskFactoryImpl) factory("supervised.classification.ClassificationTestTask"))
			.create("adult", "cModel", "cMetrics"), "cTest"));
		ClassificationTestMetrics lClassification = (ClassificationTestMetrics) mConnection.retrieveObject("cMetrics", NamedObject.testMetrics);
		assertEquals("cModel", lClassification.getModelName());
		assertEquals("adult", lClassification.getTestDataName());
		assertEquals(new Double(.45), lClassification.getAccuracy());
		assertEquals(ExecutionState.success, run(((RegressionTestTaskFactoryImpl) factory("supervised.regression.RegressionTestTask"))
			.create("adult", "rModel", "rMetrics"), "rTest"));
		RegressionTestMetrics lRegression = (RegressionTestMetrics) mConnection.retrieveObject("rMetrics", NamedObject.testMetrics);
		assertEquals("rModel", lRegression.getModelName());
		assertEquals("adult", lRegression.getTestDataName());
		assertEquals(new Double(61.0), lRegression.getMeanAbsoluteError());
		assertEquals(new Double(0.52), lRegression.getRSquared());
	}

	@Test
	public void testMetricsTasksSaveTheirMetrics() throws Exception {
		assertEquals(ExecutionState.success, run(((ClassificationTestMetricsTaskFactoryImpl) factory("supervised.classification.ClassificationTestMetricsTask"))
			.create("applied", "class", "kx_score", "cMetrics"), "cMetricsTask"));
		ClassificationTestMetrics lClassification = (ClassificationTestMetrics) mConnection.retrieveObject("cMetrics", NamedObject.testMetrics);
		assertEquals("applied", lClassification.getTestDataName());
		assertEquals(200, ((ConfusionMatrix) lClassification.getConfusionMatrix()).getNumberOfPredictions("0", "1"));
		assertEquals(100, ((Lift) lClassification.getLift()).getNumberOfQuantiles());
		assertEquals(0.8, ((ReceiverOperatingCharacterics) lClassification.getROC()).getAreaUnderCurve(), 0.0);
		assertEquals(ExecutionState.success, run(((RegressionTestMetricsTaskFactoryImpl) factory("supervised.regression.RegressionTestMetricsTask"))
			.create("applied", "age", "kx_score", "rMetrics"), "rMetricsTask"));
		RegressionTestMetrics lRegression = (RegressionTestMetrics) mConnection.retrieveObject("rMetrics", NamedObject.testMetrics);
		assertEquals("applied", lRegression.getTestDataName());
		assertEquals(new Double(0.56), lRegression.getRMSError());
	}

	@Test
	public void computeStatisticsStoresStatisticsOnTheDataSet() throws Exception {
		assertEquals(ExecutionState.success, run(((ComputeStatisticsTaskFactoryImpl) factory("task.ComputeStatisticsTask")).create("adult"), "statistics"));
		assertNotNull(((PhysicalDataSet) mConnection.retrieveObject("adult", NamedObject.physicalDataSet)).getAttributeStatistics());
	}

	@Test
	public void missingModelDataSetOrSettingsEndsTheRunInError() throws Exception {
		buildSupervised("rModel", false);
		saveRegressionApplySettings();
		DataSetApplyTaskFactoryImpl lApply = (DataSetApplyTaskFactoryImpl) factory("task.apply.DataSetApplyTask");
		String lOutput = new File(mFolder.getRoot(), "out").toURI().toString();
		// A missing data set or a non-file output is caught inside the apply: only the state says error.
		assertEquals(ExecutionState.error, run(lApply.create("none", "rModel", "rApply", lOutput), "noData"));
		assertEquals(ExecutionState.error, run(lApply.create("adult", "rModel", "rApply", "http://host/out"), "httpOutput"));
		assertEquals(1028, failure(lApply.create("adult", "none", "rApply", lOutput), "noModelApply"));
		assertEquals(1001, failure(lApply.create("adult", "rModel", "none", lOutput), "noSettings"));
		assertEquals(1028, failure(((RecordApplyTaskFactoryImpl) factory("task.apply.RecordApplyTask")).create(null, "none", "rApply"), "noModelRecord"));
		assertEquals(1028, failure(((ClassificationTestTaskFactoryImpl) factory("supervised.classification.ClassificationTestTask"))
			.create("adult", "none", "m"), "noModelClassificationTest"));
		assertEquals(1028, failure(((RegressionTestTaskFactoryImpl) factory("supervised.regression.RegressionTestTask"))
			.create("adult", "none", "m"), "noModelRegressionTest"));
		assertEquals(1028, failure(((ComputeStatisticsTaskFactoryImpl) factory("task.ComputeStatisticsTask")).create("none"), "noDataStatistics"));
	}
}
