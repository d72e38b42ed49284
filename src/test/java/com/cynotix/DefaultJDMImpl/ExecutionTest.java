package com.cynotix.DefaultJDMImpl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.ExecutionHandle;
import com.cynotix.JDMHelper.javax.datamining.ExecutionStatus;
import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.base.Task;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionApplySettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettings;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.task.BuildTaskFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.task.apply.DataSetApplyTaskFactoryImpl;

import java.io.File;
import java.util.Date;
import java.util.Iterator;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExecutionTest {
	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	private Connection mConnection;

	/** Saves the data set "data". */
	@Before
	public void setUp() throws Exception {
		mConnection = TestSupport.connect();
		TestSupport.saveDataSet(mConnection, "data", mFolder.getRoot());
	}

	private RegressionSettings regressionSettings() throws JDMException {
		RegressionSettings lSettings = (RegressionSettings) ((RegressionSettingsFactoryImpl) mConnection.getFactory("supervised.regression.RegressionSettings")).create();
		lSettings.setTargetAttributeName("age");
		return lSettings;
	}

	private static ExecutionState[] states(ExecutionHandle iHandle) {
		ExecutionState[] lStates = new ExecutionState[iHandle.getStatus().size()];
		int lIndex = 0;
		for (Iterator lIterator = iHandle.getStatus().iterator(); lIterator.hasNext();) {
			lStates[lIndex++] = ((ExecutionStatus) lIterator.next()).getState();
		}
		return lStates;
	}

	@Test
	public void executingATaskTwiceKeepsBothHandlesInOrder() throws Exception {
		ExecutionHandle lFirst = (ExecutionHandle) TestSupport.build(mConnection, regressionSettings(), "data", "model");
		ExecutionHandle lSecond = (ExecutionHandle) mConnection.execute("modelBuild");
		assertArrayEquals(new Object[] {lFirst, lSecond}, mConnection.getExecutionHandles("modelBuild"));
		assertSame(lSecond, mConnection.getLastExecutionHandle("modelBuild"));
		ExecutionState[] lRun = {ExecutionState.executing, ExecutionState.success};
		assertArrayEquals(lRun, states(lFirst));
		assertArrayEquals(lRun, states(lSecond));
		assertEquals(2, lSecond.getStatus(new Date(0)).size());
		assertEquals(ExecutionState.success, lSecond.waitForCompletion(1).getState());
		assertEquals(0, lSecond.getDurationInSeconds().intValue());
		// Terminating a finished task records nothing.
		assertEquals(ExecutionState.terminated, lSecond.terminate().getState());
		assertEquals(ExecutionState.success, lSecond.getLatestStatus().getState());
	}

	@Test
	public void applyTaskRunsWithATimeout() throws Exception {
		TestSupport.build(mConnection, regressionSettings(), "data", "model");
		MiningObject lSettings = (MiningObject) ((RegressionApplySettingsFactoryImpl) mConnection.getFactory("supervised.regression.RegressionApplySettings")).create();
		mConnection.saveObject("applySettings", lSettings, false);
		File lOutput = new File(mFolder.getRoot(), "out.csv");
		Task lTask = (Task) ((DataSetApplyTaskFactoryImpl) mConnection.getFactory("task.apply.DataSetApplyTask")).create("data", "model", "applySettings", lOutput.toURI().toString());
		mConnection.saveObject("apply", lTask, false);
		assertEquals(ExecutionState.success, mConnection.execute(lTask, Long.valueOf(10)).getState());
		assertEquals(ExecutionState.success, mConnection.execute(lTask, null).getState());
		assertEquals(2, mConnection.getExecutionHandles("apply").length);
		assertTrue(lOutput.length() > 0);
	}

	@Test
	public void taskOnAMissingDataSetEndsInError() throws Exception {
		mConnection.saveObject("settings", regressionSettings(), false);
		BuildTaskFactoryImpl lFactory = (BuildTaskFactoryImpl) mConnection.getFactory("task.BuildTask");
		mConnection.saveObject("build", (MiningObject) lFactory.create("missing", "settings", "model"), false);
		try {
			mConnection.execute("build");
			fail();
		} catch (JDMException e) {
			assertEquals(1028, e.getErrorCode());
			ExecutionStatus lStatus = (ExecutionStatus) mConnection.getLastExecutionHandle("build").getLatestStatus();
			assertEquals(ExecutionState.error, lStatus.getState());
			assertEquals(e.getMessage(), lStatus.getDescription());
		}
	}
}
