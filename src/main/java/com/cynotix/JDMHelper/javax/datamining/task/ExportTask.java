/*
 * Abstract export task that collects the objects to export as a name-to-type table, along with a
 * target URI, an export format and a settings-inclusion option. The export itself is left to the
 * subclass's doTask. verify walks the table and asks the connection whether each named object
 * exists, so names should be added before it is called.
 */
package com.cynotix.JDMHelper.javax.datamining.task;

import com.cynotix.JDMHelper.javax.datamining.base.Task;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.datamining.ExecutionState;
import javax.datamining.ImportExportFormat;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.VerificationReport;
import javax.datamining.task.SettingsInclusionOption;

public abstract class ExportTask extends Task implements
		javax.datamining.task.ExportTask {

	/**
	 * Keyed by object name; Hashtable rejects null keys and values with NullPointerException, so
	 * addObjectName needs both a name and a type.
	 */
	private Hashtable mExportedObjects = null;
	private URI mURI = null;
	private SettingsInclusionOption mOption = null;
	private ImportExportFormat mFormat = null;
	
	public ExportTask(String iName,
			Connection iConnection) {
		super(iName, iConnection);
		this.mExportedObjects = new Hashtable();
	}

	public void addObjectName(String iName, NamedObject iNamedObjectType)
			throws JDMException {
		// A second add with the same name replaces the stored type, so each name appears once in
		// the export list.
		this.mExportedObjects.put(iName, iNamedObjectType);
	}

	public void removeObjectName(String iName, NamedObject iNamedObjectType)
			throws JDMException {
		// Removal is by name alone; the type argument is not consulted.
		this.mExportedObjects.remove(iName);
	}

	public String getURI() {
		return this.mURI == null ? null : this.mURI.toString();
	}

	public URI getNetURI(){
		return this.mURI;
	}
	
	public void setURI(String iURI) throws JDMException {
		try{
			// A null string makes the URI constructor throw NullPointerException rather than the
			// JDMException below.
			this.mURI= new URI(iURI);
		}catch(URISyntaxException e){
			throw new JDMException(1017,"An error appears during the analyse of the resource's URI.");
		}
	}

	public ImportExportFormat getFormat() {
		return this.mFormat;
	}

	public final void setFormat(ImportExportFormat iFormat) {
		this.mFormat = iFormat;
	}

	public final String[] getObjectNames() {
		// Hashtable key order is unspecified, so the returned names need not follow the order they
		// were added in.
		Enumeration lEnum = this.mExportedObjects.keys();
		String[] lObjectsNames = new String[this.mExportedObjects.size()];
		int lIndex=0;
		while (lEnum.hasMoreElements()){
			lObjectsNames[lIndex++]=(String)lEnum.nextElement();
		}
		return lObjectsNames;
	}

	public final void setIncludeModelSettings(SettingsInclusionOption iOption) {
		this.mOption=iOption;
	}

	public final SettingsInclusionOption getIncludeModelSettings() {
		return this.mOption;
	}

	protected abstract ExecutionState doTask() throws JDMException;

	public VerificationReport verify() {
		// Stays null while every object is found, so a null return means verification passed;
		// addNewError is given the report so far and its result is kept.
		com.cynotix.JDMHelper.javax.datamining.VerificationReport lReport = null;
		Iterator lIterator = this.mExportedObjects.keySet().iterator();
		while (lIterator.hasNext()){
			String lObjectName = (String)lIterator.next();
			try { 
				if (!this.getConnection().doesObjectExist(lObjectName, (NamedObject)this.mExportedObjects.get(lObjectName))){
					lReport=com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport,"The object "+lObjectName+" doesn't exist.");
				}
			}catch(JDMException e){
				lReport=com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport,"problem to retrive the objects.");
			}
		}
		
		return lReport;
	}
	
	public final NamedObject getObjectType(String iName) throws JDMException{
		 if (iName==null) throw new JDMException(1001,"The required argument is null. Supply a non null value.");
		 return (NamedObject)this.mExportedObjects.get(iName);
	}
}
