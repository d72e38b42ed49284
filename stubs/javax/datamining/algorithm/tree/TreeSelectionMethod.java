// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.algorithm.tree;

import javax.datamining.Enum;

/**
 * The split selection methods of decision trees.
 */
public final class TreeSelectionMethod extends Enum {

	public static final TreeSelectionMethod systemDefault = new TreeSelectionMethod("systemDefault");

	private TreeSelectionMethod(String iName) {
		super(iName);
	}
}
