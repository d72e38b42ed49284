// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.clustering;

import javax.datamining.JDMException;

/**
 * Build settings of the clustering function.
 */
public interface ClusteringSettings {

	SimilarityMatrix getSimilarityMatrix(String iAttributeName) throws JDMException;

	AttributeComparisonFunction getAttributeComparisonFunction(String iAttributeName) throws JDMException;
}
