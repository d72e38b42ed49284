package com.cynotix.JDMHelper.javax.datamining.task;

import com.cynotix.JDMHelper.javax.datamining.data.LogicalDataFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.MiningFunction;
import javax.datamining.task.BuildTaskCapability;
import javax.datamining.task.BuildTaskFactory;

/**
 * Base factory for build tasks. It holds the connection and an application name that is passed to
 * each task created.
 */
public abstract class BuildTaskFactoryImpl implements BuildTaskFactory
{


  private Connection mConnection;
  private String mApplicationName;
  
  public BuildTaskFactoryImpl(Connection iConnection) 
  {
    mConnection = iConnection;
    // Default application name until setApplicationName is called.
    mApplicationName = new String("DefaultApplication");
  }

  /**
    * The create method is called on the BuildTaskFactory object obtained 
    * from the BuildTaskFactoryHome. It takes the following three 
    * arguments: 
    * 1. Build data name. 
    * 2. Build settings name. 
    * 3. Name of the model that is built. 
    * @param iBuildData		                          data name used for building the model.
    * @param iBuildSettingsName			                  build settings name.
    * @param iModelName			                          name of the model to build.
    * @return BuildTask	The created BuildTask object.
    * @throws JDMException if any of the specified arguments is null.
    */
  public javax.datamining.task.BuildTask create( String iBuildData
                         , String iBuildSettingsName
                         , String iModelName
                         ) throws JDMException
  {
    // These checks give a message naming the bad argument. The BuildTask constructor repeats the
    // same checks.
    if (iBuildData == null)
      {
				throw new JDMException(1001, "The required argument iBuildData is null. Supply a non-null value.");
			}
    
	if(iBuildSettingsName == null)
    	{
			throw new JDMException(1001, "The required argument iBuildSettingsName is null. Supply a non-null value.");
		}
    
	if (iModelName == null)
    	{
			throw new JDMException(1001, "The required argument iModelName is null. Supply a non-null value.");
		}
    
	// Task name, description and validation data are left null. The settings, model and data
	// arguments are passed in a different order than create takes them. The application name is
	// read now, so a later setApplicationName does not affect tasks already created.
	return doCreateBuildTask( null
									    , null
										, iBuildSettingsName
										, iModelName
										, iBuildData
										, getApplicationName()
										, null
										, mConnection
                                        );
  }

  
  /**
    * Create a Build Task. 
    * @param iName		Name of build task.
    * @param iDescription	a user description about this build task
    * @param iBuildSettingsName	build settings name.
    * @param iModelName	name of the model to build.
    * @param iBuildDataName	build data name used for building model.
    * @param iApplicationName	the name of the Application the model belongs to.
    * @param iValidationDataName  the name of the Physical Data used for validation.
    * @param iConnection	Data Mining Connection object.
    * @return the BuildTask instance requested. 
    */  
    
  protected abstract BuildTask  doCreateBuildTask(	 String iName,
											 		 String iDescription,
											         String iBuildSettingsName,
													 String iModelName,
											         String iBuildDataName, 
											         String iApplicationName, 
											         String iValidationDataName, 
											         Connection iConnection) 
							throws JDMException;

											         
  protected abstract LogicalDataFactoryImpl doCreateLogicalDataFactory(	
									 Connection iConnection);

											         
  /**
    * Determines whether or not the BuildTaskFactory object 
    * supports the specified capability.
    * @param iFunction       with which to test.
    * @param iAlg            with which to test.
    * @param iCapability	 BuildTaskCapability object to test for.
    * @return true           if the specified capability is supported,
    *                        otherwise false.
    */
  
  public abstract boolean supportsCapability(	MiningFunction iFunction, 
												MiningAlgorithm iAlg, 
												BuildTaskCapability iCapability);


/**
	* Sets the application name to be used for all builds requested from this "BuildTaskFactory" object.
	* This is, by default, set to be "DefaultApplication".
	* @param iApplicationName       name used for building model.
	*/

protected final void setApplicationName(String iApplicationName) {
	// Accepts null, and only tasks created after this call get the new name.
	mApplicationName = iApplicationName;
}

  
/**
	* Gets the name of the application set for this "BuildTaskFactory" object. This is, by default, set to be
	* "DefaultApplication".
	* @return  String ApplicationName
	*/
	
protected final String getApplicationName() 
{
	return mApplicationName;
}

}
