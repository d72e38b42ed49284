// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.supervised;

import javax.datamining.JDMException;

/**
 * A task that computes test metrics from applied data.
 */
public interface TestMetricsTask {

	void setApplyOutputDataName(String iName) throws JDMException;

	void setTestMetricsName(String iName) throws JDMException;

	void setActualTargetAttrName(String iName) throws JDMException;

	void setPredictedTargetAttrName(String iName) throws JDMException;
}
