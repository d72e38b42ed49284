// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.clustering;

import javax.datamining.Enum;

/**
 * The capabilities of the clustering apply settings.
 */
public final class ClusteringApplyCapability extends Enum {

	// This project names no constant of this type.
	private static final ClusteringApplyCapability[] VALUES = {};

	private ClusteringApplyCapability(String iName) {
		super(iName);
	}

	/**
	 * Returns a new array holding every constant, in declaration order.
	 */
	public static ClusteringApplyCapability[] values() {
		ClusteringApplyCapability[] lValues = new ClusteringApplyCapability[VALUES.length];
		System.arraycopy(VALUES, 0, lValues, 0, VALUES.length);
		return lValues;
	}
}
