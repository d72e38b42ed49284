// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * The formats of import and export.
 */
public final class ImportExportFormat extends Enum {

	public static final ImportExportFormat CWM1_0 = new ImportExportFormat("CWM1_0");
	public static final ImportExportFormat JDM1_0 = new ImportExportFormat("JDM1_0");
	public static final ImportExportFormat PMML1_0 = new ImportExportFormat("PMML1_0");

	private ImportExportFormat(String iName) {
		super(iName);
	}
}
