package com.cynotix.DefaultJDMImpl.javax.datamining.rule;

/**
 * <code>Rule</code> identifies one rule of a model, such as the rule that partitions the cases
 * of a cluster in the <code>ClusteringModel</code>.
 */
public class Rule implements javax.datamining.rule.Rule {
	/**
	 * The identifier given at creation; the clustering model uses the id of the cluster.
	 */
	private Integer mRuleId;

	/**
	 * Constructor
	 * Creates a new 'Rule' object.
	 *
	 * @param iRuleId the identifier of the rule.
	 */
	public Rule(Integer iRuleId) {
		mRuleId = iRuleId;
	}

}
