// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.attributeimportance;

import javax.datamining.Factory;

/**
 * Creates attribute importance settings.
 */
public interface AttributeImportanceSettingsFactory extends Factory {
}
