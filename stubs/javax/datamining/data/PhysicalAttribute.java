// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.data;

/**
 * An attribute of a physical data set.
 */
public interface PhysicalAttribute {

	String getName();

	AttributeDataType getDataType();
}
