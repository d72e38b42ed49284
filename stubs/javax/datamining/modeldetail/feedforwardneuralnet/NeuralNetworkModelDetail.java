// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.modeldetail.feedforwardneuralnet;

import javax.datamining.base.ModelDetail;

/**
 * Details of a neural network model.
 */
public interface NeuralNetworkModelDetail extends ModelDetail {
}
