// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.clustering;

import javax.datamining.Enum;

/**
 * The contents a clustering apply can write.
 */
public final class ClusteringApplyContent extends Enum {

	// This project names no constant of this type.
	private static final ClusteringApplyContent[] VALUES = {};

	private ClusteringApplyContent(String iName) {
		super(iName);
	}

	/**
	 * Returns a new array holding every constant, in declaration order.
	 */
	public static ClusteringApplyContent[] values() {
		ClusteringApplyContent[] lValues = new ClusteringApplyContent[VALUES.length];
		System.arraycopy(VALUES, 0, lValues, 0, VALUES.length);
		return lValues;
	}
}
