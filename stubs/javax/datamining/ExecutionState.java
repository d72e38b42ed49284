// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * The states a task execution goes through.
 */
public final class ExecutionState extends Enum {

	public static final ExecutionState error = new ExecutionState("error");
	public static final ExecutionState executing = new ExecutionState("executing");
	public static final ExecutionState submitted = new ExecutionState("submitted");
	public static final ExecutionState success = new ExecutionState("success");
	public static final ExecutionState terminated = new ExecutionState("terminated");
	public static final ExecutionState terminating = new ExecutionState("terminating");

	private ExecutionState(String iName) {
		super(iName);
	}
}
