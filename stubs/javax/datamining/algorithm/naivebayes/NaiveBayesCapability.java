// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.algorithm.naivebayes;

import javax.datamining.Enum;

/**
 * The capabilities of the naive Bayes settings.
 */
public final class NaiveBayesCapability extends Enum {

	private NaiveBayesCapability(String iName) {
		super(iName);
	}
}
