// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * Thrown when a requested feature is not supported; it carries the code 1008.
 */
public class JDMUnsupportedFeatureException extends JDMException {

	public JDMUnsupportedFeatureException(String iMessage) {
		super(1008, iMessage);
	}
}
