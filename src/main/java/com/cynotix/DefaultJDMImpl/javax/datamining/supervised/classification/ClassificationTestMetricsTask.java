/*
 * Task that produces a fixed set of classification test metrics and saves them. doTask calls the
 * static buildTestMetrics with the task's test metrics name, its connection, a null model name,
 * its object identifier and its apply output data name. It then stores the result in the
 * connection's metadata repository. buildTestMetrics assembles the same accuracy, confusion
 * matrix, lift and ROC values on every call; only the names and connection vary with its
 * arguments.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.data.CategorySet;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationTestMetrics;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ConfusionMatrix;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ReceiverOperatingCharacterics;

import java.util.List;
import java.util.Vector;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.CategoryProperty;

public class ClassificationTestMetricsTask extends com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationTestMetricsTask {

    protected ClassificationTestMetricsTask(String iName, String iDescription, Connection iConnection) {
        super(iName, iDescription, iConnection);
    }

    protected ExecutionState doTask() throws JDMException {
        // The model name is null; the task's object identifier and apply output data name are
        // passed through.
        ClassificationTestMetrics lMetrics = buildTestMetrics(getTestMetricsName(), getConnection(), null, getObjectIdentifier(), getApplyOutputDataName());

        // Saved under the metrics object's own name from getName. Success is reported only once
        // the save returns; a JDMException from building or saving propagates instead.
        getConnection().getMetaDataReposotory().saveObject(lMetrics.getName(), lMetrics, true);
        return ExecutionState.success;
    }

    /**
     * The engine's fixed classification test metrics, also given by its classification models.
     */
    static ClassificationTestMetrics buildTestMetrics(String iTestMetricsName, Connection iConnection, String iModelName, String iTaskId, String iTestDataName) throws JDMException {
        Double lAccuracy = new Double(.45);
        String lPositiveTargetValue = "1";
        String lNegativeTargetValue = "0";

        // Category set of the two string target values, with negative "0" added before positive
        // "1" and both marked valid.
        CategorySet lCategorySet = new CategorySet(AttributeDataType.stringType);
        lCategorySet.addCategory(lNegativeTargetValue, CategoryProperty.valid);
        lCategorySet.addCategory(lPositiveTargetValue, CategoryProperty.valid);
        int lConfusionMatrixValues[] = new int[4];
        lConfusionMatrixValues[0] = 100;
        lConfusionMatrixValues[1] = 200;
        lConfusionMatrixValues[2] = 300;
        lConfusionMatrixValues[3] = 400;
        // After the positive value, negative value and category set, the four counts go to
        // ConfusionMatrix in array order: 100, 200, 300, then 400.
        ConfusionMatrix lConfusMatrix = new ConfusionMatrix(lPositiveTargetValue, lNegativeTargetValue, lCategorySet, lConfusionMatrixValues[0], lConfusionMatrixValues[1], lConfusionMatrixValues[2], lConfusionMatrixValues[3]);

        // Lift from this package, whose constructor fills in its own fixed quantiles and may throw
        // JDMException.
        Lift lLift = new Lift();

        // The seven ROC lists are parallel by index. For example, threshold 0.2 pairs with 20 true
        // positives, 20 true negatives, 20 false positives, 20 false negatives, hit rate 0.6 and
        // false alarm rate 0.4.
        List lProbabiliesThresholdList = new Vector();
        lProbabiliesThresholdList.add(new Double(.1));
        lProbabiliesThresholdList.add(new Double(.2));
        lProbabiliesThresholdList.add(new Double(.3));
        List lTruePositivesList = new Vector();
        lTruePositivesList.add(new Long(10));
        lTruePositivesList.add(new Long(20));
        lTruePositivesList.add(new Long(30));
        List lTrueNegativesList = new Vector();
        lTrueNegativesList.add(new Long(10));
        lTrueNegativesList.add(new Long(20));
        lTrueNegativesList.add(new Long(30));
        List lFalsePositivesList = new Vector();
        lFalsePositivesList.add(new Long(10));
        lFalsePositivesList.add(new Long(20));
        lFalsePositivesList.add(new Long(30));
        List lFalseNegativesList = new Vector();
        lFalseNegativesList.add(new Long(10));
        lFalseNegativesList.add(new Long(20));
        lFalseNegativesList.add(new Long(30));
        List lHitRatesList = new Vector();
        lHitRatesList.add(new Double(.5));
        lHitRatesList.add(new Double(.6));
        lHitRatesList.add(new Double(.7));
        List lFalseAlarmRatesList = new Vector();
        lFalseAlarmRatesList.add(new Double(.3));
        lFalseAlarmRatesList.add(new Double(.4));
        lFalseAlarmRatesList.add(new Double(.2));
        double lAreaUnderCurve = .8;

        ReceiverOperatingCharacterics lROC = new ReceiverOperatingCharacterics(lProbabiliesThresholdList, lTruePositivesList, lTrueNegativesList, lFalsePositivesList, lFalseNegativesList, lHitRatesList, lFalseAlarmRatesList, lAreaUnderCurve);
        // The second constructor argument is null; the model name, task id and test data name pass
        // through from the caller.
        return new ClassificationTestMetrics(iTestMetricsName, null ,iConnection, iModelName, iTaskId, iTestDataName, lAccuracy, lConfusMatrix, lLift, lROC);
    }

    /**
     * Does nothing, as doTask contains no point that checks for a stop request.
     */
    protected void doRequestStop() {
    }
}
