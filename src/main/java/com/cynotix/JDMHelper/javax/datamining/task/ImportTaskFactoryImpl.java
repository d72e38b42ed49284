/*
 * Abstract factory for import tasks that keeps its connection for subclasses through getConnection
 * rather than passing it to the creation hooks. Both create methods forward straight to the
 * matching doCreateImportTask. The URI-and-flag form declares no checked exception, so its hook
 * cannot throw JDMException.
 */
package com.cynotix.JDMHelper.javax.datamining.task;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.ImportExportFormat;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.task.ImportTaskFactory;

public abstract class ImportTaskFactoryImpl implements ImportTaskFactory {

	private Connection mConnection=null;
	
	public abstract boolean supportsCapability(NamedObject iNamedObjectType,
			ImportExportFormat iFormat) throws JDMException;

	public ImportTaskFactoryImpl(Connection iConnection){
		this.mConnection=iConnection;
	}
	
	
	public final javax.datamining.task.ImportTask create() throws JDMException {
		return this.doCreateImportTask();
	}

	/**
	 * iPopulateSummary is passed through unchanged; whether the summary gets filled is up to the
	 * subclass hook.
	 */
	public javax.datamining.task.ImportTask create(String iURI, boolean iPopulateSummary){
		return this.doCreateImportTask(iURI,iPopulateSummary);
	}

	protected abstract javax.datamining.task.ImportTask doCreateImportTask(String iURI, boolean iPopulateSummary);
	
	protected abstract javax.datamining.task.ImportTask doCreateImportTask() throws JDMException;

	protected final javax.datamining.resource.Connection getConnection(){
		return this.mConnection;
	}
	
}
