package com.cynotix.JDMHelper.javax.datamining.task;

import com.cynotix.JDMHelper.javax.datamining.ExecutionHandle;
import com.cynotix.JDMHelper.javax.datamining.ExecutionStatus;
import com.cynotix.JDMHelper.javax.datamining.association.AssociationSettings;
import com.cynotix.JDMHelper.javax.datamining.base.BuildSettings;
import com.cynotix.JDMHelper.javax.datamining.base.Model;
import com.cynotix.JDMHelper.javax.datamining.base.Task;
import com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringSettings;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.data.ModelSignature;
import com.cynotix.JDMHelper.javax.datamining.data.PhysicalAttribute;
import com.cynotix.JDMHelper.javax.datamining.data.PhysicalDataSet;
import com.cynotix.JDMHelper.javax.datamining.data.SignatureAttribute;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationSettings;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettings;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;
import javax.datamining.ReportType;
import javax.datamining.VerificationReport;
import javax.datamining.attributeimportance.AttributeImportanceSettings;
import javax.datamining.data.AttributeType;
import javax.datamining.data.LogicalAttribute;
import javax.datamining.supervised.SupervisedSettings;

/**
 * Base build task. It validates names and settings, binds data to the settings, and picks the
 * model type from the settings' mining function. Subclasses create and build each model type and
 * map physical attribute types.
 */
public abstract class BuildTask extends Task implements javax.datamining.task.BuildTask
{
  private   String mModelName;
  private   String mModelDescription;
  private   String mBuildDataName;
  private   String mBuildSettingsName;
  private   String mInputModelName;
  private   String mValidDataName;
  private   String mApplicationName;
  private   Hashtable mBuildDataMap;
  private   Hashtable mValidationMap;
  private   boolean   mRequestStop;
  private   Integer   mDesiredExecutionTime;


  public BuildTask( String iName
                  , String iModelDescription
                  , String iBuildSettingsName
                  , String iModelName
                  , String iBuildDataName
                  , String iApplicationName
                  , String iValidationDataName
                  , Connection iConnection)
                      throws JDMException
  {
    super(iName, iConnection);

    // Model, build data and settings names are required. Description, application and validation
    // data names may be null.
    if ( iModelName == null )
    {
      throw new JDMException(1001, "Error in the BuildTask's settings: the Model's name is null");
    }

    if ( iBuildDataName == null )
    {
      throw new JDMException(1001, "Error in the BuildTask's settings: the BuildData's name is null");
    }


    if ( iBuildSettingsName == null )
    {
      throw new JDMException(1001, "Error in the BuildTask's settings: the BuildSettings name is null");
    }

    /* set names */
    mModelName   = iModelName;
    mModelDescription   = iModelDescription;
    mBuildDataName = iBuildDataName;
    mBuildSettingsName = iBuildSettingsName;
    // The validation map starts empty. The build map stays null until setBuildDataMap or doTask
    // sets it.
    mValidationMap = new Hashtable();
    mBuildDataMap = null;
    mValidDataName = iValidationDataName;
    mApplicationName = iApplicationName;
    mInputModelName = null;
    mRequestStop = false;

  }

  /**
    * Gets the name of the model
    * @return The name of model to be created.
    */
  public final String getModelName()
  {
  	return mModelName;
  }

  /**
    * Sets the name of the model
    * @param iName The name of the model
    */
  public void setModelName(String iName) throws JDMException
  {
    if (iName == null)
    {
      throw new JDMException(1001, "The required argument iName" + " is null. Supply a non-null value.");
    }
      
    mModelName = iName;
  }
 	
  /**
    * Gets the name of the build PhysicalDataSet used for building the model
    * @return returns the name of the build PhysicalDataSet object used for building the model
    */
  public final String  getBuildDataName()
  {
  	return mBuildDataName;
  }

  /**
    * Sets the name of the build PhysicalDataSet for the current build task
    * @param iName The name of the build PhysicalDataSet.
    */
  public void setBuildDataName(String iName) throws JDMException
  {
    if (iName == null)
    {
			 throw new JDMException(1001, "The required argument iName" + " is null. Supply a non-null value.");
			 }
      
    	mBuildDataName = iName;
			 }
 	
