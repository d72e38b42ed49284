// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.algorithm.tree;

import javax.datamining.Enum;

/**
 * The capabilities of the decision tree settings.
 */
public final class TreeCapability extends Enum {

	private TreeCapability(String iName) {
		super(iName);
	}
}
