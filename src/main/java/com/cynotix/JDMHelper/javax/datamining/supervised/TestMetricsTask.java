/*
 * Abstract task holding the names needed to compute test metrics. These are the apply output data
 * set, the columns for the actual target, the predicted target and the prediction ranking, and the
 * name under which the metrics are stored. Each setter rejects null with error 1001 and otherwise
 * stores the value as given. The getters return what was stored, or null before the first set, and
 * subclasses inherit these final accessors.
 */
package com.cynotix.JDMHelper.javax.datamining.supervised;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.VerificationReport;

public abstract class TestMetricsTask extends com.cynotix.JDMHelper.javax.datamining.base.Task
        implements javax.datamining.supervised.TestMetricsTask {

    private String mApplyDataOutputName;
    private String mActualTargetAttrName;
    private String mPredictedTargetAttrName;
    private String mPredictionRankingAttrName;
    private String mTestMetricsName;

    public TestMetricsTask(String iName, String iDescription, Connection iConnection) {
        super(iName,iDescription,iConnection);
     }

    public TestMetricsTask(String iName, Connection iConnection) {
        super(iName,iConnection);
    }
    
    public final String getApplyOutputDataName() {
        return mApplyDataOutputName;
    }

    public final void setApplyOutputDataName(String iName) throws JDMException {
        if(iName == null) {
            throw new JDMException(
                        1001,
                        "The required arguemtn is null. Supply a non null value.");
        }
        mApplyDataOutputName = iName;
    }

    public final String getActualTargetAttrName() {
        return mActualTargetAttrName;
    }

    public final String getPredictedTargetAttrName() {
        return mPredictedTargetAttrName;
    }

    public final String getTestMetricsName() {
        return mTestMetricsName;
    }

    /**
     * Stores only the name under which the metrics are saved, not a metrics object.
     */
    public final void setTestMetricsName(String iTestMetricsName) throws JDMException {
        if(iTestMetricsName == null) {
            throw new JDMException(
                        1001,
                        "The required argument iTestMetrics is null. Supply a non null value.");
        }
        mTestMetricsName = iTestMetricsName;
    }

    /**
     * Returns no report at this level; none of the stored names are checked here.
     */
    public VerificationReport verify() {
        return null;
    }

    /**
     * Refusing null means a name, once set, can be replaced but never cleared back to null; the
     * other setters follow the same rule.
     */
    public final void setActualTargetAttrName(String iAttributeName) throws JDMException {
        if(iAttributeName == null) {
            throw new JDMException(
                        1001,
                        "The required arguemt iAttributeName is null. Supply a non null value.");
        }
        mActualTargetAttrName = iAttributeName;
    }

    public final void setPredictedTargetAttrName(String iAttributeName) throws JDMException {
        if(iAttributeName == null) {
            throw new JDMException(
                        1001,
                        "The required arguemt iAttributeName is null. Supply a non null value.");
        }
        mPredictedTargetAttrName = iAttributeName;
    }


    public final void setPredictionRankingAttrName(String iAttributeName)  throws JDMException {
        if(iAttributeName == null) {
            throw new JDMException(
                        1001,
                        "The required arguemt iAttributeName is null. Supply a non null value.");
        }
        mPredictionRankingAttrName = iAttributeName;
    }

    public final String getPredictionRankingAttrName() {
        return mPredictionRankingAttrName;
    }

 }
