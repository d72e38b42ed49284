package com.cynotix.DefaultJDMImpl.javax.datamining.base;

import javax.datamining.MiningAlgorithm;
import javax.datamining.VerificationReport;

/**
 * <code>AlgorithmSettings</code> a base class for algorithm-specific build settings.
 * Sub-classes give the algorithm name that is encapsulated by the AlgorithmSettings object.
 */

public abstract class AlgorithmSettings 
                implements javax.datamining.base.AlgorithmSettings {
  /**
   * Default verification: no report.
   */
  public VerificationReport verify(){
    // Null means no problems were found; subclasses that check their settings override this and
    // return a report.
    return null;
  }
  /**
   * sub-class must implement getMiningAlgorithm().
   */
  public abstract MiningAlgorithm getMiningAlgorithm();
}
