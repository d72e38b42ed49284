/*
 * Abstract task that tests a model against test data. It holds the names of the model, the test
 * data and the metrics result, plus a map for the test data, and leaves execution and verification
 * to subclasses. Each setter refuses null with error 1001 and otherwise keeps the value as given;
 * the getters return null until set.
 */
package com.cynotix.JDMHelper.javax.datamining.supervised;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.util.Map;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.VerificationReport;

public abstract class TestTask
        extends com.cynotix.JDMHelper.javax.datamining.base.Task
        implements javax.datamining.supervised.TestTask {

    private String mTestDataName;
    private String mModelName;
    private String mTestMetricsName;
    /**
     * Stored as passed in, without a copy, so later changes the caller makes to the map are
     * visible through getTestDataMap.
     */
    private Map mTestDataMap;

    public TestTask(String iName, String iDescription, Connection iConnection) {
        super(iName,iDescription,iConnection);
    }

    public TestTask(String iName, Connection iConnection) {
        super(iName,iConnection);
    }

    /**
     * Subclasses carry out the test and return the resulting execution state.
     */
    protected abstract ExecutionState doTask() throws JDMException;

    public String getTestDataName() {
        return mTestDataName;
    }

    public void setTestDataName(String iTestDataName) throws JDMException {
        if (iTestDataName == null) {
            throw new JDMException(
                        1001,
                        "The required argument iTestDataName is null. Supply a non null value.");
        }
        mTestDataName = iTestDataName;
    }

    public String getModelName() {
        return mModelName;
    }

    public void setModelName(String iModelName) throws JDMException {
        if (iModelName == null) {
            throw new JDMException(
                        1001,
                        "The required argument iModelName is null. Supply a non null value.");
        }
        mModelName = iModelName;
    }

    public String getTestMetricsName() {
        return mTestMetricsName;
    }

    /**
     * The argument is called a result name but is stored as the test metrics name.
     */
    public void setTestMetricsName(String iTestResultName) throws JDMException {
        if (iTestResultName == null) {
            throw new JDMException(1001,
                    "The specified argument iTestResultName is null, supply a non null value");
        }
        mTestMetricsName = iTestResultName;
    }

    public Map getTestDataMap() {
        return mTestDataMap;
    }

    public void setTestDataMap(Map iTestDataMap) throws JDMException {
        if (iTestDataMap == null) {
            throw new JDMException(1001,
                    "The specified argument iTestDataMap is null, supply a non null value");
        }
        mTestDataMap = iTestDataMap;
    }

    public abstract VerificationReport verify();
}
