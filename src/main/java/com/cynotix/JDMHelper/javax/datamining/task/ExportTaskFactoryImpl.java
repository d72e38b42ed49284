/*
 * Abstract factory for export tasks that keeps the connection it was built with and passes it to
 * the subclass's doCreateExportTask on each create call. Which object types and formats can be
 * exported is left to supportsCapability.
 */
package com.cynotix.JDMHelper.javax.datamining.task;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.ImportExportFormat;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.task.ExportTaskFactory;

public abstract class ExportTaskFactoryImpl implements ExportTaskFactory {

	private Connection mConnection=null;
	
	
	public ExportTaskFactoryImpl(Connection iConnection) {
		this.mConnection=iConnection;
	}
	
	public abstract boolean supportsCapability(NamedObject iNamedObjectType,ImportExportFormat iFormat);

	public final javax.datamining.task.ExportTask create() throws JDMException {
		return this.doCreateExportTask(this.mConnection);
	}

	
	protected abstract javax.datamining.task.ExportTask doCreateExportTask(Connection iConnection) throws JDMException;
	
}