			 /**
    * Gets the name of the settings for the current buildtask
    * @return Returns the name of the model settings for the current buildtask
    */
  public final String  getBuildSettingsName()
  {
  	return mBuildSettingsName;
  }

  /**
    * Sets the name of the settings for the current build task
    * @param iName             he name of the model settings for the current build task
    */
  public void setBuildSettingsName(String iName)
	throws JDMException 
  {
    if (iName == null)
    {
      throw new JDMException(
      	  1001, "The required argument iName" + " is null. Supply a non-null value."
      	  );
    }
      
    mBuildSettingsName = iName;
  }

  	
  /**
  	*  Get the input model used for build.
  	*  @return The name of the input model used for build.
  	*/
  	public final String  getInputModelName()
  	{
  		return mInputModelName;
  	}

  /**
  	*  Set the input model used for build.
  	*  @param iModelName           The name of the input model.
  	*/
  	public void setInputModelName(String iModelName)
		throws JDMException
  	{
  		if (iModelName == null)
  		{
			throw new JDMException(1001, "The required argument iModelName" + " is null. Supply a non-null value.");
    		}

    		// The input model must match the logical data of the current settings. The attribute
    		// counts must be equal, then the types are compared pairwise in iteration order.
    		Model lInputModel = (Model)getConnection().retrieveObject(iModelName, NamedObject.model);
    		ModelSignature lInputModelSignature = (ModelSignature)lInputModel.getSignature();
    		Iterator lInputAttributeItearator = lInputModelSignature.getAttributes().iterator();

    		BuildSettings lFunctionSettings = (BuildSettings)getConnection().retrieveObject(mBuildSettingsName, NamedObject.buildSettings);
    		LogicalData lLogicalData = (LogicalData)getConnection().retrieveObject(lFunctionSettings.getLogicalDataName(), NamedObject.logicalData);
    		// The equal count ensures the logical-data iterator never runs out inside the loop
    		// below.
    		if(lInputModelSignature.getAttributes().size() != lLogicalData.getAttributes().size())
    		{
    			throw new JDMException( 1006, "The number of attributes of the input model is different of the actual model use dby the buildTask.");
    		}
    		Iterator lLogicalAttributeItearator = lLogicalData.getAttributes().iterator();

    		while(lInputAttributeItearator.hasNext())
    		{
    			SignatureAttribute lInputAttribute = (SignatureAttribute)lInputAttributeItearator.next();
    			LogicalAttribute lLogicalAttribute = (LogicalAttribute)lLogicalAttributeItearator.next();

    			if( !(lInputAttribute.getAttributeType().equals(lLogicalAttribute.getAttributeType())))
    				throw new JDMException(1006, "The type of one attribute of the input model isn't compatible.");
    		}
    		
    	// The name is stored only after every check has passed. Any mismatch leaves the earlier
    	// input model name in place.
    	mInputModelName = new String (iModelName);
  	}

	/**
    * Sets the name of the PhysicalDataSet used for validating the model
    * @param iValidationDataName  The name of the PhysicalDataSet
    */
		
  public void setValidationDataName(String iValidationDataName)
    throws JDMException 
  {
    if (iValidationDataName == null)
    {
      throw new JDMException(
      	  1001, "The required argument iValidationDataName" + " is null. Supply a non-null value."
      	  );
    }
      
    mValidDataName = iValidationDataName;
  }
 	
 	
  /**
    * Gets the name of the validation Physical Data used for the current BuildTask
    * @return Returns the name of the validation Physical Data used for the current BuildTask
    */
  public final String getValidationDataName()
  {
  	return mValidDataName;
  }
 	
  /**
    * Gets the name of the Application that building the model
    * @return Returns the name of the Application building the model.
    */
  public final String getApplicationName()
  {
    return mApplicationName;
  }

  /**
    * Sets the name of the application using the current BuildTask.
    * @param iName         The name of the current application.
    */
  public final void setApplicationName(String iName) 
  {
    mApplicationName = iName;
  }
 	
  /**
    * Gets the model description for the new model.
    * @return Returns the model description for the new model.
    */
  public final String getModelDescription()
  {
    return mModelDescription;
  }

