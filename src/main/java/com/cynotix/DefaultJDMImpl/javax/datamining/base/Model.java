package com.cynotix.DefaultJDMImpl.javax.datamining.base;

import com.cynotix.DefaultJDMImpl.javax.datamining.DefaultStatistics;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalAttribute;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.javax.datamining.statistics.AttributeStatisticsSet;
import com.cynotix.JDMHelper.javax.datamining.Constant;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalAttribute;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.utils.datamining.Utils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Iterator;
import java.util.Vector;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.JDMUnsupportedFeatureException;
import javax.datamining.NamedObject;
import javax.datamining.OutlierTreatment;
import javax.datamining.base.ModelDetail;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.AttributeType;
import javax.datamining.data.PhysicalDataRecord;

/**
 * <code>Model</code> is the top-level interface of all model objects in
 * the Java Data Mining API.
 */
public abstract class Model extends com.cynotix.JDMHelper.javax.datamining.base.Model{
  /**
   * Both lists are created empty in the constructor and returned directly by their getters, so
   * callers add to them in place.
   */
  private Vector mWarningsMessages ;
  private Vector mErrorMessages ;

  public Model(String iTaskId, 
                      String iName,
                      javax.datamining.base.BuildSettings iBuildSettings, 
                      Connection iConnection,
                      String iApplicationName) throws JDMException {
    super(iTaskId,  iName,  iBuildSettings, iConnection,
                                iApplicationName);
    mWarningsMessages  = new Vector();
    mErrorMessages  = new Vector() ;
    //Get the statistics of the model 
    AttributeStatisticsSet lAttributeStatistics = this.buildStatistics();
    // If fetching the statistics fails, null is stored and construction still goes on.
    this.setAttributesStatistics(lAttributeStatistics);
    // Just set it to two as the Default second
    this.setBuildDuration(new Integer(2));
    // here we set the effective build settings.
    if(this.getBuildSettings() == null){
      // Without build settings the model has neither a mining algorithm nor effective settings.
      this.setMiningAlgorithm(null);
      this.setEffectiveBuildSettings(null);
    }
    else{
      javax.datamining.base.AlgorithmSettings lAlgorithmSettings = getBuildSettings().getAlgorithmSettings();
      // Build settings may come without algorithm settings; then the mining algorithm stays null.
      if(lAlgorithmSettings != null)
        this.setMiningAlgorithm(getBuildSettings().getAlgorithmSettings().getMiningAlgorithm());
      else this.setMiningAlgorithm(null);
      buildEffectiveBuildSettings();
    }
  }

  /**
   * Effective settings exist only when the build settings use logical data. They are a copy bound
   * to the model's logical data, with outlier treatment resolved. The cast requires the build
   * settings to be the helper BuildSettings type.
   */
  private void buildEffectiveBuildSettings() throws JDMException {
    if(((com.cynotix.JDMHelper.javax.datamining.base.BuildSettings)getBuildSettings()).isLogicalDataUsed()){
      LogicalData lLogicalData = getLogicalData();
      BuildSettings  lEffectiveSettings = new BuildSettings(getBuildSettings(),
              lLogicalData, lLogicalData.getName());
      // Look all the logical attributes and set the outlier treatment
      Iterator lLogicalAttrIterator = lEffectiveSettings.getLogicalData().getAttributes().iterator();
      while(lLogicalAttrIterator.hasNext()) {
        LogicalAttribute lLogicalAttribute = (LogicalAttribute)lLogicalAttrIterator.next();
        if(lLogicalAttribute.getAttributeType().equals(AttributeType.numerical)){
          // An attribute with no outlier treatment entry is left without one.
          if(lEffectiveSettings.getOutlierTreatment(lLogicalAttribute.getName()) != null){
            // Only numerical attributes are touched. The system-chosen treatments systemDefault
            // and systemDetermined become asIs, and any other explicit treatment is kept.
            if(lEffectiveSettings.getOutlierTreatment(lLogicalAttribute.getName()).equals(OutlierTreatment.systemDefault) ||
              lEffectiveSettings.getOutlierTreatment(lLogicalAttribute.getName()).equals(OutlierTreatment.systemDetermined) ){
              lEffectiveSettings.setOutlierTreatment(lLogicalAttribute.getName(), OutlierTreatment.asIs);
            }
          }
        }
      }
      this.setEffectiveBuildSettings(lEffectiveSettings);
    }
    else
      this.setEffectiveBuildSettings(null);
  }
  
