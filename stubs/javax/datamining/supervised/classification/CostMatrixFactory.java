// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.supervised.classification;

import javax.datamining.Factory;

/**
 * Creates cost matrices.
 */
public interface CostMatrixFactory extends Factory {
}
