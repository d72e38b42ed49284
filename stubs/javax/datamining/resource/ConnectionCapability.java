// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.resource;

import javax.datamining.Enum;

/**
 * The capabilities of a connection factory.
 */
public final class ConnectionCapability extends Enum {

	public static final ConnectionCapability connectionSpec = new ConnectionCapability("connectionSpec");

	private ConnectionCapability(String iName) {
		super(iName);
	}
}
