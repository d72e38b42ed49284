/*
 * Factory for the default ClassificationTestTask, built on this implementation's own Connection
 * type. Each task it creates has a null name and carries the given model, test data and test
 * metrics names.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.supervised.TestTaskCapability;
import javax.datamining.supervised.classification.ClassificationTestMetricOption;

public class ClassificationTestTaskFactoryImpl extends com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationTestTaskFactoryImpl {

    /** Creates a new instance of ClassificationTestTaskFactoryImpl */
    public ClassificationTestTaskFactoryImpl(Connection iConnection) {
        super(iConnection);
    }

    protected javax.datamining.supervised.classification.ClassificationTestTask doCreateClassificationTask(String iTestDataName, String iModelName, String iTestMetricsName) throws JDMException {
        ClassificationTestTask lClassificationTestTask = new ClassificationTestTask(null, getConnection());
        lClassificationTestTask.setModelName(iModelName);
        lClassificationTestTask.setTestDataName(iTestDataName);
        lClassificationTestTask.setTestMetricsName(iTestMetricsName);
        return lClassificationTestTask;
    }

    /**
     * Every metric option is reported as supported, including null.
     */
    public boolean supportsCapability(ClassificationTestMetricOption iMetricOption) throws JDMException {
        return true;
    }

    /**
     * Only data mapping is unsupported and every other capability returns true; a null capability
     * throws NullPointerException at equals.
     */
    public boolean supportsCapability(TestTaskCapability iTaskCapability) throws JDMException {
        if (iTaskCapability.equals(TestTaskCapability.dataMapping))
            return false;
        else
            return true;
    }
}
