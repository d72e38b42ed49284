package com.cynotix.DefaultJDMImpl.javax.datamining.clustering;

import com.cynotix.JDMHelper.javax.datamining.Constant;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.clustering.ClusteringApplyCapability;
import javax.datamining.clustering.ClusteringApplyContent;
import javax.datamining.clustering.ClusteringApplySettings;

/**
 * <code>ClusteringApplySettingsFactoryImpl</code> is a factory class 
 * that creates default <code>ClusteringApplySettings</code> objects.
 */
public class ClusteringApplySettingsFactoryImpl 
				extends com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringApplySettingsFactoryImpl {
  /**
   * Constructor.
   * Creates a 'ClusteringApplySettingsFactoryImpl'. The parameter 'iConnection'
   * is the connection.
   * @param iConnection a 'Connection'
   */
  public ClusteringApplySettingsFactoryImpl(Connection iConnection) {
	  super(iConnection);
  }

  /**
   * Creates a default implementation of a <code>ClusteringApplySettings</code> object.
   * 
   * @return <code>ClusteringApplySettings</code> object.
   */
  protected ClusteringApplySettings doCreateClusteringApplySettings() {
	// A new object on every call, always built with kx_score as its second argument.
	return new com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringApplySettings(null, Constant.DEFAULT_SCORE_NAME);
  }

  /**
   * Returns true if the specified <tt>ClusteringApplyContent</tt> is supported for the
   * specified <tt>MiningAlgorithm</tt>.
   *
   * @param iAlgorithm A clustering <tt>MiningAlgorithm</tt> object.
   *
   * @param iApplyContent a <tt>ClusteringApplyContent</tt> object.
   *
   * @return true.
   *
   * @exception JDMIllegalArgumentException - if <tt>iApplyContent</tt> is
   * null.
   */
  public boolean supportsCapability(MiningAlgorithm iAlgorithm, 
								    ClusteringApplyContent iApplyContent) {
	  // Null is rejected with code 1502 before the algorithm is looked at; after that the answer
	  // is always true.
	  if (iApplyContent == null)
		  throw new JDMIllegalArgumentException(1502, "the required argument iApplyContent is null."
				  													+"Supply a non null value");
	  // The result of this check is discarded, so only an exception from it can change the
	  // outcome.
	  isClusteringAlgorithm( iAlgorithm);
	  return true;
  }

  /**
   * Returns true if the specified <tt>ClusteringApplyCapability</tt> is supported for the
   * specified <tt>MiningAlgorithm</tt>.
   *
   * @param iAlgorithm A clustering <tt>MiningAlgorithm</tt> object.
   *
   * @param iCapability a <tt>ClusteringApplyCapability</tt> object.
   *
   * @return true.
   *
   * @exception JDMIllegalArgumentException - if <tt>iCapability</tt> is
   * null.
   */
  public boolean supportsCapability(MiningAlgorithm iAlgorithm, 
								    ClusteringApplyCapability iCapability){
	  // Same rule as the content overload: 1502 on a null capability, otherwise true once the
	  // algorithm check returns.
	  if (iCapability == null)
		  throw new JDMIllegalArgumentException(1502, "the required argument iCapability is null."
				  													+"Supply a non null value");
	  isClusteringAlgorithm(iAlgorithm);
	  return true;
  }

  /**
   * Returns an array of supported <tt>ClusteringApplyContent</tt> objects.
   * 
   * @param iAlgorithm A clustering <tt>MiningAlgorithm</tt> object.
   * 
   * @return an array of <tt>ClusteringApplyContent</tt> objects.
   **/
  public ClusteringApplyContent[] getSupportedApplyContents(MiningAlgorithm iAlgorithm)
      throws JDMException {
    isClusteringAlgorithm(iAlgorithm);
    // Every defined apply content is reported as supported.
    return ClusteringApplyContent.values();
  }
}
