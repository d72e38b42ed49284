// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.algorithm.kmeans;

import javax.datamining.Enum;

/**
 * The distance functions of k-means.
 */
public final class ClusteringDistanceFunction extends Enum {

	public static final ClusteringDistanceFunction euclidean = new ClusteringDistanceFunction("euclidean");
	public static final ClusteringDistanceFunction systemDefault = new ClusteringDistanceFunction("systemDefault");

	private ClusteringDistanceFunction(String iName) {
		super(iName);
	}
}
