// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * An object of the mining API that has a name.
 */
public interface MiningObject {

	String getName();

	String getDescription();

	void setDescription(String iDescription);
}
