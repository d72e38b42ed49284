// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.algorithm.tree;

import javax.datamining.Enum;

/**
 * The homogeneity metrics of decision trees.
 */
public final class TreeHomogeneityMetric extends Enum {

	public static final TreeHomogeneityMetric systemDefault = new TreeHomogeneityMetric("systemDefault");

	private TreeHomogeneityMetric(String iName) {
		super(iName);
	}
}
