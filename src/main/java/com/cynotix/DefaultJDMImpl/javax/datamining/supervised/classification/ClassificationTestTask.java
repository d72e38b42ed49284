/*
 * Classification test task that tests a stored model against named test data and saves the
 * resulting metrics. doTestModel looks up the model by name and has it compute metrics with the
 * task's metric options. It saves them to the metadata repository, then prints to standard output
 * whether metrics named iTestMetricsName now exist.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification;

import com.cynotix.DefaultJDMImpl.javax.datamining.base.Model;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.SupervisedModel;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationTestMetrics;

import java.util.Map;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.VerificationReport;

public class ClassificationTestTask extends com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationTestTask {

    public ClassificationTestTask(String iName, String iDescription, Connection iConnection) {
        super(iName, iDescription, iConnection);
    }

    public ClassificationTestTask(String iName, Connection iConnection) {
        super(iName, iConnection);
    }

    /**
     * Always returns null; no verification report is produced.
     */
    public final VerificationReport verify() {
        return null;
    }

    protected final void doTestModel(String iModelName, String iTestDataName, String iTestMetricsName, Map iTestDataMap, Connection iConnection) throws JDMException {
        // The stored object must be a SupervisedModel, or one of the casts here fails with
        // ClassCastException.
        Model lModel = (Model)getConnection().retrieveObject(iModelName, NamedObject.model);
        ClassificationTestMetrics lTestMetrics = (ClassificationTestMetrics)((SupervisedModel)lModel).testIntenalModel(iTestDataName, iTestMetricsName, getMetricsOptions());

        getConnection().getMetaDataReposotory().saveObject(lTestMetrics.getName(), lTestMetrics, true);
        System.out.println(getConnection().doesObjectExist(iTestMetricsName, NamedObject.testMetrics));
    }

    protected void doRequestStop() {
    }
}
