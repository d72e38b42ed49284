// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.data;

import javax.datamining.Enum;

/**
 * The capabilities of the physical data set factory.
 */
public final class PhysicalDataSetCapability extends Enum {

	private PhysicalDataSetCapability(String iName) {
		super(iName);
	}
}
