// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * The operators that compare a value with a threshold.
 */
public final class ComparisonOperator extends Enum {

	private ComparisonOperator(String iName) {
		super(iName);
	}
}
