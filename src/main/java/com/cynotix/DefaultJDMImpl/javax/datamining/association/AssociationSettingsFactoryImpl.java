/*
 * Answers which association capabilities this implementation offers, optionally for a given mining
 * algorithm. The one-argument check rejects null, returns false for automated data preparation and
 * supplementary attributes, and returns true for every other capability. The two-argument form
 * returns false for four named algorithms and otherwise defers to the one-argument check.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.association;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.association.AssociationCapability;

public class AssociationSettingsFactoryImpl extends
		com.cynotix.JDMHelper.javax.datamining.association.AssociationSettingsFactoryImpl {

	public AssociationSettingsFactoryImpl(Connection iConnection) {
		super(iConnection);
		
	}
	
	public boolean supportsCapability (AssociationCapability iAssociationCapability){
		if (iAssociationCapability==null)
			throw new JDMIllegalArgumentException(1502,
					"the required argument iAssociationCapability is null." +
					"Supply a non null value");
		// Example: automatedDataPreparation gives false, while any other non-null constant reaches
		// the final true.
		if (iAssociationCapability.equals(
					AssociationCapability.automatedDataPreparation) ||
					iAssociationCapability.equals(AssociationCapability.supplementaryAttributes)
		   )
			return false;
		return true;
	}
	
	public boolean supportsCapability (MiningAlgorithm iMiningAlgorithm, AssociationCapability iAssociationCapability){
		// The null check comes first, so a null capability throws even when the algorithm is one
		// of the four excluded ones.
		if (iAssociationCapability==null)
			throw new JDMIllegalArgumentException(1502,
					"the required argument iAssociationCapability is null." +
					"Supply a non null value");
		if(iMiningAlgorithm!=null)
			this.isClassificationAlgorithm(iMiningAlgorithm);
		
		// These four algorithms report no capability at all. Any other algorithm, or none, falls
		// through to the single-argument check.
		if (iMiningAlgorithm!=null && (iMiningAlgorithm.equals(MiningAlgorithm.kMeans) ||
				iMiningAlgorithm.equals(MiningAlgorithm.svmClassification) ||
				iMiningAlgorithm.equals(MiningAlgorithm.svmRegression) ||
				iMiningAlgorithm.equals(MiningAlgorithm.naiveBayes))
		){
			return false;
		}
		
		// Example: naiveBayes with any capability returns false above, while a null algorithm with
		// supplementaryAttributes reaches this line and also gets false.
		return supportsCapability(iAssociationCapability);
	}
	

}
