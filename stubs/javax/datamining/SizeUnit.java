// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * The units of a size.
 */
public final class SizeUnit extends Enum {

	public static final SizeUnit count = new SizeUnit("count");

	private SizeUnit(String iName) {
		super(iName);
	}
}
