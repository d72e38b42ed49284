// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.data;

import java.util.Collection;

/**
 * A data set at a location.
 */
public interface PhysicalDataSet {

	Collection getAttributes();

	PhysicalAttribute getAttribute(String iName);
}
