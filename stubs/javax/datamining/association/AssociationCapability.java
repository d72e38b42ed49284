// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.association;

import javax.datamining.Enum;

/**
 * The capabilities of the association settings.
 */
public final class AssociationCapability extends Enum {

	public static final AssociationCapability automatedDataPreparation = new AssociationCapability("automatedDataPreparation");
	public static final AssociationCapability supplementaryAttributes = new AssociationCapability("supplementaryAttributes");

	// Every constant, in declaration order.
	private static final AssociationCapability[] VALUES = {
		automatedDataPreparation, supplementaryAttributes
	};

	private AssociationCapability(String iName) {
		super(iName);
	}

	/**
	 * Returns a new array holding every constant, in declaration order.
	 */
	public static AssociationCapability[] values() {
		AssociationCapability[] lValues = new AssociationCapability[VALUES.length];
		System.arraycopy(VALUES, 0, lValues, 0, VALUES.length);
		return lValues;
	}
}