  /**
    * Sets the model description.
    * @param iDescription  Model description for the model to be created.
    */
  public final void setModelDescription(String iDescription)
  {
    mModelDescription = iDescription;
  }

  /**
    * Sets the map between the build-data name space and logical-data 
    * name space before creating model.
    * @param iBuildDataMap build data attributes to be mapped to the Logical Data object attributes. 
    * @throws JDMException if the input map is null.
    */
  public final void setBuildDataMap(Map iBuildDataMap) throws JDMException
  {
    if ( iBuildDataMap == null )
    {
      throw new JDMException( 1001, " The required argument ibuildDataMap is null. Supply a non-null value.");
    }
      
    // The caller's map is copied into a Hashtable. A null key or value in it throws
    // NullPointerException.
    mBuildDataMap = new Hashtable(iBuildDataMap) ;
  }
 	
  /**
    * Returns the map between the build-data name space and logical-data name space.
    * @return Returns the map between the build-data name space and logical-data name space.
    */
  public final Map getBuildDataMap()
  {
    // Returns the internal table itself, so changes the caller makes are seen by this task. doTask
    // replaces it with the physical-to-logical map.
    return mBuildDataMap;
  }
 	
  /**
    * Sets the map between the validation-data name(s) and logical data name(s).
    * @param iValidationDataMap  The map between the validation-data name space and logical data name space.
    * @throws JDMException if on input the iValidationDataMap is null.
    */
  public final void setValidationDataMap(Map iValidationDataMap) throws JDMException
  {
    if ( iValidationDataMap == null )
    {
      throw new JDMException( 1001, " The required argument validationDataMap is null. Supply non-null value.");
    }
      
    mValidationMap = new Hashtable(iValidationDataMap);
  }
 	
	 /**
    * Gets the map between the validation-data name(s) and logical data name(s).
    * @return Returns the map between the validation-data name(s) and logical data name(s).
    */  	
  public final Map getValidationDataMap()
  {
    return mValidationMap;
  }
 	




/**
 * Collects problems into a single report. Each addNewError call chains onto the report so far,
 * starting from null.
 */
public VerificationReport verify()
{

	com.cynotix.JDMHelper.javax.datamining.VerificationReport lReport = null;

	try
	{
		if(!getConnection().doesObjectExist( mBuildDataName, NamedObject.physicalDataSet))
		{
			lReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport, "The specified PhysicalDataSet doesn't exist in the repository");
		}

		if(!getConnection().doesObjectExist(mBuildSettingsName, NamedObject.buildSettings))
		{
			lReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport, "The specified BuildSettings don't exist in the repository");
		}

		// If the settings cannot be retrieved and this throws JDMException, the catch below adds a
		// generic error instead.
		BuildSettings lBuildSettings = (BuildSettings)getConnection().retrieveObject(mBuildSettingsName, NamedObject.buildSettings);
		com.cynotix.JDMHelper.javax.datamining.VerificationReport lReportBuildSettings = (com.cynotix.JDMHelper.javax.datamining.VerificationReport)lBuildSettings.verify();

		if(lReportBuildSettings != null)
		{
			if(lReportBuildSettings.getReportType().equals(ReportType.error))
			{
				lReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport, lReportBuildSettings.getReportText());
			}
			else
			{
				// A non-error report from the settings is carried over as a warning.
				lReport = BuildSettings.addNewWarning(lReport, lReportBuildSettings.getReportText());
			}
		}
	}
	catch(JDMException lException)
	{
		lReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport, "There are some problems to retrieve objects.");
	}

	// Any report is also printed to standard error. A null return means no problem was found.
	if (lReport != null)
		{
		System.err.println("Error in JDMHElper.BuildTask(): " + lReport.getReportText());
		}
	
	return lReport;
}

/**
 * Checks the duration against the limit set in doTask. Duration is in seconds and is truncated to
 * whole minutes before the strict comparison. With a 5-minute limit, 359 s gives 5 and passes,
 * while 360 s gives 6 and is over.
 */
