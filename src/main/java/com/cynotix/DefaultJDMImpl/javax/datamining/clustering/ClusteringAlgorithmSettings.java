package com.cynotix.DefaultJDMImpl.javax.datamining.clustering;

import com.cynotix.JDMHelper.javax.datamining.base.AlgorithmSettings;

import javax.datamining.MiningAlgorithm;
import javax.datamining.ReportType;
import javax.datamining.VerificationReport;

/**
 * <code>ClusteringAlgorithmSettings</code> is a base class for algorithm-specific build settings.
 * In the abstract method of this class, you must define the
 * <code>getMiningAlgorithm</code> method to specify the
 * algorithm name that is encapsulated by the <code>AlgorithmSettings</code> 
 * object. 
 * You also need to defines sensible defaults for data members in the implementation
 * class' default constructor.  
 */
public abstract class ClusteringAlgorithmSettings extends AlgorithmSettings
													implements javax.datamining.clustering.ClusteringAlgorithmSettings{
  
  /**
   * Verifies the validity of the AlgorithmSettings.
   * It builds an error report when the mining algorithm is not
   * <code>MiningAlgorithm.kMeans</code>.
   * 
   * @return a <code>VerificationReport<code> object, or null if valid
   */
  public VerificationReport verify(){
    // getMiningAlgorithm must not return null here. Any algorithm other than kMeans gives an error
    // report, and null means the settings pass.
    if(!this.getMiningAlgorithm().equals(MiningAlgorithm.kMeans))
      return new com.cynotix.JDMHelper.javax.datamining.VerificationReport(ReportType.error,
          "Invalid specified algorithm.");
    return null;
  }
  
  /**
   * Get the mining algorithm.
   * This method must be defined by each clustering algorithm implementation
   * to return the mining algorithm that is encapsulated by the 
   * AlgorithmSettings object.
   * 
   * @return MiningAlgorithm
   */
  public abstract MiningAlgorithm getMiningAlgorithm();
  
}
