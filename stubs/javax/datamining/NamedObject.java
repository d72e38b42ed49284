// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * The types of the objects a connection keeps by name.
 */
public final class NamedObject extends Enum {

	public static final NamedObject applySettings = new NamedObject("applySettings");
	public static final NamedObject buildSettings = new NamedObject("buildSettings");
	public static final NamedObject costMatrix = new NamedObject("costMatrix");
	public static final NamedObject logicalData = new NamedObject("logicalData");
	public static final NamedObject model = new NamedObject("model");
	public static final NamedObject physicalDataSet = new NamedObject("physicalDataSet");
	public static final NamedObject task = new NamedObject("task");
	public static final NamedObject taxonomy = new NamedObject("taxonomy");
	public static final NamedObject testMetrics = new NamedObject("testMetrics");

	// Every constant, in declaration order.
	private static final NamedObject[] VALUES = {
		applySettings, buildSettings, costMatrix, logicalData, model, physicalDataSet, task, taxonomy, testMetrics
	};

	private NamedObject(String iName) {
		super(iName);
	}

	/**
	 * Returns a new array holding every constant, in declaration order.
	 */
	public static NamedObject[] values() {
		NamedObject[] lValues = new NamedObject[VALUES.length];
		System.arraycopy(VALUES, 0, lValues, 0, VALUES.length);
		return lValues;
	}
}
