// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.clustering;

import javax.datamining.Enum;
import javax.datamining.JDMException;

/**
 * The functions that combine per-attribute distances in clustering.
 */
public final class AggregationFunction extends Enum {

	public static final AggregationFunction systemDetermined = new AggregationFunction("systemDetermined");

	// Every constant, in declaration order.
	private static final AggregationFunction[] VALUES = {
		systemDetermined
	};

	private AggregationFunction(String iName) {
		super(iName);
	}

	/**
	 * Returns the constant whose name is iName.
	 * @throws JDMException 1002 if no constant has that name.
	 */
	public static AggregationFunction valueOf(String iName) throws JDMException {
		for (int lIndex = 0; lIndex < VALUES.length; lIndex++) {
			if (VALUES[lIndex].name().equals(iName))
				return VALUES[lIndex];
		}
		throw new JDMException(1002, "No AggregationFunction is named " + iName + ".");
	}
}
