// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.data;

import javax.datamining.Enum;

/**
 * How an attribute takes part in a build.
 */
public final class AttributeUsage extends Enum {

	public static final AttributeUsage active = new AttributeUsage("active");

	private AttributeUsage(String iName) {
		super(iName);
	}
}
