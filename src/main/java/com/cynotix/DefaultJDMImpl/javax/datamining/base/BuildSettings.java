/*
 * Concrete build settings that add no state of their own: every constructor forwards its arguments
 * unchanged to the helper superclass, and the two logical-data setters route to the superclass's
 * default setters. The model class builds its effective settings through the constructor that
 * takes existing settings, a logical data object and its name, and then rewrites outlier
 * treatments on the result.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.base;

import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.util.Hashtable;

import javax.datamining.JDMException;
import javax.datamining.MiningFunction;

/**
 * <code>BuildSettings</code> is a base class that defines properties
 * common to both the <code>ClusteringSettings</code> and to
 * the <code>ClassificationSettings</code> interface.
 */
public class BuildSettings extends com.cynotix.JDMHelper.javax.datamining.base.BuildSettings {

  //Blank constructor
  public BuildSettings(String iName, MiningFunction iMiningFunction, Connection iConnection) {
    super(iName, iMiningFunction, iConnection);
  }
  //Constructor
  public BuildSettings(String iName, String iDescription, 
                        LogicalData iLogicalData, 
                        String iLogicalDataName,  
                        MiningFunction iMiningFunction, 
                        Hashtable iUsages,  
                        Hashtable iWeights, 
                        Hashtable iOutlierIds,  
                        Hashtable iOutlierTreats, 
                        String iWeightatributeName, 
                        com.cynotix.JDMHelper.javax.datamining.base.AlgorithmSettings iAlgorithmSettings, 
                        Connection iConnection){
    super(iName, iDescription, iLogicalData, iLogicalDataName, iMiningFunction, iUsages, iWeights,
    		                      iOutlierIds, iOutlierTreats, iWeightatributeName, iAlgorithmSettings,
    		                      iConnection);
  }

  /**
   * The model uses this form to build effective settings, pairing the original settings with the
   * model's logical data and that data's own name; any JDMException from the superclass propagates
   * to the model constructor.
   */
  public BuildSettings(javax.datamining.base.BuildSettings iSettings, LogicalData iLogicalData,
        String iLogicalDataName) throws JDMException{
    super(iSettings, iLogicalData, iLogicalDataName);
  }
  
  public BuildSettings(javax.datamining.base.BuildSettings iSettings){
    super(iSettings);
  }

  /**
   * Overrides the 'setLogicalDataName' to change the accessor.
   */
  public void setLogicalDataName(String iName) throws JDMException {
    // Delegates to the superclass's default setter, so any check or exception comes from there.
    defaultSetLogicalDataName(iName);
  }
  /**
   * Overrides the 'setLogicalData' to change the accessor.
   */
  public void setLogicalData(LogicalData iLogicalData) throws JDMException {
    defaultSetLogicalData(iLogicalData);
  }
}
