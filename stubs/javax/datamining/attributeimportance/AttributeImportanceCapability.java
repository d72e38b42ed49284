// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.attributeimportance;

import javax.datamining.Enum;

/**
 * The capabilities of the attribute importance settings.
 */
public final class AttributeImportanceCapability extends Enum {

	// This project names no constant of this type.
	private static final AttributeImportanceCapability[] VALUES = {};

	private AttributeImportanceCapability(String iName) {
		super(iName);
	}

	/**
	 * Returns a new array holding every constant, in declaration order.
	 */
	public static AttributeImportanceCapability[] values() {
		AttributeImportanceCapability[] lValues = new AttributeImportanceCapability[VALUES.length];
		System.arraycopy(VALUES, 0, lValues, 0, VALUES.length);
		return lValues;
	}
}
