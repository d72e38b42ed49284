// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.clustering;

import javax.datamining.Enum;

/**
 * The properties a clustering model may have.
 */
public final class ClusteringModelProperty extends Enum {

	public static final ClusteringModelProperty hierarchy = new ClusteringModelProperty("hierarchy");
	public static final ClusteringModelProperty similarityScale = new ClusteringModelProperty("similarityScale");

	private ClusteringModelProperty(String iName) {
		super(iName);
	}
}
