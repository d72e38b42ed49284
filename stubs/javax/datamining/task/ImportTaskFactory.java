// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.task;

import javax.datamining.Factory;

/**
 * Creates import tasks.
 */
public interface ImportTaskFactory extends Factory {
}
