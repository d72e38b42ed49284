// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.data;

import javax.datamining.Enum;

/**
 * The mining types of attributes.
 */
public final class AttributeType extends Enum {

	public static final AttributeType categorical = new AttributeType("categorical");
	public static final AttributeType notSpecified = new AttributeType("notSpecified");
	public static final AttributeType numerical = new AttributeType("numerical");
	public static final AttributeType ordinal = new AttributeType("ordinal");

	private AttributeType(String iName) {
		super(iName);
	}
}
