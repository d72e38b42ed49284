package com.cynotix.DefaultJDMImpl.javax.datamining.clustering;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.clustering.AggregationFunction;
import javax.datamining.clustering.AttributeComparisonFunction;
import javax.datamining.clustering.ClusteringCapability;

/**
 * <code>ClusteringSettingsFactoryImpl</code> is a factory class
 * for creating <code>ClusteringSettings</code> objects and for 
 * verifying the support for <code>ClusteringCapability</code> objects.
 */
public class ClusteringSettingsFactoryImpl extends com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringSettingsFactoryImpl {

  public ClusteringSettingsFactoryImpl(Connection iConnection) {
	super(iConnection);
  }
  
  /**
   * Creates a default implementation of the <code>ClusteringSettings</code> object.
   * Sets the specified connection on the new <code>ClusteringSettings</code> object.
   * 
   * @param iName the name of the settings.
   * @param iConnection a <code>Connection</code> object.
   * @return <code>ClusteringSettings</code> object.
   */
  protected com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringSettings doCreateClusteringSettings(String iName, Connection iConnection) {
    // Returns this package's ClusteringSettings, so settings made by the factory get its public
    // logical data setters.
    return new ClusteringSettings(iName, iConnection);
  }

  /**
   * Returns true if the specified <tt>ClusteringCapability</tt> is supported.
   * Returns false otherwise.
   * 
   * @param iCapability - a <tt>ClusteringCapability</tt> object.
   * 
   * @return 
   * true - if the specified <tt>ClusteringCapability</tt> is supported
   * by the implemention of the JDM interface.
   * false - otherwise.
   */
  public boolean supportsCapability(ClusteringCapability iCapability) {
    // iCapability must not be null. These ten capabilities are supported for any algorithm, and
    // every other capability returns false.
    if( iCapability.equals(ClusteringCapability.maxNumberOfClusters) ||
        iCapability.equals(ClusteringCapability.outlierTreatment) ||
        iCapability.equals(ClusteringCapability.weightAttribute) ||
        iCapability.equals(ClusteringCapability.weightedAttributes) ||
        iCapability.equals(ClusteringCapability.logicalData) ||
        iCapability.equals(ClusteringCapability.minClusterCaseCount) ||
        iCapability.equals(ClusteringCapability.maxClusterCaseCount) ||
        iCapability.equals(ClusteringCapability.automatedDataPreparation) ||
        iCapability.equals(ClusteringCapability.supplementaryAttributes) ||
        iCapability.equals(ClusteringCapability.hierarchicalClusters) ) return true;
    else return false;
  }
  
  /**
   * Returns true if the specified <tt>AggregationFunction</tt> is supported.
   * Returns false otherwise.
   * 
   * @param iAggregationFunction - an <tt>AggregationFunction</tt> object.
   * 
   * @return 
   * true - if the specified <tt>AggregationFunction</tt>.
   * are supported by the implemention of the JDM interface.
   * false - otherwise.
   */
  public boolean supportsCapability(AggregationFunction iAggregationFunction){
    // Not used.
    return true;
  }
  
  /**
   * Returns true if the specified <tt>AttributeComparisonFunction</tt> is supported.
   * Returns false otherwise.
   * 
   * @param iFunction - an <tt>AttributeComparisonFunction</tt> object.
   * 
   * @return 
   * true - if the specified <tt>AttributeComparisonFunction</tt>.
   * are supported by the implemention of the JDM interface.
   * false - otherwise.
   */
  public boolean supportsCapability(AttributeComparisonFunction iFunction){
    // Null is rejected with 1502, and every non-null comparison function is reported as supported.
    if(iFunction == null)
      throw new JDMIllegalArgumentException(1502, "the required argument iFunction is null."
                                                              +"Supply a non null value");
    return true;
  }

  /**
   * Returns true if the specified <tt>ClusteringCapability</tt> and the specified 
   * mining algorithm is supported.
   * Returns false otherwise.
   * 
   * @param iMiningAlgorithm - an <tt>MiningAlgorithm</tt> object.
   * @param iClusteringCapability - an <tt>ClusteringCapability</tt> objects.
   * 
   * @return 
   * true - if all of the specified <tt>ClusteringCapability</tt> .
   * are supported by the implemention of the JDM interface.
   * false - otherwise.
   */
  public boolean supportsCapability(MiningAlgorithm iMiningAlgorithm, ClusteringCapability iClusteringCapability){
    // Null is rejected with 1502 before the algorithm is checked.
    if(iClusteringCapability == null)
      throw new JDMIllegalArgumentException(1502, "the required argument iClusteringCapability is null."
                                                              +"Supply a non null value");
    // The return value of this check is not used.
    isClusteringAlgorithm( iMiningAlgorithm);
    // Per algorithm, supplementaryAttributes and automatedDataPreparation are denied, unlike the
    // single-argument overload, which accepts them. Every other capability is accepted.
    if( iClusteringCapability.equals(ClusteringCapability.supplementaryAttributes) ||
        iClusteringCapability.equals(ClusteringCapability.automatedDataPreparation))
        return false;
    return true;
  }
}
