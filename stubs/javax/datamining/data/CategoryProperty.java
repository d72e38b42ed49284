// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.data;

import javax.datamining.Enum;

/**
 * The properties of a category.
 */
public final class CategoryProperty extends Enum {

	public static final CategoryProperty unknown = new CategoryProperty("unknown");
	public static final CategoryProperty valid = new CategoryProperty("valid");

	private CategoryProperty(String iName) {
		super(iName);
	}
}
