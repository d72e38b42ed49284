// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.supervised.regression;

/**
 * The results of testing a regression model.
 */
public interface RegressionTestMetrics {
}
