// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * One status of a task execution.
 */
public interface ExecutionStatus {

	ExecutionState getState();
}
