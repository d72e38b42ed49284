// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.data;

import java.util.Collection;

/**
 * The attributes a model needs as input.
 */
public interface ModelSignature {

	Collection getAttributes();
}
