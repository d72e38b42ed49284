package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestMetricsTask;

import java.util.Hashtable;
import java.util.Map;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.VerificationReport;
import javax.datamining.supervised.classification.ClassificationTestMetricOption;

/**
 * This class represents a task responsible for computing metrics resulting from testing a classification model.
 *
 */
public abstract class ClassificationTestMetricsTask extends TestMetricsTask
    implements javax.datamining.supervised.classification.ClassificationTestMetricsTask {
    /**
     * Specifies whether a classification test task should compute a given test metric.
     * @param iTestMetricOption The test metric for which ComputeMetric setting is specified.
     * @param iIsComputed If true, the specified test metric will be computed during the execution of a classification test task.
     */
    public final void computeMetric(ClassificationTestMetricOption iTestMetricOption, boolean iIsComputed) {
    	// Any earlier flag for this option is dropped before the new one is stored, so each option
    	// holds exactly one Boolean. Hashtable throws a NullPointerException for a null option.
    	if (mComputeOption.containsKey(iTestMetricOption)){
    		mComputeOption.remove(iTestMetricOption);
    	}
    	mComputeOption.put(iTestMetricOption, new Boolean(iIsComputed));
    }

    /**
     * Returns true if a classification test task is set to compute a given test metric; 
     * otherwise it returns false.
     * @param iTestMetricOption The test metric to be computed.
     * @return true if a classification test task computes a given test metric.
     */
    public final boolean computeMetric(ClassificationTestMetricOption iTestMetricOption) {
    	// Options that were never set read as false. Only confusionMatrix is set at construction.
    	if (mComputeOption.containsKey(iTestMetricOption)){
    		Boolean lIsComputed = (Boolean)mComputeOption.get(iTestMetricOption);
    		return lIsComputed.booleanValue();
    	}
    	return false;
    }
    
    /**
     * Verifies the consistency of the task definition.
     * @return An object of the VerificationReport class describing a list of error conditions and
     * warnings found during the verification of the current mining object.
     */
    public final VerificationReport verify() {
        // Adds no checks of its own. The method is final, so subclasses cannot add checks here
        // either.
        return super.verify();
    }
    
    /**
     * Gets the number of the Lift equiprobable bins to be computed.
     * @return The number of the Lift equiprobable bins to be computed.
     */
    public final int getNumberOfLiftQuantiles() {
        // Defaults to 0. The setter accepts any int without checking it.
        return mNumberOfLiftQuantiles;
    }
    
    /**
     * Sets the number of the Lift equiprobable bins to be computed.
     * @param iNumberOfQuantiles The new number of equiprobable bins.
     */
    public final void setNumberOfLiftQuantiles(int iNumberOfQuantiles) {
        mNumberOfLiftQuantiles = iNumberOfQuantiles;
    }
    
    /**
     * Retrieves the positive target value for the Lift and ROC computations.
     * @return The positive target value for the Lift and ROC computations.
     */
    public final Object getPositiveTargetValue() {
        // Null until it is set.
        return mPositiveTargetValue;
    }
    
    /**
     * Specifies the positive target value for the Lift and ROC computations.
     * @param iPositiveTargetValue The new positive target value for the Lift and ROC computations.
     */
    public final void setPositiveTargetValue(Object iPositiveTargetValue) {
        mPositiveTargetValue = iPositiveTargetValue;
    }
    
    /**
     * Gets the name of a CostMatrix object associated with a given model.
     * @return the name of a CostMatrix object associated with a given model.
     */
    public final String getCostMatrixName() {
        return mCostMatrixName;
    }
    
    /**
     * Sets the name of a CostMatrix object associated with a given model.
     * @param iCostMatrixName The name of a CostMatrix object associated with a given model.
     * @throws JDMException
     */
    public final void setCostMatrixName(String iCostMatrixName) throws JDMException {
        mCostMatrixName = iCostMatrixName;
    }
    
    /**
     * This constructor is protected. It enables the confusion matrix metric by default.
     * @param iName The name of the mining object.
     * @param iDescription The description of the mining object.
     * @param iConnection The connection to the mining engine.
     */
    protected ClassificationTestMetricsTask(String iName, String iDescription, Connection iConnection) {
        // The flag table is ready here because field initializers run right after super returns.
        super(iName, iDescription, iConnection);
        computeMetric(ClassificationTestMetricOption.confusionMatrix, true);
    }
    
    /**
     * This method is the implementation-specific method of the "doTask" method.This method
     * is called automatically from the "doTask" method.
     * @return The status of the execution.
     * @throws JDMException Thrown if the method can not complete properly.
     */
    protected abstract ExecutionState doTask() throws JDMException;

    /**
     * This method is the implementation-specific method of the "requestStop" method.This method
     * is called automatically from the "requestStop" method.
     */
    protected abstract void doRequestStop();

    /*----------------Private fields---------------*/
    private int mNumberOfLiftQuantiles;
    private Object mPositiveTargetValue;
    private String mCostMatrixName;
    private Map mComputeOption = new Hashtable();
}
