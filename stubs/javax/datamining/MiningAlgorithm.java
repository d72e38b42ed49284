// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * The mining algorithms.
 */
public final class MiningAlgorithm extends Enum {

	public static final MiningAlgorithm decisionTree = new MiningAlgorithm("decisionTree");
	public static final MiningAlgorithm feedForwardNeuralNet = new MiningAlgorithm("feedForwardNeuralNet");
	public static final MiningAlgorithm kMeans = new MiningAlgorithm("kMeans");
	public static final MiningAlgorithm naiveBayes = new MiningAlgorithm("naiveBayes");
	public static final MiningAlgorithm svmClassification = new MiningAlgorithm("svmClassification");
	public static final MiningAlgorithm svmRegression = new MiningAlgorithm("svmRegression");

	// Every constant, in declaration order.
	private static final MiningAlgorithm[] VALUES = {
		decisionTree, feedForwardNeuralNet, kMeans, naiveBayes, svmClassification, svmRegression
	};

	private MiningAlgorithm(String iName) {
		super(iName);
	}

	/**
	 * Returns a new array holding every constant, in declaration order.
	 */
	public static MiningAlgorithm[] values() {
		MiningAlgorithm[] lValues = new MiningAlgorithm[VALUES.length];
		System.arraycopy(VALUES, 0, lValues, 0, VALUES.length);
		return lValues;
	}
}
