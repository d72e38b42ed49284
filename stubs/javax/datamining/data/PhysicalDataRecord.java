// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.data;

import javax.datamining.JDMException;

/**
 * A single record of data.
 */
public interface PhysicalDataRecord {

	void setValue(String iName, Object iValue) throws JDMException;
}
