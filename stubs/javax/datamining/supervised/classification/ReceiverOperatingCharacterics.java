// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.supervised.classification;

/**
 * The receiver operating characteristics of a classification model.
 */
public interface ReceiverOperatingCharacterics {
}
