/*
 * Concrete clustering settings that add no fields: each constructor passes its arguments straight
 * to the helper clustering settings superclass. Settings can be built empty from a name and
 * connection, fully from build and clustering parameters, or copied from generic or clustering
 * settings paired with a logical data. They can also be restored from a loading context through
 * create. The logical-data setters route to the superclass defaults, and the settings factory
 * creates instances through the name-and-connection constructor.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.clustering;

import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.Persistence.LoadingContext;

import java.util.Hashtable;

import javax.datamining.JDMException;
import javax.datamining.base.AlgorithmSettings;
import javax.datamining.base.BuildSettings;
import javax.datamining.clustering.AggregationFunction;

/**
 * <code>ClusteringSettings</code> provides a default implementation of the
 * a ClusteringSettings object of the JDM API. 
 * This object is programmaticaly created.
 */
public class ClusteringSettings extends com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringSettings {

  /**
   * Used both by the settings factory and by create, which then fills the remaining properties
   * from a loading context.
   */
  public ClusteringSettings(String iName, Connection iConnection) {
    super(iName, iConnection);
  }

  public ClusteringSettings(String iName,
                            String iDescription,
                            com.cynotix.JDMHelper.javax.datamining.data.LogicalData iLogicalData,
                            String iLogicalDataName,
                            Hashtable iUsages,
                            Hashtable iWeights,
                            Hashtable iOutlierIds,
                            Hashtable iOutlierTreats,
                            String iWeightAttributeName,
                            AlgorithmSettings iAlgorithmSettings,
                                        Connection iConnection, 
                                        Integer iMaxNbClst, 
                                        Long iMinClstCnt, 
                                        AggregationFunction iAggFct, 
                                        Integer iMaxLevels, 
                                        Hashtable iAttrSimMatrixMap,
                                        Hashtable iAttrCompMap) {
    // The first eleven arguments, ending with the connection, are the generic build-settings
    // values; the last six are clustering-specific: maximum cluster count, minimum case count,
    // aggregation function, maximum levels and the two per-attribute maps.
    super(iName,
          iDescription,
          iLogicalData,
          iLogicalDataName,
          iUsages,
          iWeights,
          iOutlierIds,
          iOutlierTreats,
          iWeightAttributeName,
          iAlgorithmSettings,
          iConnection,
          iMaxNbClst,
                        iMinClstCnt,
                        iAggFct,
                        iMaxLevels, 
                        iAttrSimMatrixMap,
                        iAttrCompMap);
  }

  // Builds a ClusteringSettings from generic build settings and a logical data
  public ClusteringSettings (BuildSettings iSettings, LogicalData iLogicalData,
                                                           String iLogicalDataName) throws JDMException {
    super(iSettings, iLogicalData, iLogicalDataName);
  }
  // Builds a ClusteringSettings from other clustering settings and a logical data
  public ClusteringSettings (com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringSettings iSettings, LogicalData iLogicalData,
                                                          String iLogicalDataName) throws JDMException {
    super(iSettings, iLogicalData, iLogicalDataName);
  }
  public static ClusteringSettings create(LoadingContext iLoadingContext, Connection iConnection) {
    // Order matters: the name is read first because the constructor needs it, and only then does
    // load fill the other properties from the same context.
    String lName = iLoadingContext.load("name");
    ClusteringSettings lClusteringSettings = new ClusteringSettings(lName, iConnection);
    lClusteringSettings.load(iLoadingContext);
    return lClusteringSettings;
  }
  /**
   * Overrides the 'setLogicalDataName' to change the accessor.
   */
  public void setLogicalDataName(String iName) throws JDMException {
    // Routed to the superclass's default setter, so its behaviour and exceptions come from there.
    defaultSetLogicalDataName(iName);
  }
  /**
   * Overrides the 'setLogicalData' to change the accessor.
   */
  public void setLogicalData(LogicalData iLogicalData) throws JDMException {
    defaultSetLogicalData(iLogicalData);
  }
}
