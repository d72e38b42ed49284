// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.algorithm.kmeans;

import javax.datamining.Enum;

/**
 * The capabilities of the k-means settings.
 */
public final class KMeansCapability extends Enum {

	private KMeansCapability(String iName) {
		super(iName);
	}
}
