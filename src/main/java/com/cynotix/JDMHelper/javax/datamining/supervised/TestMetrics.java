/*
 * Named mining object that records which model was tested, which task produced the result and
 * which test data was used. All three values are set once in the constructor and exposed through
 * final getters.
 */
package com.cynotix.JDMHelper.javax.datamining.supervised;

import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.NamedObject;

public class TestMetrics extends MiningObject implements javax.datamining.supervised.TestMetrics {

    private String mModelName = null;
    private String mTaskId = null;
    private String mTestDataName = null;

    public TestMetrics(String iName,
        String iDescription,
        Connection iConnection,
        String iModelName,
        String iTaskId,
        String iTestDataName) {

        super(iName,iDescription,iConnection);

        mModelName = iModelName;
        mTaskId = iTaskId;
        mTestDataName = iTestDataName;


    }

    /**
     * Reads the name, description, connection and the three identifiers through the source's
     * getters and delegates to the main constructor.
     */
    public TestMetrics(TestMetrics iTestMetrics) {
        this(iTestMetrics.getName(),
             iTestMetrics.getDescription(),
             iTestMetrics.getConnection(),
             iTestMetrics.getModelName(),
             iTestMetrics.getTaskIdentifier(),
             iTestMetrics.getTestDataName());
    }

    public final String getTaskIdentifier() {
        return mTaskId;
    }

    public final String getModelName() {
        return mModelName;
    }

    public final String getTestDataName() {
        return mTestDataName;
    }

    /**
     * Reports the named-object kind as test metrics.
     */
    public NamedObject getObjectType() {
        return NamedObject.testMetrics;
    }
}
