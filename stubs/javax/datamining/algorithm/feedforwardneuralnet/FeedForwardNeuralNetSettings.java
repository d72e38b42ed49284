// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.algorithm.feedforwardneuralnet;

/**
 * Settings of the feed-forward neural network algorithm.
 */
public interface FeedForwardNeuralNetSettings {
}