protected final boolean isExecutionTimeOver()
{
		try
		{
			if (getExecutionHandle().getDurationInSeconds().intValue()/60 > mDesiredExecutionTime.intValue())
			{
				// Records the overrun on the execution handle as an error status before reporting
				// true.
				ExecutionStatus lStatus = new ExecutionStatus(ExecutionState.error, "Execution time is superior to the desired execution time");
				((ExecutionHandle)getExecutionHandle()).addStatus(lStatus);
				return true;
			}
			else
			{
				return false;
			}
		}
		catch(JDMException e)
		{
			// If the duration cannot be read, the limit is treated as not reached.
			return false;
		}
}

/**
 * Steps run in order: bind the physical data, check the target, set the time limit, build the
 * attribute map, create and build the model, save it, then refresh the logical data on the
 * settings.
 */
public ExecutionState doTask() throws JDMException
{
	if ( mModelName == null )
	{
	  throw new JDMException( 1001, "Model name is null supply a non null value" );
	}

	Model lModel;
	ExecutionState lState = ExecutionState.submitted;
	BuildSettings lBuildSettings = getBuildSettings(mBuildSettingsName);
	
	if(!lBuildSettings.isLogicalDataUsed())
	{
		PhysicalDataSet lDataSet = (PhysicalDataSet) getConnection().retrieveObject(mBuildDataName, NamedObject.physicalDataSet);
		// A data set with no attributes gets its metadata imported and saved first. Target checks
		// and the attribute map depend on those attributes.
		if (lDataSet.getAttributeCount() == 0) 
		{
			lDataSet.importMetaData();
			getConnection().saveObject(mBuildDataName, lDataSet, true);
		}
	
		// The settings must hold the physical data set before testTargetValidiy, which reads it
		// from the settings.
		lBuildSettings.setPhysicalDataSet(lDataSet);
		getConnection().saveObject(lBuildSettings.getName(), lBuildSettings, true);
	}

	if(lBuildSettings instanceof SupervisedSettings)
	{
		String lTargetName = ((SupervisedSettings)lBuildSettings).getTargetAttributeName();
		if (lTargetName == null)
		throw new JDMException(1001,"The required target name is null. Supply a non null value.");

		// The target is checked against physical attributes only when no logical data is used.
		if(!lBuildSettings.isLogicalDataUsed())
			testTargetValidiy(lBuildSettings, lTargetName);
	}
	else if(lBuildSettings instanceof AttributeImportanceSettings)
		{
			if (((AttributeImportanceSettings)lBuildSettings).isSupervised())
			{
			String lTargetName = ((AttributeImportanceSettings)lBuildSettings).getTargetAttributeName();
			if (lTargetName == null)
				throw new JDMException(1001,"The required target name is null. Supply a non null value.");

			if(!lBuildSettings.isLogicalDataUsed())testTargetValidiy(lBuildSettings, lTargetName);
			}
	}
	mDesiredExecutionTime = new Integer(lBuildSettings.getDesiredExecutionTimeInMinutes());
	if (mDesiredExecutionTime == null)
		mDesiredExecutionTime = new Integer(Integer.MAX_VALUE);

	// This overwrites any map given through setBuildDataMap. The result is null when no logical
	// data is used.
	mBuildDataMap = getMap(lBuildSettings);

	// The mining function decides which create/build pair runs and which settings subclass the
	// cast expects. Any other function fails with 1010.
	if (lBuildSettings.getMiningFunction().equals(MiningFunction.clustering))
	{
	  lModel = doCreateClusteringModel(getModelName(), (ClusteringSettings)lBuildSettings);
	  lState = doBuildClusteringModel(lModel);
	}
	else if (lBuildSettings.getMiningFunction().equals(MiningFunction.classification))
	{
	  lModel = doCreateClassificationModel(getModelName(), (ClassificationSettings)lBuildSettings);
	  lState = doBuildClassificationModel(lModel);
	}
	else if (lBuildSettings.getMiningFunction().equals(MiningFunction.regression))
	{
	  lModel = doCreateRegressionModel(getModelName(), (RegressionSettings)lBuildSettings);
	  lState = doBuildRegressionModel(lModel);
	}
	else if (lBuildSettings.getMiningFunction().equals(MiningFunction.attributeImportance))
	{
	  lModel = doCreateAttributeImportanceModel(getModelName(), (com.cynotix.JDMHelper.javax.datamining.attributeimportance.AttributeImportanceSettings)lBuildSettings);
	  lState = doBuildAttributeImportanceModel(lModel);
  }
	else if (lBuildSettings.getMiningFunction().equals(MiningFunction.association))
	{
	  lModel = doCreateAssociationModel(getModelName(), (AssociationSettings)lBuildSettings);
	  lState = doBuildAssociationModel(lModel);
  }
	else
		throw new JDMException(1010, "Not Yet Implemnented");

	((ExecutionHandle)getExecutionHandle()).addStatus(lState);

	Connection lConnection = getConnection();
  // The model is saved under the task's model name, replacing an existing object of that name.
  lConnection.getMetaDataReposotory().saveObject(mModelName, lModel, true);

	if (lBuildSettings.isLogicalDataUsed())
	{
    LogicalData lLogicalData = null;

		// A named logical data object is preferred over one embedded in the settings.
		if (lBuildSettings.getLogicalDataName() != null) 
		{
			lLogicalData = (LogicalData) getConnection().retrieveObject(lBuildSettings.getLogicalDataName(), NamedObject.logicalData);
		} 
		else 
		{
			lLogicalData = lBuildSettings.getLogicalData();
		}
		lBuildSettings.setLogicalData(lLogicalData);
		lConnection.saveObject(lBuildSettings.getName(), lBuildSettings, true);
	}

	// A requested stop overrides the state reported by the build.
	if (mRequestStop)
	{
		return ExecutionState.terminating;
	}
	// This is normally the state just added from the build step.
	return getExecutionHandle().getLatestStatus().getState();
}

  /**
   * Rules: the target must not be the weight attribute, and it must exist in the bound physical
   * data set. Classification needs a categorical target and regression a numerical one. Other
   * supervised settings get only the first two checks.
   */
  private void testTargetValidiy( BuildSettings  iBuildSettings
                                , String iTargetName
                                ) throws JDMException
{
	if( iBuildSettings.getWeightAttribute() != null &&
	      iBuildSettings.getWeightAttribute().equals( iTargetName ))
	{
		throw new JDMException(1030, "The specified target is also the weight attribute!");
	}

	javax.datamining.data.PhysicalDataSet lPhysicalDataSet;
	lPhysicalDataSet = iBuildSettings.getPhysicalDataSet();
	PhysicalAttribute lAttribute;
	lAttribute = (PhysicalAttribute)lPhysicalDataSet.getAttribute(iTargetName);

	if (lAttribute == null)
		throw new JDMException(1010, "The target attribute doesn't exist in the dataset.");
	
	if (iBuildSettings instanceof javax.datamining.supervised.classification.ClassificationSettings)
	{
		if( !(getAttributeType(lAttribute).equals(AttributeType.categorical)) )
		{
			throw new JDMException(1010, "The target attribute must be a categorical attribute.");
		}
	}
	else if (iBuildSettings instanceof javax.datamining.supervised.regression.RegressionSettings)
	{
		if( !(getAttributeType(lAttribute).equals(AttributeType.numerical)) )
		{
			throw new JDMException(1010, "The target attribute must be a numerical attribute.");
		}
	}
}

