// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.association;

import javax.datamining.Enum;

/**
 * The measured properties of an association rule.
 */
public final class RuleProperty extends Enum {

	public static final RuleProperty confidence = new RuleProperty("confidence");
	public static final RuleProperty length = new RuleProperty("length");
	public static final RuleProperty support = new RuleProperty("support");

	// Every constant, in declaration order.
	private static final RuleProperty[] VALUES = {
		confidence, length, support
	};

	private RuleProperty(String iName) {
		super(iName);
	}

	/**
	 * Returns a new array holding every constant, in declaration order.
	 */
	public static RuleProperty[] values() {
		RuleProperty[] lValues = new RuleProperty[VALUES.length];
		System.arraycopy(VALUES, 0, lValues, 0, VALUES.length);
		return lValues;
	}
}
