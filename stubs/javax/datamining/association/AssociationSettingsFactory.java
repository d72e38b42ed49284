// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.association;

import javax.datamining.Factory;

/**
 * Creates association settings.
 */
public interface AssociationSettingsFactory extends Factory {
}
