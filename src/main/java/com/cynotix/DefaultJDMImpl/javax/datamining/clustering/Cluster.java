package com.cynotix.DefaultJDMImpl.javax.datamining.clustering;

import javax.datamining.JDMException;
import javax.datamining.rule.Rule;

/**
 * <code>Cluster</code> represents a specific 'Cluster' in the 'ClusteringModel'.
 * The 'Cluster' object contains information that describes the 'Cluster'.
 */
public class Cluster extends com.cynotix.JDMHelper.javax.datamining.clustering.Cluster{
  /**
   * Constructor
   * 
   * @param iClusterId the internal Id of the new instance.
   * @param iName the user provided name of the new instance.
   * @param iCaseCount number of cases within the cluster.
   * @param iSupport model support level for this cluster.
   * @param iRule the rule of the cluster.
   */
  public Cluster(int iClusterId, String iName, long iCaseCount, double iSupport, Rule iRule) throws JDMException {
    super(iClusterId, iName, iCaseCount, iSupport, iRule);
    this.setAllData(0, null, true, true);
  }

  /**
   * Clusters are flat: there is no parent, and ancestors and children come back as null rather
   * than empty arrays.
   */
  public javax.datamining.clustering.Cluster getParent() {
	return null;
  }

  public javax.datamining.clustering.Cluster[] getAncestors() {
    return null;
  }
  
  public javax.datamining.clustering.Cluster[]getChildren() {
    return null;
  }
  
  /**
   * Centroid coordinates are constants that ignore the arguments: 0.58 for categorical, 0.34 for
   * numerical.
   */
  public Double getCentroidCoordinate(String iCategoricalAttribute,
                                      Object iCategory) throws JDMException{
    return new Double(0.58);
  }

  public Double getCentroidCoordinate(String iNumericalAttribute) throws JDMException{
    return new Double(0.34);
  }
}
