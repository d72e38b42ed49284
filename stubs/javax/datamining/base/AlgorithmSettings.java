// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.base;

import javax.datamining.MiningAlgorithm;
import javax.datamining.VerificationReport;

/**
 * Settings specific to one mining algorithm.
 */
public interface AlgorithmSettings {

	MiningAlgorithm getMiningAlgorithm();

	VerificationReport verify();
}
