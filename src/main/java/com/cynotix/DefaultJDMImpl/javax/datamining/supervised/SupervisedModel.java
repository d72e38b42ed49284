package com.cynotix.DefaultJDMImpl.javax.datamining.supervised;

import com.cynotix.DefaultJDMImpl.javax.datamining.base.Model;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestMetrics;

import java.util.Hashtable;

import javax.datamining.JDMException;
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

}
