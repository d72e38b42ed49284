// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.resource;

import javax.datamining.Factory;

/**
 * Creates connections to a mining engine.
 */
public interface ConnectionFactory extends Factory {
}
