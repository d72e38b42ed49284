// Stands in for the javax.datamining API jar (JSR-73), which no registry serves;
// it holds only the members this project uses.
package javax.datamining;

/**
 * Checked exception of the mining API, with an error code.
 */
public class JDMException extends Exception {

	private final int mErrorCode;

	public JDMException(int iErrorCode, String iMessage) {
		super(iMessage);
		mErrorCode = iErrorCode;
	}

	public int getErrorCode() {
		return mErrorCode;
	}
}
