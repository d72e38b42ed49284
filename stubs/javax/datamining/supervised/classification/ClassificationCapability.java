// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.supervised.classification;

import javax.datamining.Enum;

/**
 * The capabilities of the classification settings.
 */
public final class ClassificationCapability extends Enum {

	// This project names no constant of this type.
	private static final ClassificationCapability[] VALUES = {};

	private ClassificationCapability(String iName) {
		super(iName);
	}

	/**
	 * Returns a new array holding every constant, in declaration order.
	 */
	public static ClassificationCapability[] values() {
		ClassificationCapability[] lValues = new ClassificationCapability[VALUES.length];
		System.arraycopy(VALUES, 0, lValues, 0, VALUES.length);
		return lValues;
	}
}
