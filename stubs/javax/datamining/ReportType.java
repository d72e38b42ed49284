// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * The kinds of verification report.
 */
public final class ReportType extends Enum {

	public static final ReportType error = new ReportType("error");
	public static final ReportType warning = new ReportType("warning");

	private ReportType(String iName) {
		super(iName);
	}
}
