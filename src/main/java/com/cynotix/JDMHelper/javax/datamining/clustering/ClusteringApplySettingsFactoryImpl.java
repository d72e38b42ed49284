package com.cynotix.JDMHelper.javax.datamining.clustering;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.clustering.ClusteringApplyCapability;
import javax.datamining.clustering.ClusteringApplyContent;
import javax.datamining.clustering.ClusteringApplySettingsFactory;

/**
 * Provides methods to create clustering apply settings and retrieves
 * constraint information regarding those settings for the mining algorithms
 * and available JDM capability options.
 */
public abstract class ClusteringApplySettingsFactoryImpl
	extends
		Factory
	implements
		ClusteringApplySettingsFactory {

	private Connection mConnection;

	public ClusteringApplySettingsFactoryImpl(Connection iConnection)
	{
		mConnection = iConnection;
	}

	/**
	 * @return a new javax.datamining.clustering.ClusteringApplySettings, built by the subclass.
	 * @exception JDMException
	 */
	public javax.datamining.clustering.ClusteringApplySettings create()
		throws JDMException
	{
		return doCreateClusteringApplySettings();
	}

	/**
	 * Creates the default apply settings of the implementation.
	 * @return the new settings.
	 */
	protected abstract javax.datamining.clustering.ClusteringApplySettings doCreateClusteringApplySettings();

	/**
	 * Returns whether the mining algorithm supports the apply content.
	 * @param iAlgorithm
	 * @param iApplyContent
	 * @return true if the mining algorithm supports the apply content.
	 */
	public abstract boolean supportsCapability(MiningAlgorithm iAlgorithm,
		ClusteringApplyContent iApplyContent);

	/**
	 * Returns whether the mining algorithm supports the apply capability.
	 * @param iAlgorithm
	 * @param iCapability
	 * @return true if the mining algorithm supports the apply capability.
	 */
	public abstract boolean supportsCapability(MiningAlgorithm iAlgorithm,
		ClusteringApplyCapability iCapability);

	/**
	 * Returns which apply contents are supported for the mining algorithm.
	 * @param iAlgorithm
	 * @return the supported apply contents.
	 * @exception JDMException
	 */
	public abstract ClusteringApplyContent[] getSupportedApplyContents(
		MiningAlgorithm iAlgorithm) throws JDMException;
}
