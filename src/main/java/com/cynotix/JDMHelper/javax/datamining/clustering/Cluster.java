package com.cynotix.JDMHelper.javax.datamining.clustering;

import javax.datamining.JDMException;
import javax.datamining.rule.Rule;
import javax.datamining.statistics.AttributeStatisticsSet;

/**
 * Root class of the clusters of a clustering model. It holds the values given at creation and
 * by {@link #setAllData(int, AttributeStatisticsSet, boolean, boolean)}; the subclass supplies
 * the hierarchy and the centroid.
 */
public abstract class Cluster implements javax.datamining.clustering.Cluster {

	/** Identifier of the cluster in its model. */
	private int mClusterId;

	/** Name of the cluster. */
	private String mName;

	/** Number of cases within the cluster. */
	private long mCaseCount;

	/** Model support level of the cluster. */
	private double mSupport;

	/** Rule of the cluster. */
	private Rule mRule;

	/** Depth of the cluster in the hierarchy, 0 for a root. */
	private int mLevel;

	/** Statistics of the cluster's attributes, may be null. */
	private AttributeStatisticsSet mStatistics;

	/** The cluster has no parent. */
	private boolean mIsRoot;

	/** The cluster has no children. */
	private boolean mIsLeaf;

	/**
	 * @param iClusterId the internal Id of the new instance.
	 * @param iName the user provided name of the new instance.
	 * @param iCaseCount number of cases within the cluster.
	 * @param iSupport model support level for this cluster.
	 * @param iRule the rule of the cluster.
	 */
	public Cluster(int iClusterId, String iName, long iCaseCount, double iSupport, Rule iRule)
	{
		mClusterId = iClusterId;
		mName = iName;
		mCaseCount = iCaseCount;
		mSupport = iSupport;
		mRule = iRule;
	}

	/**
	 * Sets the position of the cluster in the hierarchy and its statistics.
	 * @param iLevel depth of the cluster, 0 for a root.
	 * @param iStatistics statistics of the cluster's attributes, may be null.
	 * @param iIsRoot the cluster has no parent.
	 * @param iIsLeaf the cluster has no children.
	 */
	protected final void setAllData(int iLevel, AttributeStatisticsSet iStatistics, boolean iIsRoot, boolean iIsLeaf)
	{
		mLevel = iLevel;
		mStatistics = iStatistics;
		mIsRoot = iIsRoot;
		mIsLeaf = iIsLeaf;
	}

	/**
	 * Returns the identifier of the cluster in its model.
	 */
	public int getClusterId()
	{
		return mClusterId;
	}

	/**
	 * Returns the parent cluster, null for a root.
	 */
	public abstract javax.datamining.clustering.Cluster getParent();

	/**
	 * Returns the clusters from the parent up to the root.
	 */
	public abstract javax.datamining.clustering.Cluster[] getAncestors();

	/**
	 * Returns the child clusters.
	 */
	public abstract javax.datamining.clustering.Cluster[] getChildren();

	/**
	 * Returns the centroid coordinate of a category of a categorical attribute.
	 */
	public abstract Double getCentroidCoordinate(String iCategoricalAttribute, Object iCategory) throws JDMException;

	/**
	 * Returns the centroid coordinate of a numerical attribute.
	 */
	public abstract Double getCentroidCoordinate(String iNumericalAttribute) throws JDMException;
}
