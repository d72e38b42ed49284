/*
 * Abstract import task that holds the source URI, a base name for imported objects, two flags and
 * an optional name map. The import itself is left to doTask and the summary to populateSummary.
 * getSummary returns null until a subclass stores a summary through setSummary. The connection is
 * kept here as well as passed to the base task, and setObjectBaseName uses it to check for name
 * clashes.
 */
package com.cynotix.JDMHelper.javax.datamining.task;

import com.cynotix.JDMHelper.javax.datamining.base.Task;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.VerificationReport;

public abstract class ImportTask extends Task implements
		javax.datamining.task.ImportTask {

	private Connection mConnection;
	private Boolean mSettingsIncluded;
	private URI mURI;
	private String mBaseName;
	private Boolean mIsOriginalCreationDateUsed;
	private javax.datamining.task.ImportSummary mImportSummary;
	private Map mObjectNamesMap=null;
	
	public ImportTask(String iName, Connection iConnection)
	throws JDMException {
		// Defaults: no description, URI or base name, model settings included, and original
		// creation dates not used.
		this(iName, null, null, null, iConnection, true, false);
	}

	public ImportTask
	(String iName, String iDescription, String iURI, String iBaseName, Connection iConnection, boolean iSettingsIncluded,
			boolean iOriginalCreationDateUsed) throws JDMException {
		super(iName, iDescription, iConnection);
		
		// A null URI is allowed here and leaves the task without one, which verify later reports
		// as an error.
		if (iURI!=null){
		try{
			this.mURI= new URI(iURI);
		}catch(URISyntaxException e){
			throw new JDMException(1017,"An error appears during the analyse of the resource's URI.");
		}
		}else {
			this.mURI=null;
		}
		this.mBaseName=iBaseName;
		this.mConnection=iConnection;
		this.mSettingsIncluded=new Boolean(iSettingsIncluded);
		this.mIsOriginalCreationDateUsed=new Boolean(iOriginalCreationDateUsed);
		this.mImportSummary=null;
	}

	public ImportTask (ImportTask iImportTask) throws JDMException {
		// Copies through the getters, so the URI string is parsed again and the copy starts with
		// no summary and no name map.
		this(iImportTask.getName(),iImportTask.getDescription(),iImportTask.getURI(),iImportTask.getObjectBaseName(),iImportTask.getConnection(),
				iImportTask.includeModelSettings(),iImportTask.useOriginalCreationDates());
	}
	
	public String getURI() {
		return this.mURI == null ? null : this.mURI.toString();
	}

	public void setURI(String iURI) throws JDMException {
		 // Unlike the constructor, this setter refuses null with error 1001.
		 if (iURI==null) throw new JDMException(1001,"The required argument iURI is null. Supply a non-null value.");
		try{
			this.mURI= new URI(iURI);
		}catch(URISyntaxException e){
			throw new JDMException(1017,"An error appears during the analyse of the resource's URI.");
		}
	}

	public String getObjectBaseName() {
		return this.mBaseName;
	}

	public void setObjectBaseName(String iName) throws JDMException {
		if (iName==null) throw new JDMException(1001," The required argument is null. Supply a non-null value.");
		// The checks run in order and stop at the first type under which the name exists; for
		// example, an existing model named X rejects X before any other type is queried. A
		// JDMException from the connection propagates and leaves the base name unchanged.
		if (this.mConnection.doesObjectExist(iName,NamedObject.model)  || 
				this.mConnection.doesObjectExist(iName,NamedObject.task)  || 
				this.mConnection.doesObjectExist(iName,NamedObject.buildSettings)  || 
				this.mConnection.doesObjectExist(iName,NamedObject.logicalData)  || 
				this.mConnection.doesObjectExist(iName,NamedObject.physicalDataSet)  || 
				this.mConnection.doesObjectExist(iName,NamedObject.taxonomy)  || 
				this.mConnection.doesObjectExist(iName,NamedObject.costMatrix)  || 
				this.mConnection.doesObjectExist(iName,NamedObject.testMetrics) ){
			throw new JDMException(1027,"An object associated with the specified name already exist in  the metadata repository.");
		}else {			
			this.mBaseName=iName;
		}
	}

	public void setIncludeModelSettings(boolean iIncludeSettings) {
		this.mSettingsIncluded=new Boolean(iIncludeSettings);
	}

	public boolean includeModelSettings() {
		return this.mSettingsIncluded.booleanValue();
	}

	protected abstract ExecutionState doTask() throws JDMException;

	public final void setObjectNamesMap(Map iObjectNames) {
		this.mObjectNamesMap=iObjectNames;
	}

	public final Map getObjectNamesMap() {
		return this.mObjectNamesMap;
	}
	
	public abstract void populateSummary()throws JDMException ;
	
	public javax.datamining.task.ImportSummary getSummary(){
		return this.mImportSummary;
	}
	
	protected final void setSummary(javax.datamining.task.ImportSummary iImportSummary){
		this.mImportSummary=iImportSummary;
	}
	
	public boolean useOriginalCreationDates() {
		return this.mIsOriginalCreationDateUsed.booleanValue();
	}

	/**
	 * Same effect as setIncludeModelSettings.
	 */
	public void includeModelSettings(boolean iIncludedModelSettings) {
		this.mSettingsIncluded=new Boolean(iIncludedModelSettings);
	}

	public void useOriginalCreationDates(boolean iUseOriginalCreationDates) {
		this.mIsOriginalCreationDateUsed=new Boolean(iUseOriginalCreationDates);
	}

	/**
	 * Returns null when a URI is set; otherwise the report holds the single missing-URI error.
	 */
	public VerificationReport verify() {
		com.cynotix.JDMHelper.javax.datamining.VerificationReport lReport=null;
		if  (this.getNetURI()==null){
			lReport=com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport,"An URI is needed for import Task.");
		}
		return lReport;
	}

	protected final URI getNetURI(){
		return this.mURI;
	}
	
}
