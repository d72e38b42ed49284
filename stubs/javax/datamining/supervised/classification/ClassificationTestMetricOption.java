// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.supervised.classification;

import javax.datamining.Enum;

/**
 * The test metrics a classification test can compute.
 */
public final class ClassificationTestMetricOption extends Enum {

	public static final ClassificationTestMetricOption confusionMatrix = new ClassificationTestMetricOption("confusionMatrix");
	public static final ClassificationTestMetricOption lift = new ClassificationTestMetricOption("lift");
	public static final ClassificationTestMetricOption receiverOperatingCharacteristics = new ClassificationTestMetricOption("receiverOperatingCharacteristics");

	// Every constant, in declaration order.
	private static final ClassificationTestMetricOption[] VALUES = {
		confusionMatrix, lift, receiverOperatingCharacteristics
	};

	private ClassificationTestMetricOption(String iName) {
		super(iName);
	}

	/**
	 * Returns a new array holding every constant, in declaration order.
	 */
	public static ClassificationTestMetricOption[] values() {
		ClassificationTestMetricOption[] lValues = new ClassificationTestMetricOption[VALUES.length];
		System.arraycopy(VALUES, 0, lValues, 0, VALUES.length);
		return lValues;
	}
}
