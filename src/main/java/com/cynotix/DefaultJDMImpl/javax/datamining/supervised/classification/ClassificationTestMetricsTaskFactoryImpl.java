/*
 * Factory for the default ClassificationTestMetricsTask, bound to the one connection given at
 * construction. create builds a task on that connection and copies the apply output data name, the
 * actual and predicted target attribute names and the test metrics name onto it.
 * supportsCapability reports which metric options are offered.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.supervised.classification.ClassificationTestMetricOption;
import javax.datamining.supervised.classification.ClassificationTestMetricsTaskFactory;

public class ClassificationTestMetricsTaskFactoryImpl extends Factory implements ClassificationTestMetricsTaskFactory {

    /**
     * Connection set once by the constructor, handed to every task that create builds and returned
     * by getConnection.
     */
    private Connection mConnection;

    /** Creates a new instance of ClassificationTestMetricsTaskFactoryImpl */
    public ClassificationTestMetricsTaskFactoryImpl(Connection iConnection) {
        mConnection = iConnection;
    }

    /**
     * The four names are copied onto the task, which gets a null name and description.
     */
    public javax.datamining.supervised.classification.ClassificationTestMetricsTask create(String iApplyOutputData, String iActualTargetAttrName, String iPredictedTargetAttrName, String iTestMetricsName) throws JDMException {
        // Uses the protected task constructor, which is reachable because both classes share a
        // package.
        javax.datamining.supervised.classification.ClassificationTestMetricsTask lClassif = new ClassificationTestMetricsTask(null, null, mConnection);
        lClassif.setApplyOutputDataName(iApplyOutputData);
        lClassif.setActualTargetAttrName(iActualTargetAttrName);
        lClassif.setPredictedTargetAttrName(iPredictedTargetAttrName);
        lClassif.setTestMetricsName(iTestMetricsName);
        return lClassif;
    }

    /**
     * Returns true for the confusion matrix, lift and ROC options and false for any other; a null
     * option throws NullPointerException at the first equals call.
     */
    public boolean supportsCapability(ClassificationTestMetricOption iMetricOption) throws JDMException {
        if (iMetricOption.equals(ClassificationTestMetricOption.confusionMatrix))
            return true;
        else if (iMetricOption.equals(ClassificationTestMetricOption.lift))
            return true;
        else if (iMetricOption.equals(ClassificationTestMetricOption.receiverOperatingCharacteristics)) {
            return true;
        }
        return false;
    }

    public final Connection getConnection() {
        return mConnection;
    }
}
