// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.clustering;

import javax.datamining.Enum;

/**
 * The functions that compare attribute values in clustering.
 */
public final class AttributeComparisonFunction extends Enum {

	public static final AttributeComparisonFunction absDiff = new AttributeComparisonFunction("absDiff");
	public static final AttributeComparisonFunction delta = new AttributeComparisonFunction("delta");
	public static final AttributeComparisonFunction equal = new AttributeComparisonFunction("equal");
	public static final AttributeComparisonFunction gaussSim = new AttributeComparisonFunction("gaussSim");
	public static final AttributeComparisonFunction similarityMatrix = new AttributeComparisonFunction("similarityMatrix");
	public static final AttributeComparisonFunction systemDefault = new AttributeComparisonFunction("systemDefault");
	public static final AttributeComparisonFunction systemDetermined = new AttributeComparisonFunction("systemDetermined");

	private AttributeComparisonFunction(String iName) {
		super(iName);
	}
}
