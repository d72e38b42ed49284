/*
 * Holds a verification report's type and text and lets callers grow the text line by line; adding
 * an error also raises a warning report to error.
 */
package com.cynotix.JDMHelper.javax.datamining;

import javax.datamining.ReportType;

public class VerificationReport implements javax.datamining.VerificationReport {
	
	private ReportType mReportType;
	private String mReportText;
	
	public VerificationReport( ReportType iType, String iText ) {
		this.mReportType = iType;
		this.mReportText = iText;
	}
	public VerificationReport( VerificationReport iReport ){
		this.mReportText = iReport.getReportText();
		this.mReportType = iReport.getReportType();
	}

	/* (non-Javadoc)
	 * @see javax.datamining.VerificationReport#getReportText()
	 */
	public String getReportText() {
		return this.mReportText;
	}

	/* (non-Javadoc)
	 * @see javax.datamining.VerificationReport#getReportType()
	 */
	public ReportType getReportType() {
		return this.mReportType;
	}
	
	public final void setReportText( String iReportText ){
		if ( iReportText == null ){
			// A null text is replaced by a fixed message instead of being stored, so later appends
			// have text to build on.
			this.mReportText = "The requied argument iReporText is null. Supply a non null value.";
		}else{
			this.mReportText = iReportText;
		}
	}

	public final void setType( ReportType iReportType ) {
		this.mReportType = iReportType;
	}

	public final void addText( String iMessage ) {
		// Appends a newline and the message; the current text must be non-null, which the
		// two-argument constructor does not ensure.
		setReportText( getReportText().concat("\n").concat( iMessage ));
	}

	public final void addError( String iErrorDescription ) {
		if ( iErrorDescription == null ){
			addError("The required argument iErrorText is null. Supply a non null value.");
		}else{
            // Only a warning is raised to error; every other type stays as it is.
            if (mReportType.equals(ReportType.warning)){
                mReportType = ReportType.error;
            }
            addText(iErrorDescription);
		}
	}
	
	public static final VerificationReport addNewError( VerificationReport iReport, String iErrorDescription) {
		VerificationReport lReport = iReport;
		if (lReport != null ){
            lReport.addError(iErrorDescription);
		}else{
			// With no report to extend, starts a new error report whose text is the description
			// alone.
			lReport = new VerificationReport(ReportType.error, iErrorDescription);
		}
		return lReport;
	}

}
