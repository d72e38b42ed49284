// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.supervised;

import javax.datamining.Enum;

/**
 * The capabilities of the test tasks.
 */
public final class TestTaskCapability extends Enum {

	public static final TestTaskCapability dataMapping = new TestTaskCapability("dataMapping");

	private TestTaskCapability(String iName) {
		super(iName);
	}
}
