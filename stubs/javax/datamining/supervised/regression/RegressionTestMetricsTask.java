// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.supervised.regression;

import javax.datamining.supervised.TestMetricsTask;

/**
 * A task that computes regression test metrics.
 */
public interface RegressionTestMetricsTask extends TestMetricsTask {
}
