// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.algorithm.feedforwardneuralnet;

import javax.datamining.Enum;

/**
 * The capabilities of the feed-forward neural network settings.
 */
public final class FeedForwardNeuralNetCapability extends Enum {

	private FeedForwardNeuralNetCapability(String iName) {
		super(iName);
	}
}
