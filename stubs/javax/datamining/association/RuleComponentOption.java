// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.association;

import javax.datamining.Enum;

/**
 * Which part of a rule an item is looked for in.
 */
public final class RuleComponentOption extends Enum {

	public static final RuleComponentOption antecedent = new RuleComponentOption("antecedent");
	public static final RuleComponentOption antecedentOrConsequent = new RuleComponentOption("antecedentOrConsequent");
	public static final RuleComponentOption consequent = new RuleComponentOption("consequent");
	public static final RuleComponentOption systemDefault = new RuleComponentOption("systemDefault");

	private RuleComponentOption(String iName) {
		super(iName);
	}
}
