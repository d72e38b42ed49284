package com.cynotix.DefaultJDMImpl.javax.datamining.association;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.ComparisonOperator;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.association.RuleProperty;

public class RulesFilterFactoryImpl extends
		com.cynotix.JDMHelper.javax.datamining.association.RulesFilterFactoryImpl {

	public RulesFilterFactoryImpl(Connection iConnection) {
		super(iConnection);
	}

	/**
	 * Each call returns a new filter: no items, no ranges and at most one rule.
	 */
	protected javax.datamining.association.RulesFilter doBuilfRulesFilter() {
		return new RulesFilter();
	}

	/**
	 * Only null is rejected, with code 1502; AssociationModel.getRules applies a range on every
	 * rule property.
	 */
	public boolean supportsCapability(RuleProperty iProperty) {
		if (iProperty == null)
			throw new JDMIllegalArgumentException(1502,
					"The required argument iProperty is null. Supply a non null value.");
		return true;
	}

	/**
	 * The filter keeps thresholds, but AssociationModel.getRules does not apply them, so no
	 * operator is reported as supported. Only null arguments are rejected, with code 1502.
	 */
	public boolean supportsCapability(RuleProperty iProperty, ComparisonOperator iOperator) {
		if (iProperty == null)
			throw new JDMIllegalArgumentException(1502,
					"The required argument iProperty is null. Supply a non null value.");
		if (iOperator == null)
			throw new JDMIllegalArgumentException(1502,
					"The required argument iOperator is null. Supply a non null value.");
		return false;
	}
}
