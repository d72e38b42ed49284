package com.cynotix.DefaultJDMImpl.javax.datamining.association;

import javax.datamining.association.RuleComponentOption;

/**
 * Rules filter of the default engine. Its systemDefault component is the antecedent and the
 * consequent together, as in this package's AssociationRule.
 */
public class RulesFilter extends com.cynotix.JDMHelper.javax.datamining.association.RulesFilter {

	protected Object[] getItemsDefaultComponentOption(boolean iIsIncluded) {
		return getItems(RuleComponentOption.antecedentOrConsequent, iIsIncluded);
	}

	protected void setItemsDefaultComponentOption(Object[] iItems, boolean iIsIncluded) {
		setItems(iItems, RuleComponentOption.antecedentOrConsequent, iIsIncluded);
	}
}
