package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.supervised.TestTaskCapability;
import javax.datamining.supervised.classification.ClassificationTestMetricOption;
import javax.datamining.supervised.classification.ClassificationTestTaskFactory;

/**
 * The factory class for creating classification testing taks object instances.
 */
public abstract class ClassificationTestTaskFactoryImpl extends Factory implements ClassificationTestTaskFactory{
	
	public ClassificationTestTaskFactoryImpl(Connection iConnection) {
		
		// Kept for subclasses through getConnection. create itself does not use it.
		mConnection = iConnection;
	}
    /**
     * Creates an instance of the ClassificationTestTask. There is no evaluation of the arguments or other settings.
     * @param iTestDataName The name of the test data to be used in a classification test task.
     * @param iModelName The name of the classification model to be tested.
     * @param iTestMetricsName The name of the test metrics to be generated after the test task is executed.
     * @return A newly created instance of the ClassificationTestTask.
     * @throws JDMException Throws only if the method can not complete properly.
     */
    public javax.datamining.supervised.classification.ClassificationTestTask create(String iTestDataName, String iModelName, String iTestMetricsName) throws JDMException {
       // Forwards the arguments unchanged and unchecked, in the same order: test data, model, then
       // metrics name.
       return doCreateClassificationTask(iTestDataName,iModelName,iTestMetricsName);
    }
    
    /**
     * Creates an instance of the ClassificationTestTask.
     * This is the implementation-specific method of the "create" method.This method
     * is called automatically from the "create" method.The implementation should use this
     * method to initialize task default values.
     * @param iTestDataName The name of the test data to be used in a classification test task.
     * @param iModelName The name of the classification model to be tested.
     * @param iTestMetricsName The name of the test metrics to be generated after the test task is executed.
     * @return A newly created instance of the ClassificationTestTask.
     * @throws JDMException Throws only if the method can not complete properly. 
     */
    protected abstract javax.datamining.supervised.classification.ClassificationTestTask doCreateClassificationTask(String iTestDataName, String iModelName, String iTestMetricsName) throws JDMException; 	

    /**
     * This method determines if the specified classification test metric option is supported by 
     * the implementation-specific ClassificationTestMetricOption object.
     * @param iTestDataMetricOption The classification test metric option to query.
     * @return true if the specified classification test metric option is supported by 
     * the implementation-specific ClassificationTestMetricOption object. Otherwise, returns false.
     */
    public abstract boolean supportsCapability(ClassificationTestMetricOption iTestDataMetricOption) throws JDMException;
    
    /**
     * This method determines if the specified test task capability is supported by 
     * the implementation-specific TestTask object.
     * @param iTestTaskCapability The capability to query.
     * @return true if the capability is supported by the implementation-specific TestTask object; otherwise, returns false.
     * @throws JDMException Throws only if the method can not complete properly.
     */
    public abstract boolean supportsCapability(TestTaskCapability iTestTaskCapability) throws JDMException;
    
    
    /**
     * Retrieves the connection to the mining engine.
     * @return The connection to the mining engine.
     */
    protected final Connection getConnection() {
        return mConnection;
    }
    
    /**
     * The connection to the mining engine.
     */
	private Connection mConnection;

}
