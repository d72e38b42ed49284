// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.resource;

import javax.datamining.Enum;

/**
 * How long an object is kept.
 */
public final class PersistenceOption extends Enum {

	public static final PersistenceOption transientObject = new PersistenceOption("transientObject");

	private PersistenceOption(String iName) {
		super(iName);
	}
}
