// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * How outlier values of an attribute are treated.
 */
public final class OutlierTreatment extends Enum {

	public static final OutlierTreatment asIs = new OutlierTreatment("asIs");
	public static final OutlierTreatment systemDefault = new OutlierTreatment("systemDefault");
	public static final OutlierTreatment systemDetermined = new OutlierTreatment("systemDetermined");

	private OutlierTreatment(String iName) {
		super(iName);
	}
}
