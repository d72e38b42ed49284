// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.algorithm.svm;

import javax.datamining.Enum;

/**
 * The kernel functions of support vector machines.
 */
public final class KernelFunction extends Enum {

	public static final KernelFunction kLinear = new KernelFunction("kLinear");
	public static final KernelFunction systemDefault = new KernelFunction("systemDefault");

	private KernelFunction(String iName) {
		super(iName);
	}
}
