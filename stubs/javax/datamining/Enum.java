// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * Base of the enumeration classes: each constant is a single instance with a name.
 */
public abstract class Enum {

	private final String mName;

	protected Enum(String iName) {
		mName = iName;
	}

	/**
	 * Returns the name of the constant.
	 */
	public final String name() {
		return mName;
	}

	public String toString() {
		return mName;
	}
}
