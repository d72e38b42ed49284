/*
 * Builds default-implementation import tasks bound to the factory's connection; the variant taking
 * a URI also sets it and can fill the import summary at once by reading that file.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.task;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.ImportExportFormat;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;

public class ImportTaskFactoryImpl extends com.cynotix.JDMHelper.javax.datamining.task.ImportTaskFactoryImpl {
	
	/**
	 * Constructor of the current class
	 * 
	 * @param iConnection the connection to use
	 */
	
	public ImportTaskFactoryImpl(Connection iConnection) {
		super(iConnection);
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.task.ImportTaskFactoryImpl#doCreateImportTask()
	 */
	protected javax.datamining.task.ImportTask doCreateImportTask() 
	throws JDMException {
		// The task starts with a null name; the URI and other settings must be set before it can
		// run.
		return new com.cynotix.DefaultJDMImpl.javax.datamining.task.ImportTask(null,(Connection)this.getConnection());
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.task.ImportTaskFactoryImpl#doCreateImportTask(java.lang.String, boolean)
	 */
	protected javax.datamining.task.ImportTask doCreateImportTask(String iURI, boolean iPopulateSummary) {
		try {
			com.cynotix.DefaultJDMImpl.javax.datamining.task.ImportTask lTask=new com.cynotix.DefaultJDMImpl.javax.datamining.task.ImportTask(null,(Connection)this.getConnection());
			lTask.setURI(iURI);
			// populateSummary only accepts file-scheme URIs and reads the whole file, one object
			// per line.
			if (iPopulateSummary) lTask.populateSummary();
			return lTask;
		} catch (JDMException e) {
			// Any failure from setURI or populateSummary is printed here, so this method returns
			// null rather than throwing, and callers must check for null.
			e.printStackTrace();
		}
		return null;
	}


	public boolean supportsCapability(NamedObject iObjectType, ImportExportFormat iExportFormat) {
		// Reports every object type and format as supported, without checking either argument.
		return true;
	}

}