/**
 * Returns the (physicalName, logicalName) pair as a Hashtable.
 */
  private Hashtable getMap( BuildSettings iBuildSettings ) throws JDMException
{
  Hashtable lOutputMap = new Hashtable();
  LogicalData lLogicalData = null;
  Iterator lIterator;
  LogicalAttribute lLogicalAttribute;
  javax.datamining.data.PhysicalAttribute lPhysicalAttribute;

  // retrieve PhysicalDataSet in metadatarepository
  PhysicalDataSet lPhysicalDataSet = (PhysicalDataSet)getConnection().retrieveObject(mBuildDataName, NamedObject.physicalDataSet);

  if (!iBuildSettings.isLogicalDataUsed())
  {
    // Without logical data, null is returned and initialUsageMap below gets a null logical data.
    lOutputMap = null;
  }
  else
  {
    if(iBuildSettings.getLogicalDataName()!=null)
    {
      lLogicalData = (LogicalData)getConnection().retrieveObject(iBuildSettings.getLogicalDataName(), NamedObject.logicalData);
    }
    else
    {
      lLogicalData = iBuildSettings.getLogicalData();
    }
    
    lIterator = lLogicalData.getAttributes().iterator();

    while(lIterator.hasNext())
    {
      lLogicalAttribute = (LogicalAttribute)lIterator.next();
      lPhysicalAttribute = lPhysicalDataSet.getAttribute(lLogicalAttribute.getName());
      if(lPhysicalAttribute==null)
      {
        throw new JDMException(1013, "The attribute " + lLogicalAttribute.getName() + " does not exist in the physical data.");
      }

      lOutputMap.put(lPhysicalAttribute.getName(), lLogicalAttribute.getName());
    }
  }
  iBuildSettings.initialUsageMap(lLogicalData);

  // Saves both the settings and this task, so the repository holds their state as of this point in
  // the build.
  getConnection().saveObject(iBuildSettings.getName(), iBuildSettings, true);
  getConnection().saveObject(getName(), this, true);

  return lOutputMap;
}

