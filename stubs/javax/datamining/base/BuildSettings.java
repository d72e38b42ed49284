// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.base;

import javax.datamining.MiningFunction;
import javax.datamining.MiningObject;
import javax.datamining.data.LogicalData;

/**
 * The settings a model is built with.
 */
public interface BuildSettings extends MiningObject {

	MiningFunction getMiningFunction();

	AlgorithmSettings getAlgorithmSettings();

	String getLogicalDataName();

	LogicalData getLogicalData();
}
