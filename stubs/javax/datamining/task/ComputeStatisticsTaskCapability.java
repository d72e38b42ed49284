// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.task;

import javax.datamining.Enum;

/**
 * The capabilities of the compute statistics task.
 */
public final class ComputeStatisticsTaskCapability extends Enum {

	private ComputeStatisticsTaskCapability(String iName) {
		super(iName);
	}
}