/**
 * Returns the BuildSettings Object corresponding to this name
 */
public BuildSettings getBuildSettings(String iSettingsName) throws JDMException
{


	return  (BuildSettings)getConnection().retrieveObject(iSettingsName, NamedObject.buildSettings);


}

protected abstract  Model doCreateClusteringModel ( String      iModelName
                                                  , ClusteringSettings iFunctionSettings 
                                                  ) throws JDMException;
protected abstract  Model doCreateClassificationModel ( String      iModelName
                                                  , ClassificationSettings iFunctionSettings
                                                  ) throws JDMException;
protected abstract  Model doCreateRegressionModel ( String        iModelName
                                                  , RegressionSettings iFunctionSettings
                                                  ) throws JDMException;
protected abstract  Model doCreateAttributeImportanceModel ( String      iModelName
                                                  , com.cynotix.JDMHelper.javax.datamining.attributeimportance.AttributeImportanceSettings iFunctionSettings
                                                  ) throws JDMException;
protected abstract  Model doCreateAssociationModel ( String      iModelName
                                                  , AssociationSettings iFunctionSettings
                                                  ) throws JDMException;

protected abstract  ExecutionState  doBuildClusteringModel(Model iModel) 
      throws JDMException;

protected abstract  ExecutionState  doBuildClassificationModel(Model iModel) 
      throws JDMException;

protected abstract  ExecutionState  doBuildRegressionModel(Model iModel) 
      throws JDMException;

protected abstract  ExecutionState  doBuildAttributeImportanceModel(Model iModel) 
	throws JDMException;

protected abstract  ExecutionState  doBuildAssociationModel(Model iModel) 
	throws JDMException;

/**
 * Returns the corresponding Collection of AttributeType for the PhysicalDataSet
* @param iPhysicalDataSet
* @return Returns the corresponding Collection of AttributeType for the PhysicalDataSet.
*/
protected final Collection getAttributeType(PhysicalDataSet iPhysicalDataSet)
throws JDMException
{
	// Returns one type per attribute in the data set's iteration order, using the subclass's
	// physical-to-concept mapping.
	Iterator lAttributesList = iPhysicalDataSet.getAttributes().iterator();
	Vector lTypesVector = new Vector();// Vector containing the AttributeType
	while(lAttributesList.hasNext())
		lTypesVector.add(getAttributeType((javax.datamining.data.PhysicalAttribute)lAttributesList.next()));//  add the AttributeType of the current Attribute
	return lTypesVector;
}

  /**
	 * Gets the corresponding AttributeType of a LogicalData.
	 * @return the corresponding Collection of AttributeType for the LogicalData.
	   */
protected final Collection getAttributeType(javax.datamining.data.LogicalData iLogicalData)
{
  Iterator lAttributesList = iLogicalData.getAttributes().iterator();
  Vector lTypesVector = new Vector();
  while(lAttributesList.hasNext())
    lTypesVector.add(((LogicalAttribute) lAttributesList.next()).getAttributeType());
  return lTypesVector;
}


/**
* abstract method to be implemented by subclasses.
* Returns the concept AttributeType of the given PhysicalAttribute.
* @param iPhysicalAttribute
* @return Returns the concept  AttributeType of the given PhysicalAttribute.
*/
protected abstract AttributeType getAttributeType(javax.datamining.data.PhysicalAttribute iPhysicalAttribute)
throws JDMException;

}
