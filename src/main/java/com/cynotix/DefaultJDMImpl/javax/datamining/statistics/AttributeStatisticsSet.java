package com.cynotix.DefaultJDMImpl.javax.datamining.statistics;

/**
 * <code>AttributeStatisticsSet</code> holds the statistics of the attributes of a data set.
 * This implementation computes no per-attribute figure: the set only marks the data set or the
 * model as having statistics.
 */
public class AttributeStatisticsSet implements javax.datamining.statistics.AttributeStatisticsSet {

}
