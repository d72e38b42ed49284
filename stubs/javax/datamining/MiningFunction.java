// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * The mining functions.
 */
public final class MiningFunction extends Enum {

	public static final MiningFunction association = new MiningFunction("association");
	public static final MiningFunction attributeImportance = new MiningFunction("attributeImportance");
	public static final MiningFunction classification = new MiningFunction("classification");
	public static final MiningFunction clustering = new MiningFunction("clustering");
	public static final MiningFunction regression = new MiningFunction("regression");

	// Every constant, in declaration order.
	private static final MiningFunction[] VALUES = {
		association, attributeImportance, classification, clustering, regression
	};

	private MiningFunction(String iName) {
		super(iName);
	}

	/**
	 * Returns a new array holding every constant, in declaration order.
	 */
	public static MiningFunction[] values() {
		MiningFunction[] lValues = new MiningFunction[VALUES.length];
		System.arraycopy(VALUES, 0, lValues, 0, VALUES.length);
		return lValues;
	}

	/**
	 * Returns the constant whose name is iName.
	 * @throws JDMException 1002 if no constant has that name.
	 */
	public static MiningFunction valueOf(String iName) throws JDMException {
		for (int lIndex = 0; lIndex < VALUES.length; lIndex++) {
			if (VALUES[lIndex].name().equals(iName))
				return VALUES[lIndex];
		}
		throw new JDMException(1002, "No MiningFunction is named " + iName + ".");
	}
}
