// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * Unchecked exception for an invalid argument, with an error code.
 */
public class JDMIllegalArgumentException extends IllegalArgumentException {

	// The code is kept with the exception; no caller in this project reads it back.
	private final int mErrorCode;

	public JDMIllegalArgumentException(int iErrorCode, String iMessage) {
		super(iMessage);
		mErrorCode = iErrorCode;
	}
}
