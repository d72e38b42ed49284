// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.supervised.regression;

import javax.datamining.Enum;

/**
 * The capabilities of the regression settings.
 */
public final class RegressionCapability extends Enum {

	private RegressionCapability(String iName) {
		super(iName);
	}
}
