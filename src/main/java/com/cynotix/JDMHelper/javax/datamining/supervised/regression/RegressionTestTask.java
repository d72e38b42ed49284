package com.cynotix.JDMHelper.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestTask;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.VerificationReport;

/**
 * Execute a test task against a specified named regression model. The test task
 * produces performance metrics for the regression model when applied to the
 * test data source specified in the test task.
 */

public abstract class RegressionTestTask
    extends
        TestTask
    implements
        javax.datamining.supervised.regression.RegressionTestTask {

    public RegressionTestTask(String iName, String iDescription,
        Connection iConnection) {
            super(iName, iDescription, iConnection);
        }

    public RegressionTestTask(String iName, Connection iConnection) {
        super(iName, iConnection);
    }

    protected ExecutionState doTask() throws JDMException {

        // Any failure leaves doTestModel as a JDMException. A normal return always reports
        // success.
        this.doTestModel(this.getModelName(), this.getTestDataName(), this.getTestMetricsName(),this.getConnection());
        return ExecutionState.success;
    }

    /**
     * Subclasses run the model on the named test data and record the metrics under the given name.
     */
    protected abstract void doTestModel(String iModelName, String iSourceName,
        String iTestMetricsName,Connection iConnection) throws JDMException;

    public abstract VerificationReport verify();

}
