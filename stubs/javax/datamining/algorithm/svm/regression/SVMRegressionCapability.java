// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.algorithm.svm.regression;

import javax.datamining.Enum;

/**
 * The capabilities of the SVM regression settings.
 */
public final class SVMRegressionCapability extends Enum {

	public static final SVMRegressionCapability complexityFactor = new SVMRegressionCapability("complexityFactor");
	public static final SVMRegressionCapability cStrategy = new SVMRegressionCapability("cStrategy");
	public static final SVMRegressionCapability epsilon = new SVMRegressionCapability("epsilon");
	public static final SVMRegressionCapability kernelCacheSize = new SVMRegressionCapability("kernelCacheSize");
	public static final SVMRegressionCapability polynomialDegree = new SVMRegressionCapability("polynomialDegree");
	public static final SVMRegressionCapability standardDeviation = new SVMRegressionCapability("standardDeviation");
	public static final SVMRegressionCapability tolerance = new SVMRegressionCapability("tolerance");

	private SVMRegressionCapability(String iName) {
		super(iName);
	}
}
