// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.association;

/**
 * Conditions that select rules of an association model.
 */
public interface RulesFilter {

	Object[] getItems(RuleComponentOption iComponent, boolean iIsIncluded);

	Double getMinValue(RuleProperty iProperty);

	Double getMaxValue(RuleProperty iProperty);

	int getMaxNumberOfRules();
}
