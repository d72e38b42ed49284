package com.cynotix.JDMHelper.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.supervised.TestTaskCapability;
import javax.datamining.supervised.regression.RegressionTestTaskFactory;

/**
 * Base for regression test-task factories. Subclasses supply the task object and the capability
 * answer; this class only holds the connection and forwards create calls.
 */
public abstract class RegressionTestTaskFactoryImpl extends Factory
	implements RegressionTestTaskFactory
{

  private Connection mConnection;

  public RegressionTestTaskFactoryImpl(Connection iConnection) {

    mConnection = iConnection;
  }
  /**
    * The create method is called on the RegressionTestTaskFactory object
    * obtained from the RegressionTestTaskFactoryHome. It takes the following 
    * three arguments:
    * 1. PhysicalDataSet - The physical data set to apply the input model to 
    * compute the predicted values.
    * 2. RegressionModel - Input model to be tested 
    * 3. RegressionTestMetrics - model test metrics to be created.
    * @param iTestDataName data name on which to test.
    * @param iModelName model to test.
    * @param iTestMetricsName test metrics name.
    * @throws JDMException if the test task cannot be created.
    */
  public javax.datamining.supervised.regression.RegressionTestTask create(String iTestDataName, String iModelName, String iTestMetricsName)
	throws JDMException
  {
    // Argument checks are left to the subclass. Every task made by this factory gets the
    // connection given at construction.
    return doCreateRegressionTestTask(iTestDataName, iModelName, iTestMetricsName, mConnection);
  }


  /**
    * Determines whether or not the RegressionTestTaskFactory 
    * supports the specified capability.
    * @param iCapability Requested capability.
    * @return <code>true</code> if support exists, otherwise <code>false</code>.
    */
  public abstract boolean supportsCapability(TestTaskCapability iCapability); 

  /**
    * Abstract construction of a TestTask. The object constructed is referring to the specified
	* test data, model and test metrics.
    **/
  protected abstract javax.datamining.supervised.regression.RegressionTestTask doCreateRegressionTestTask( String iTestDataName
																  , String iModelName
																  , String iTestMetricsName
																  , Connection iConnection )
																									throws JDMException;

}
