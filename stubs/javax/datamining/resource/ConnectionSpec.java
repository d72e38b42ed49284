// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining.resource;

import java.util.Locale;

/**
 * The parameters of a connection.
 */
public interface ConnectionSpec {

	String getName();

	String getPassword();

	Locale getLocale();
}
