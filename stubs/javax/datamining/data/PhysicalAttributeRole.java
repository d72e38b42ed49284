// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.data;

import javax.datamining.Enum;

/**
 * The roles of a physical attribute.
 */
public final class PhysicalAttributeRole extends Enum {

	public static final PhysicalAttributeRole data = new PhysicalAttributeRole("data");

	private PhysicalAttributeRole(String iName) {
		super(iName);
	}
}
