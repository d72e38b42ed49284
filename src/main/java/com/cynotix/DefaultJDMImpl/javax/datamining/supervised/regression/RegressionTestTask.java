/*
 * Task that tests a stored regression model. It fetches the model by name through the connection,
 * asks it for test metrics on the given test data, and saves the result in the metadata
 * repository.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression;

import com.cynotix.DefaultJDMImpl.javax.datamining.base.Model;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.SupervisedModel;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionTestMetrics;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.VerificationReport;

public class RegressionTestTask 
	extends com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionTestTask {

	public RegressionTestTask(String iName, String iDescription,
			Connection iConnection) {
		super(iName, iDescription, iConnection);
	}
	
	public RegressionTestTask(String iName, Connection iConnection) {
		super(iName, iConnection);
	}

	protected void doTestModel(String iModelName, String iTestDataName,
			String iTestMetricsName, Connection iConnection)
			throws JDMException {
		// The model is fetched through getConnection. The casts to Model, SupervisedModel and
		// RegressionTestMetrics throw ClassCastException if the stored object or the returned
		// metrics are of another type.
		Model lModel = 
			(Model) getConnection().retrieveObject(iModelName, NamedObject.model);

		RegressionTestMetrics lTestMetrics = 
			(RegressionTestMetrics) ((SupervisedModel)lModel).testIntenalModel(
	  			iTestDataName, iTestMetricsName, null);

		// Saved under the name carried by the metrics object, replacing any entry with that name
		// if the flag allows it.
		getConnection().getMetaDataReposotory().saveObject(lTestMetrics.getName(), lTestMetrics, true);
	}

	protected void doRequestStop() {
		
	}

	public VerificationReport verify() {
		return null;
	}
}
