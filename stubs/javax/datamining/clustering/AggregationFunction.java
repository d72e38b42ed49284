// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.clustering;

import javax.datamining.Enum;

/**
 * The functions that combine per-attribute distances in clustering.
 */
public final class AggregationFunction extends Enum {

	public static final AggregationFunction systemDetermined = new AggregationFunction("systemDetermined");

	private AggregationFunction(String iName) {
		super(iName);
	}
}
