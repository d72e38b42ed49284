package com.cynotix.JDMHelper.javax.datamining.clustering;

import com.cynotix.JDMHelper.javax.datamining.task.apply.ApplySettings;

/**
 * Settings for applying a clustering model.
 */
public class ClusteringApplySettings
	extends
		ApplySettings
	implements
		javax.datamining.clustering.ClusteringApplySettings {

	/**
	 * @param iName Name of the settings, may be null.
	 * @param iRecordResultName Name of the score given to each applied record.
	 */
	public ClusteringApplySettings(String iName, String iRecordResultName)
	{
		super(iName, iRecordResultName);
	}
}
