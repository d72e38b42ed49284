// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.data;

import javax.datamining.Enum;

/**
 * The capabilities of the taxonomy factory.
 */
public final class TaxonomyCapability extends Enum {

	private TaxonomyCapability(String iName) {
		super(iName);
	}
}
