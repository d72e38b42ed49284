// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.task.apply;

/**
 * A task that applies a model to a data set.
 */
public interface DataSetApplyTask {
}
