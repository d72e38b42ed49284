// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.task;

import javax.datamining.Enum;

/**
 * Whether an export includes the settings of a model.
 */
public final class SettingsInclusionOption extends Enum {

	private SettingsInclusionOption(String iName) {
		super(iName);
	}
}
