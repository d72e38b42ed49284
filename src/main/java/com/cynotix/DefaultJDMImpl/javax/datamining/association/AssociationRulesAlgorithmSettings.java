/*
 * Association-rules algorithm settings that pass the inherited verification report through
 * unchanged and name no mining algorithm.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.association;

import com.cynotix.DefaultJDMImpl.javax.datamining.base.AlgorithmSettings;

import javax.datamining.MiningAlgorithm;
import javax.datamining.VerificationReport;

public class AssociationRulesAlgorithmSettings extends AlgorithmSettings
		implements javax.datamining.association.AssociationRulesAlgorithmSettings {

	public VerificationReport verify()
	{
		// The cast narrows the parent's report to the helper library's report type, so a report of
		// any other type would throw ClassCastException here.
		com.cynotix.JDMHelper.javax.datamining.VerificationReport lReport =
			(com.cynotix.JDMHelper.javax.datamining.VerificationReport)super.verify();
		return lReport;
	}
	
	public MiningAlgorithm getMiningAlgorithm() {

		return null;
	}

}
