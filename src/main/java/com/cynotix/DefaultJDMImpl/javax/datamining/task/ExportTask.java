/*
 * Writes mining objects held by a connection to a local file as plain text, one line per object.
 * doTask rejects any URI whose scheme is not file, opens the target file, and for each requested
 * name retrieves the object by its type and passes it to exportObject. exportObject writes the
 * common header of name, description, type and creation time, then exportSpecificMiningData
 * appends fields chosen by the object type before the line ends. verify checks, before execution,
 * that the URI yields a file whose folder exists.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.task;

import com.cynotix.DefaultJDMImpl.javax.datamining.association.AssociationModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.attributeimportance.AttributeImportanceModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.clustering.ClusteringModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSet;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationTestTask;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression.RegressionModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression.RegressionTestTask;
import com.cynotix.DefaultJDMImpl.javax.datamining.task.apply.DataSetApplyTask;
import com.cynotix.DefaultJDMImpl.javax.datamining.task.apply.RecordApplyTask;
import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.SupervisedSettings;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestMetrics;
import com.cynotix.JDMHelper.utils.datamining.Utils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.datamining.ExecutionState;
import javax.datamining.ImportExportFormat;
import javax.datamining.JDMException;
import javax.datamining.JDMUnsupportedFeatureException;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;
import javax.datamining.VerificationReport;
import javax.datamining.base.BuildSettings;

public class ExportTask extends com.cynotix.JDMHelper.javax.datamining.task.ExportTask{
	public ExportTask(String iName, Connection iConnection) {
		super(iName, iConnection);
	}

	protected ExecutionState doTask() throws JDMException {
		// The state is never changed; any failure leaves through a JDMException instead.
		ExecutionState lResult = ExecutionState.success;
		String[] lObjectNames = getObjectNames();
	
		// The scheme is checked before the file is opened, so an unsupported URI fails without
		// creating or truncating anything.
		if (!getNetURI().getScheme().equalsIgnoreCase("file"))
			throw new JDMUnsupportedFeatureException(new StringBuffer("URI scheme '").append(getNetURI().getScheme()).append("' not supported for export").toString());
	
		// FileOutputStream truncates an existing file, and try-with-resources closes the data
		// stream before the file stream.
		try (FileOutputStream lFileOutputStream = new FileOutputStream(Utils.getFileFromURI(this.getNetURI()));
			DataOutputStream lDataOutputStream = new DataOutputStream(lFileOutputStream)) {
			for (int lObjectIndex = 0; lObjectIndex < lObjectNames.length; lObjectIndex++) {
				// The stored type of each name selects the lookup; if a retrieval or write fails,
				// the loop stops and the objects already written stay in the file.
				MiningObject lExportObject = (MiningObject) getConnection().retrieveObject(lObjectNames[lObjectIndex], getObjectType(lObjectNames[lObjectIndex]));
				exportObject(lExportObject, getObjectType(lObjectNames[lObjectIndex]), getFormat(), lDataOutputStream);
			}
			// Pushes any buffered bytes out before the resources close at the end of the block.
			lDataOutputStream.flush();
			lFileOutputStream.flush();
		} catch (FileNotFoundException e) {
			// Both I/O failures map to code 1010 and carry only the original message.
			throw new JDMException(1010, e.getMessage());
		} catch (IOException e) {
			throw new JDMException(1010, e.getMessage());
		}
	
		return lResult;
	}

	protected void doRequestStop() {
		
	}

	/**
	 * The caller owns the stream and keeps it open; this method appends exactly one object line to
	 * it.
	 */
	public final void exportObject(MiningObject iObject, NamedObject iType, ImportExportFormat iExportFormat, DataOutputStream iDataOutputStream) throws JDMException {
		try {
			// The type is the part of the object identifier between its last '.' and its first
			// ':', so "x.Model:1" gives "Model"; an identifier without ':' after its last '.'
			// makes substring throw. With name m1, description d and time 1000 the header reads
			// "m1 d Type Model CreationDate 1000". writeBytes keeps only the low eight bits of
			// each char.
			iDataOutputStream.writeBytes(new StringBuffer().append(iObject.getName()).append(" ").append(iObject.getDescription()).append(" ").append("Type ").append(iObject.getObjectIdentifier().substring(iObject.getObjectIdentifier().lastIndexOf(".") + 1, iObject.getObjectIdentifier().indexOf(":"))).append(" ").append("CreationDate ").append(iObject.getCreationDate().getTime()).toString());
			exportSpecificMiningData(iObject, iType, iDataOutputStream);
			// The trailing " \n" ends the record, giving one line per exported object.
			iDataOutputStream.writeBytes(" \n");
		} catch (FileNotFoundException e) {
			throw new JDMException(1010, e.getMessage());
		} catch (IOException e) {
			throw new JDMException(1010, e.getMessage());
		}
	}

	/**
	 * A null argument is rejected with code 1001 before anything is written.
	 */
	private void exportSpecificMiningData(MiningObject iObject, NamedObject iType, DataOutputStream iDataOutputStream) throws JDMException {
		if (iObject == null)
			throw new JDMException(1001, "The required argument iObject is null. Supply a non null value.");
		if (iType == null)
			throw new JDMException(1001, "The required argument iType is null. Supply a non null value.");
		if (iDataOutputStream == null)
			throw new JDMException(1001, "The required argument iDataOutputStream is null. Supply a non null value.");
		try {
			// The object is cast to TestMetrics, so a type that does not match its object throws
			// ClassCastException.
			if (iType.equals(NamedObject.testMetrics)) {
				String lModelName = ((TestMetrics) iObject).getModelName();
				String lTestDataName = ((TestMetrics) iObject).getTestDataName();
				try {
					iDataOutputStream.writeBytes(new StringBuffer(" ").append("ModelName ").append(lModelName).append(" ").append("TestDataName ").append(lTestDataName).toString());
					return;
				} catch (IOException e) {
					// An I/O failure here surfaces as code 1001, because this inner catch runs
					// before the outer one.
					throw new JDMException(1001, e.getMessage());
				}
			} 
			if (iType.equals(NamedObject.task)) {
				// The task label is picked by the first matching instanceof, so an object that
				// fits several classes gets the earliest one in the chain.
				iDataOutputStream.writeBytes(" TypeTask");
				if (iObject instanceof BuildTask) {
					iDataOutputStream.writeBytes(" BuildTask");
				}else
					if(iObject instanceof DataSetApplyTask){
						iDataOutputStream.writeBytes(" DataSetApplyTask");
					}else
						if(iObject instanceof RecordApplyTask){
							iDataOutputStream.writeBytes(" RecordApplyTask");
						}else
							if(iObject instanceof ClassificationTestTask){
								iDataOutputStream.writeBytes(" ClassificationTestTask");
							}else
								if(iObject instanceof ComputeStatisticsTask){
									iDataOutputStream.writeBytes(" ComputeStatisticsTask");
								}else
									if(iObject instanceof ExportTask){
										iDataOutputStream.writeBytes(" ExportTask");
									}else
										if(iObject instanceof ImportTask){
											iDataOutputStream.writeBytes(" ImportTask");
										}else
											if(iObject instanceof RegressionTestTask){
												iDataOutputStream.writeBytes(" RegressionTestTask");
											}
											else{
												// A task of any other class writes " TypeTask" and
												// then throws, leaving a partial record on the
												// stream.
												throw new JDMException(1008, "unsupported feature");
											}
			} else {
				if (iType.equals(NamedObject.physicalDataSet)) {
					// Data sets export only their URI after the key "URI".
					iDataOutputStream.writeBytes(new StringBuffer(" ").append("URI ").append(((PhysicalDataSet) iObject).getURI()).toString());
					return;
				}
				if (iType.equals(NamedObject.buildSettings)) {
					MiningFunction lMiningFunction = ((BuildSettings) iObject).getMiningFunction();
					// name() gives the enum constant of the mining function.
					iDataOutputStream.writeBytes(new StringBuffer(" ").append("MiningFunction ").append(lMiningFunction.name()).toString());
					if (iObject instanceof SupervisedSettings) {
							String lTargetName = ((SupervisedSettings) iObject).getTargetAttributeName();
							// The target attribute name follows with no key before it;
							// unsupervised settings add nothing after the function.
							iDataOutputStream.writeBytes(new StringBuffer(" ").append(lTargetName).toString());
							return;
					} 		
					//If this instance is not an instance of SupervisedSettings we are in the case of unsupervised settings.			
				} else {
					if (iType.equals(NamedObject.model)) {
						// Written without a trailing space, since each function label below starts
						// with its own space.
						iDataOutputStream.writeBytes(new StringBuffer(" ").append("MiningFunction").toString());
						if (iObject instanceof AttributeImportanceModel) {
							iDataOutputStream.writeBytes(" attributeImportance");
						} else {
							if (iObject instanceof RegressionModel) {
								iDataOutputStream.writeBytes(" regression");
							} else
								if (iObject instanceof ClassificationModel) {
									iDataOutputStream.writeBytes(" classification");
								} else
									if (iObject instanceof AssociationModel) {
											iDataOutputStream.writeBytes(" association");
									} else {
											if (iObject instanceof ClusteringModel) {
												// Any model that matches none of these five classes
												// makes the record end here with code 1008.
												iDataOutputStream.writeBytes(" clustering");
											}
											else
												throw new JDMException(1008, "unsupported feature");
										}
							}
						}
					}
			}
		} catch (IOException e) {
			// Object types other than the five handled ones fall through and add nothing after the
			// header.
			throw new JDMException(1010, e.getMessage());
		}
	}

	/**
	 * This method produces a Verification Report that is used to show any
	 * abnormalities in configuration information. This property may be called
	 * by a client application any time from ON_DEFINITION to ON_EXECUTION, and
	 * changes depending on the state of the property.
	 *
	 * @.operational This operation verifies that the file given by the export URI is accessible and that its folder exists.
	 *
	 * @.end
	 */
	public VerificationReport verify() {
	
		// Adds to the inherited report an error when the URI gives no file or the folder of the
		// path does not exist. The export creates the file itself.
		com.cynotix.JDMHelper.javax.datamining.VerificationReport lReport = (com.cynotix.JDMHelper.javax.datamining.VerificationReport) super.verify();
		// The helper returns null when the URI does not resolve to a file.
		File lFile = Utils.getFileFromURI(this.getNetURI());
		
		if(lFile == null) {
			lReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport, "Error in the URI, file non accessible.");
		} else if(!lFile.getParentFile().exists()) {		
			lReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport, "Folder for export does not exist.");
		} 
		
		// The result is the inherited report, with at most one added error.
		return lReport;
	}
}
