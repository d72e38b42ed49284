// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.clustering;

import javax.datamining.Enum;

/**
 * The capabilities of the clustering settings.
 */
public final class ClusteringCapability extends Enum {

	public static final ClusteringCapability automatedDataPreparation = new ClusteringCapability("automatedDataPreparation");
	public static final ClusteringCapability hierarchicalClusters = new ClusteringCapability("hierarchicalClusters");
	public static final ClusteringCapability logicalData = new ClusteringCapability("logicalData");
	public static final ClusteringCapability maxClusterCaseCount = new ClusteringCapability("maxClusterCaseCount");
	public static final ClusteringCapability maxNumberOfClusters = new ClusteringCapability("maxNumberOfClusters");
	public static final ClusteringCapability minClusterCaseCount = new ClusteringCapability("minClusterCaseCount");
	public static final ClusteringCapability outlierTreatment = new ClusteringCapability("outlierTreatment");
	public static final ClusteringCapability supplementaryAttributes = new ClusteringCapability("supplementaryAttributes");
	public static final ClusteringCapability weightAttribute = new ClusteringCapability("weightAttribute");
	public static final ClusteringCapability weightedAttributes = new ClusteringCapability("weightedAttributes");

	private ClusteringCapability(String iName) {
		super(iName);
	}
}
