// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.supervised.classification;

import javax.datamining.Enum;

/**
 * The contents a classification apply can write.
 */
public final class ClassificationApplyContent extends Enum {

	// This project names no constant of this type.
	private static final ClassificationApplyContent[] VALUES = {};

	private ClassificationApplyContent(String iName) {
		super(iName);
	}

	/**
	 * Returns a new array holding every constant, in declaration order.
	 */
	public static ClassificationApplyContent[] values() {
		ClassificationApplyContent[] lValues = new ClassificationApplyContent[VALUES.length];
		System.arraycopy(VALUES, 0, lValues, 0, VALUES.length);
		return lValues;
	}
}
