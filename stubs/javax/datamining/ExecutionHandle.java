// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * A handle on one execution of a task.
 */
public interface ExecutionHandle {

	ExecutionStatus getLatestStatus();

	ExecutionStatus waitForCompletion(int iTimeoutInSeconds) throws JDMException;

	Integer getDurationInSeconds() throws JDMException;
}
