/*
 * Holds the result of reading an import source: parallel arrays of names, creation dates, class
 * names, types and descriptions, with one entry per object, plus the format. The constructor
 * checks the arrays and maps the format string. The getters return the stored arrays themselves,
 * so a caller's changes to them show up here.
 */
package com.cynotix.JDMHelper.javax.datamining.task;

import java.util.Date;

import javax.datamining.ImportExportFormat;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.NamedObject;

public class ImportSummary implements javax.datamining.task.ImportSummary {

	private String[] mObjectsClasses;
	private String[] mObjectsNames;
	private NamedObject[] mObjectsTypes;
	private String[] mDescription;
	private Date[] mCreationDates;
	private ImportExportFormat mFormat;

	public ImportSummary (String[] iObjectNames,Date[] iCreationDates, String[] iObjectsClasses, NamedObject[] iObjectsTypes, String[] iDescrption,String iFormat) {
		this.mObjectsNames=iObjectNames;
		this.mCreationDates=iCreationDates;
		if (iObjectsClasses==null) throw new JDMIllegalArgumentException(1502,"The required argument iObjectsClasses is null. Supply a non null value.");
		if (iObjectsTypes==null) throw new JDMIllegalArgumentException(1502,"The required argument iObjectsTypes is null. Supply a non null value.");
		if (iDescrption==null) throw new JDMIllegalArgumentException(1502,"The required argument iDescrption is null. Supply a non null value.");
		 // Classes, types and descriptions must have one entry per name, so getObjectCount can
		 // rely on the names array alone; creation dates are not length-checked.
		 if ((iObjectsClasses.length!=this.mObjectsNames.length) || (iDescrption.length!=this.mObjectsNames.length) || (iObjectsTypes.length!=this.mObjectsNames.length)){
			throw new JDMIllegalArgumentException(1503,"array mismatch");
		}
		
		if (iFormat==null) throw new JDMIllegalArgumentException(1502,"The required argument iFormat is null. Supply a non null value.");
		
		// Matching is exact and case-sensitive: "pmml" gives PMML1_0, "cwm" gives CWM1_0, and any
		// other string, such as "PMML" or "jdm", gives JDM1_0.
		if (iFormat.equals("pmml")){this.mFormat=ImportExportFormat.PMML1_0;}
		else if (iFormat.equals("cwm")){this.mFormat=ImportExportFormat.CWM1_0;}
		else {
			this.mFormat=ImportExportFormat.JDM1_0;
		}
		this.mObjectsClasses=iObjectsClasses;
		this.mObjectsTypes=iObjectsTypes;
		this.mDescription=iDescrption;
	}

	public final int getObjectCount() {
		return this.mObjectsNames.length;
	}

	public final String[] getObjectNames() {
		return this.mObjectsNames;
	}

	public final NamedObject[] getObjectTypes() {
		return this.mObjectsTypes;
	}

	public final String[] getObjectClassNames() {
		return this.mObjectsClasses;
	}

	public final String[] getObjectDescriptions() {
		return this.mDescription;
	}

	public final Date[] getCreationDates() {
		return this.mCreationDates;
	}

	public final ImportExportFormat getFormat() {
		return this.mFormat;
	}
}
