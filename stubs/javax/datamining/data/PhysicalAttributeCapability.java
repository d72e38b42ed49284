// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.data;

import javax.datamining.Enum;

/**
 * The capabilities of the physical attribute factory.
 */
public final class PhysicalAttributeCapability extends Enum {

	public static final PhysicalAttributeCapability caseIdRequired = new PhysicalAttributeCapability("caseIdRequired");

	private PhysicalAttributeCapability(String iName) {
		super(iName);
	}
}
