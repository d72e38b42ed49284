// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.clustering;

/**
 * Similarities between the categories of an attribute.
 */
public interface SimilarityMatrix {
}
