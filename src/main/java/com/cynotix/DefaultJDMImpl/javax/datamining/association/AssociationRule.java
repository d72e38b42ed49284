package com.cynotix.DefaultJDMImpl.javax.datamining.association;

import com.cynotix.JDMHelper.javax.datamining.association.Itemset;

import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.association.RuleComponentOption;

/**
 * Rule class that exposes one component of the rule, chosen by RuleComponentOption, for the item
 * filters in AssociationModel.
 */
public class AssociationRule extends com.cynotix.JDMHelper.javax.datamining.association.AssociationRule {

	/**
	 * Constructor that initializes all the members.
	 * @param iAntecedent
	 * @param iAntecedentSupport
	 * @param iAntecedentAbsSupport
	 * @param iConcequent
	 * @param iConcequentSupport
	 * @param iConsequentAbsSupport
	 * @param iConfidence
	 * @param iAbsolutSupport
	 * @param iSupport
	 * @param iLift
	 * @throws JDMException
	 */
	public AssociationRule(Vector iAntecedent,
			double iAntecedentSupport, int iAntecedentAbsSupport,
			Vector iConcequent, double iConcequentSupport,
			int iConsequentAbsSupport, double iConfidence,
			int iAbsolutSupport, double iSupport, double iLift) throws JDMException {
		super(iAntecedent, iAntecedentSupport, iAntecedentAbsSupport, iConcequent,
				iConcequentSupport, iConsequentAbsSupport, iConfidence, iAbsolutSupport,
				iSupport, iLift);
	}
	
	/**
	 * systemDefault, and any option not matched below, returns antecedent and consequent together.
	 * A null option throws NullPointerException at the first equals.
	 */
	protected Itemset getItems(RuleComponentOption iOption) throws JDMException{
		if (iOption.equals(RuleComponentOption.systemDefault))
			return (Itemset)this.getAntecedentAndConsequent();
		if (iOption.equals(RuleComponentOption.antecedent))
			return (Itemset)this.getAntecedent();
		if (iOption.equals(RuleComponentOption.consequent))
			return (Itemset)this.getConsequent();
		// any other option falls back to the whole rule
		return (Itemset)this.getAntecedentAndConsequent();
	}

}
