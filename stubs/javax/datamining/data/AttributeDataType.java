// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.data;

import javax.datamining.Enum;

/**
 * The storage types of attribute values.
 */
public final class AttributeDataType extends Enum {

	public static final AttributeDataType doubleType = new AttributeDataType("doubleType");
	public static final AttributeDataType integerType = new AttributeDataType("integerType");
	public static final AttributeDataType stringType = new AttributeDataType("stringType");

	private AttributeDataType(String iName) {
		super(iName);
	}
}
