package com.cynotix.DefaultJDMImpl.javax.datamining;

import com.cynotix.DefaultJDMImpl.javax.datamining.statistics.AttributeStatisticsSet;

/**
 * Source of the statistics used by the models and by the compute statistics task. The statistics
 * are fixed: they do not depend on the contents of any data set.
 */
public class DefaultStatistics {

	/**
	 * Returns a new statistics set on each call, the same whatever the data holds.
	 * @return a <code>AttributeStatisticsSet</code> object
	 */
	public static AttributeStatisticsSet getStatistics() {
		return new AttributeStatisticsSet();
	}

}
