// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.supervised.regression;

import javax.datamining.Enum;

/**
 * The contents a regression apply can write.
 */
public final class RegressionApplyContent extends Enum {

	// This project names no constant of this type.
	private static final RegressionApplyContent[] VALUES = {};

	private RegressionApplyContent(String iName) {
		super(iName);
	}

	/**
	 * Returns a new array holding every constant, in declaration order.
	 */
	public static RegressionApplyContent[] values() {
		RegressionApplyContent[] lValues = new RegressionApplyContent[VALUES.length];
		System.arraycopy(VALUES, 0, lValues, 0, VALUES.length);
		return lValues;
	}
}
