// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.task;

import javax.datamining.Enum;

/**
 * The capabilities of the build task.
 */
public final class BuildTaskCapability extends Enum {

	public static final BuildTaskCapability dataMapping = new BuildTaskCapability("dataMapping");

	// Every constant, in declaration order.
	private static final BuildTaskCapability[] VALUES = {
		dataMapping
	};

	private BuildTaskCapability(String iName) {
		super(iName);
	}

	/**
	 * Returns a new array holding every constant, in declaration order.
	 */
	public static BuildTaskCapability[] values() {
		BuildTaskCapability[] lValues = new BuildTaskCapability[VALUES.length];
		System.arraycopy(VALUES, 0, lValues, 0, VALUES.length);
		return lValues;
	}
}
