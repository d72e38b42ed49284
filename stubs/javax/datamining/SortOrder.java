// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * The sort orders.
 */
public final class SortOrder extends Enum {

	public static final SortOrder ascending = new SortOrder("ascending");

	private SortOrder(String iName) {
		super(iName);
	}
}
