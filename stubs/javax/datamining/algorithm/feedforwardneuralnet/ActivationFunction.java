// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.algorithm.feedforwardneuralnet;

import javax.datamining.Enum;

/**
 * The activation functions of a neural layer.
 */
public final class ActivationFunction extends Enum {

	public static final ActivationFunction sign = new ActivationFunction("sign");
	public static final ActivationFunction systemDefault = new ActivationFunction("systemDefault");

	private ActivationFunction(String iName) {
		super(iName);
	}
}
