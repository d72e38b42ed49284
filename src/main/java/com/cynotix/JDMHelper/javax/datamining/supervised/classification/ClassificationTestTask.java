package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestTask;

import java.util.Hashtable;
import java.util.Map;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.VerificationReport;
import javax.datamining.supervised.classification.ClassificationTestMetricOption;

/**
 * This class represents a task responsible for computing metrics resulting from testing a classification model.

 */
public abstract class ClassificationTestTask
    extends TestTask
    implements javax.datamining.supervised.classification.ClassificationTestTask {
    /**
     * Specifies the CostMatrix name to be used for a testing process of classification model.
     * @param iCostMatrixName The name of the CostMatrix.
     */
    public final void setCostMatrixName(String iCostMatrixName) {
        mCostMatrixName = iCostMatrixName;
    }
    
    /**
     * Retrieves the name of the CostMatrix to be used for testing model.
     * @return Null if the CostMatrix name is not specified.
     */
    public final String getCostMatrixName() {
        return mCostMatrixName;
    }
    
	
    /**
     * The constructor of the ClassificationTestTask class. All metric options are initially disabled.
     * @param iName The name of the mining object.
     * @param iDescription The description of the mining object.
     * @param iConnection The connection to the mining engine.
     */
    public ClassificationTestTask(String iName, String iDescription, Connection iConnection) {
        // Every metric option starts as false. The table must be filled after super returns,
        // because computeMetric reads it without checking for a missing key.
        super(iName, iDescription, iConnection);
        initComputedMetricOptions();
    }

    /**
     * The constructor of the ClassificationTestTask class.
     * @param iName The name of the mining object.
     * @param iConnection The connection to the mining engine.
     */
    public ClassificationTestTask(String iName, Connection iConnection) {
        // Delegates with a null description.
        this(iName, null, iConnection);
    }
    
    /**
     * This method is the implementation-specific method of the "doTask" method.This method
     * is called automatically from the "doTask" method.
     * @return The status of the execution.
     * @throws JDMException Thrown if the method can not complete properly.
     */
    protected ExecutionState doTask() throws JDMException {
    	// Reports success whenever doTestModel returns normally. Failures surface only as a
    	// JDMException thrown by doTestModel.
    	doTestModel(getModelName(),getTestDataName(),getTestMetricsName(),getTestDataMap(),
    			getConnection());
    	
        return ExecutionState.success;
    }
    
    /**
     * Verifies the consistency of the task definition.
     * @return An object of the VerificationReport class describing a list of error conditions and
     * warnings found during the verification of the current mining object.
     */
    public abstract VerificationReport verify();
    
    /**
     * Specifies the number of the Lift equiprobable bins to be computed.
     * @param iNumberOfQuantiles The new number of equiprobable bins. The default value is 100.
     * The argument iNumberOfQuantiles can have any value greater than or equal to 1.
     */
    public final void setNumberOfLiftQuantiles(int iNumberOfQuantiles) {
    	// JDMIllegalArgumentException is thrown without a throws clause, so it is unchecked. A
    	// value below 1 leaves both the bin count and the lift flag unchanged.
    	if (iNumberOfQuantiles<1){
    		throw new JDMIllegalArgumentException(1504,
    				"The numeric argument iNumberOfQuantiles is invalid.The value must >=1.");
    	}
        // Setting a bin count also switches the lift metric on. Turning lift off again needs
        // computeMetric(lift, false) afterwards.
        mNumberOfQuantiles = new Integer(iNumberOfQuantiles);
        //Set the condition for Lift//
        mComputedMetricOptions.put(ClassificationTestMetricOption.lift,new Boolean(true));
    }

    /**
     * Returns the boolean flag for outputing a given metric.
     * @param iMetric The test metric to be computed.
     * @return true if a classification test task computes a given test metric.
     */
    public boolean computeMetric(ClassificationTestMetricOption iMetric) {
    	// Relies on initComputedMetricOptions having stored a Boolean for every declared option. A
    	// key with no entry would unbox null and throw a NullPointerException.
    	return ((Boolean)mComputedMetricOptions.get(iMetric)).booleanValue();
    }
    
    /**
     * Do the testing operation.
     * @param iModelName The tested model name.
     * @param iTestDataName The test data name.
     * @param iTestMetricsName The result object data name.
     * @param iTestDataMap The map contains test data.
     * @param iConnection The connection to the engine.
     * @throws JDMException Thrown if the option can not be actually executed by the engine.
     */
    protected abstract void doTestModel(String iModelName, String iTestDataName, 
    		String iTestMetricsName,Map iTestDataMap, Connection iConnection) throws JDMException;

    
    /**
     * Retrieves the number of equiprobable bins for the Lift computations.
     * @return The number of equiprobable bins; 100 unless set otherwise.
     */
    public int getNumberOfLiftQuantiles() {
    	// Returns 100 unless changed, and never less than 1, since the setter rejects smaller
    	// values.
    	return mNumberOfQuantiles.intValue();
    }
    
    /**
     * Retrieves the positive target value for the Lift and ROC computations.
     * @return The positive target value for the Lift and ROC computations.
     */
    public Object getPositiveTargetValue() {
    	return mPositiveTargetValue;
    }
    
    /**
     * Specifies the positive target value for the Lift and ROC computations.
     * @param iPositiveTargetValue The new positive target value for the Lift and ROC computations.
     */
    public void setPositiveTargetValue(Object iPositiveTargetValue) {
    	mPositiveTargetValue = iPositiveTargetValue;
    }
    
    /**
     * Specifies whether a classification test task should compute a given test metric.
     * @param iMetricOption The test metric for which ComputeMetric setting is specified.
     * @param iIsComputed If true, the specified test metric will be computed during the execution of a classification test task.
     */
    public void computeMetric(ClassificationTestMetricOption iMetricOption, boolean iIsComputed) {
    	// Replaces the stored flag. Callers may switch lift off after setNumberOfLiftQuantiles
    	// turned it on.
    	mComputedMetricOptions.put(iMetricOption, new Boolean(iIsComputed));
    }
    
    /**
     * Get the hashtable containing metric options.
     * @return The metric options hashtable.
     */
    protected final Hashtable getMetricsOptions() {
    	// Returns the live table, so changes made through it affect computeMetric directly.
    	return mComputedMetricOptions;
    }
    
    /*-----------------------Private fields--------------------*/    
    /**
     * Initiate the MetricsOptions hash table with every declared option set to false.
     */
    private void initComputedMetricOptions(){
    	
    	// Puts one false entry per declared option and replaces any existing table.
    	ClassificationTestMetricOption[] lOptionsArray = ClassificationTestMetricOption.values();
    	mComputedMetricOptions = new Hashtable();
    	for (int lOptionIndex=0; lOptionIndex<lOptionsArray.length; lOptionIndex++){
    		mComputedMetricOptions.put(lOptionsArray[lOptionIndex], new Boolean(false));
    	}
    }
    
    private Object mPositiveTargetValue;
    private String mCostMatrixName;
    
    /**
     * This is the default number of bins applied to Lift calculation.
     */
    private Integer mNumberOfQuantiles = new Integer(100); 
    
    /**
     * The hashtable containing the ClassificationTestMetricOption in keys and Boolean in values.
     */
    private Hashtable mComputedMetricOptions;
}
