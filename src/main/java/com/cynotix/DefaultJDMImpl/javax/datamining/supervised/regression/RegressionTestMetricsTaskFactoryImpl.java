/*
 * Creates regression test-metrics tasks bound to the connection given at construction, copying the
 * four names passed to create onto each new task.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;

public class RegressionTestMetricsTaskFactoryImpl
	implements javax.datamining.supervised.regression.RegressionTestMetricsTaskFactory {


	private Connection mConnection;

	public RegressionTestMetricsTaskFactoryImpl(Connection iConnection) {
		mConnection = iConnection;
	}

	public javax.datamining.supervised.regression.RegressionTestMetricsTask create(
			String iApplyOutputData, String iActualTargetAttrName,
			String iPredictedTargetAttrName, String iTestMetricsName)
			throws JDMException {
		javax.datamining.supervised.regression.RegressionTestMetricsTask lReg = 
			new RegressionTestMetricsTask(null, null, getConnection());
		lReg.setActualTargetAttrName(iActualTargetAttrName);
		lReg.setApplyOutputDataName(iApplyOutputData);
		lReg.setPredictedTargetAttrName(iPredictedTargetAttrName);
		lReg.setTestMetricsName(iTestMetricsName);
		return lReg;
	}

	public final Connection getConnection() {
		return mConnection;
	}
}
