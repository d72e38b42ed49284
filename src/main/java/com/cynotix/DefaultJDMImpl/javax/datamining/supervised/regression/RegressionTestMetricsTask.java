/*
 * Task that, when run, builds regression test metrics from fixed error values and saves them in
 * the connection's metadata repository under their name. verify returns no report, and stop
 * requests do nothing.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestMetricsTask;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionTestMetrics;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.VerificationReport;

public class RegressionTestMetricsTask 
  extends TestMetricsTask 
  implements javax.datamining.supervised.regression.RegressionTestMetricsTask {

	protected RegressionTestMetricsTask(String iName, String iDescription,
			Connection iConnection) {
		super(iName, iDescription, iConnection);
	}

	public VerificationReport verify() {
		return null;
	}

	protected ExecutionState doTask() throws JDMException {
		Double lMeanAbsoluteError = new Double(0.53);
		Double lMeanActualError  = new Double(0.54);
		Double lMeanPredictedError = new Double(0.55);
		Double lRMSError = new Double(0.56);
		Double lRSquareError = new Double(0.57);
		// The arguments are the metrics name, a null, the connection, a null where RegressionModel
		// passes its model name, this task's identifier and the apply output name. They are
		// followed by the fixed errors 0.53 to 0.57.
		RegressionTestMetrics lMetrics = new RegressionTestMetrics(getTestMetricsName(), 
		null, getConnection(), null, getObjectIdentifier(), getApplyOutputDataName(),
			lMeanAbsoluteError, 
			lMeanActualError, 
			lMeanPredictedError, 
			lRMSError, 
			lRSquareError);
			
		// An exception from saveObject propagates, so success is returned only after the save call
		// completes.
		getConnection().getMetaDataReposotory().saveObject(lMetrics.getName(), lMetrics, true);

		return ExecutionState.success;
	}

	protected void doRequestStop() {
		
	}

}
