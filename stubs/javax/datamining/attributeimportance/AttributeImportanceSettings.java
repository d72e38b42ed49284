// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.attributeimportance;

import javax.datamining.base.BuildSettings;

/**
 * Build settings of the attribute importance function.
 */
public interface AttributeImportanceSettings extends BuildSettings {

	String getTargetAttributeName();

	int getMaxAttributeCount();

	boolean isSupervised();
}
