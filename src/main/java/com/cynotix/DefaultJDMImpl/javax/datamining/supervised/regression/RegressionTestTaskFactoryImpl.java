/*
 * Factory hook that builds this package's RegressionTestTask with no name and fills in the test
 * data, model and metrics names; no test-task capability is reported as supported.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.supervised.TestTaskCapability;

public class RegressionTestTaskFactoryImpl
	extends com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionTestTaskFactoryImpl {

	public RegressionTestTaskFactoryImpl(Connection iConnection) {
		super(iConnection);
	}

	protected javax.datamining.supervised.regression.RegressionTestTask doCreateRegressionTestTask(
			String iTestDataName, String iModelName, String iTestMetricsName,
			Connection iConnection) throws JDMException {
		// The connection passed to this hook, not a field of the factory, is bound to the new
		// task.
		RegressionTestTask lRegressionTestTask = new RegressionTestTask(null, iConnection);
		lRegressionTestTask.setTestDataName(iTestDataName);
		lRegressionTestTask.setModelName(iModelName);					 
		lRegressionTestTask.setTestMetricsName(iTestMetricsName);
		return lRegressionTestTask;
	}

	public boolean supportsCapability(TestTaskCapability iTaskCapability) {
	    // dataMapping and every other capability both give false; a null capability throws
	    // NullPointerException from the equals call.
	    if (iTaskCapability.equals(TestTaskCapability.dataMapping)) {
	    	return false;
	    }
		return false;
	}

}