  /**
   Returns the warning vector.
   @return messageList
   */
  public final Vector getWarningMessages(){
    return mWarningsMessages;
  }
  
  /**
   Returns the error vector
   @return messageList
   */
  public final Vector getErrorMessages(){
    return mErrorMessages;
  }
  /**
   * Template Method overrides by each models
   */
  protected abstract void setSpecificsMiningFunctionData() throws JDMException;

  /**
   * Get the statistics of the attributes in the model
   * @return a <code>AttributeStatisticsSet<code> object
   */
  private AttributeStatisticsSet buildStatistics(){
    // Any failure is printed and swallowed, so the caller gets null instead of an exception.
    AttributeStatisticsSet lAttr = null;
    try {
      lAttr = DefaultStatistics.getStatistics();
    }catch(Exception e){
      e.printStackTrace();
    }
    return lAttr;
  }


  /**
   * Closes the model. It needs to get called when the model instance is no
   * longer needed by your application and compute resources need to get freed.
   * In KXEN, no extra ressources are needed.
   * @return void
   */
  public final void close(){
  }

  /**
   * Sets fixed 'kx_probability' and 'kx_score' output values in the 'oDataRecord'.
   * This method returns an 'ExecutionState'.
   * @return ExecutionState
   */
  public ExecutionState applyInternalModelRecord(PhysicalDataRecord oDataRecord){
    // Both outputs are set to the constant 5.5 whatever the record holds; the attribute objects
    // only supply the column names.
    try {
      //Do something here like an apply
      PhysicalAttribute lPhysicalAttribute = new PhysicalAttribute(Constant.DEFAULT_PROBA_NAME,
                          AttributeDataType.doubleType,
            AttributeType.numerical);
      oDataRecord.setValue(lPhysicalAttribute.getName(), new Double(5.5));
      lPhysicalAttribute = new PhysicalAttribute(Constant.DEFAULT_SCORE_NAME,
                          AttributeDataType.doubleType,
          AttributeType.numerical);
      oDataRecord.setValue(lPhysicalAttribute.getName(), new Double(5.5));
    }catch(JDMException lJdme){
      lJdme.printStackTrace();
      // A failure on either value yields error, and a value already set on the record stays.
      return ExecutionState.error;
    }
      return ExecutionState.success;
  }

  /**
   * Applies the model to the input data source 'iInputDataName'. Fixed bytes
   * are written to the file uri 'iOutPutDataURI'. This method returns an 'ExecutionState'.
   * @throw JDMException 1028 - The input data source does not exist in the repository
   * @throw JDMUnsupportedFeatureException - The URI scheme is not 'file'
   * @return ExecutionState
   */
  public ExecutionState applyInternalModel(String iInputDataName, URI iOutPutDataURI) throws JDMException {
    // Existence is checked before the URI, so a missing data set is reported as 1028 even when the
    // URI is also unusable.
    if (this.getConnection().doesObjectExist(iInputDataName, NamedObject.physicalDataSet) == false)
      throw new JDMException(1028,
          "The object " + iInputDataName + "doesn't exist in the repository.");
    // A URI with no scheme, such as a relative path, is rejected like any non-file scheme; the
    // scheme match ignores case.
    if ((iOutPutDataURI.getScheme() == null) || (iOutPutDataURI.getScheme().equalsIgnoreCase("file") == false))
      throw new JDMUnsupportedFeatureException("URI scheme '" + iOutPutDataURI.getScheme()
                + "' not supported for output" );
    // try-with-resources closes the stream on every path, including the error returns below; an
    // existing file is overwritten.
    try (FileOutputStream lFileOutputStream =
          new FileOutputStream(Utils.getFileFromURI(iOutPutDataURI))) {
      // The output is always these five bytes, independent of the input data.
      byte[] lToWrite = { 1, 2, 3, 4, 5 };
      lFileOutputStream.write(lToWrite);
    }
    catch (FileNotFoundException e) {
      // FileNotFoundException must be caught before its superclass IOException; both end as an
      // error state, not an exception.
      e.printStackTrace();
      return ExecutionState.error;
    }
    catch (IOException e) {
      e.printStackTrace();
      return ExecutionState.error;
    }
    return ExecutionState.success;
  }
  abstract public ModelDetail getModelDetail();
}
