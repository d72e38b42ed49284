// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.algorithm.svm.classification;

import javax.datamining.Enum;

/**
 * The capabilities of the SVM classification settings.
 */
public final class SVMClassificationCapability extends Enum {

	public static final SVMClassificationCapability complexityFactor = new SVMClassificationCapability("complexityFactor");
	public static final SVMClassificationCapability cStrategy = new SVMClassificationCapability("cStrategy");
	public static final SVMClassificationCapability kernelCacheSize = new SVMClassificationCapability("kernelCacheSize");
	public static final SVMClassificationCapability polynomialDegree = new SVMClassificationCapability("polynomialDegree");
	public static final SVMClassificationCapability standardDeviation = new SVMClassificationCapability("standardDeviation");
	public static final SVMClassificationCapability tolerance = new SVMClassificationCapability("tolerance");

	private SVMClassificationCapability(String iName) {
		super(iName);
	}
}
