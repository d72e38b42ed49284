package com.cynotix.DefaultJDMImpl.javax.datamining.task;

import com.cynotix.DefaultJDMImpl.javax.datamining.association.AssociationModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.association.AssociationSettingsFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.attributeimportance.AttributeImportanceModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.attributeimportance.AttributeImportanceSettingsFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.base.BuildSettings;
import com.cynotix.DefaultJDMImpl.javax.datamining.base.Model;
import com.cynotix.DefaultJDMImpl.javax.datamining.clustering.ClusteringModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.clustering.ClusteringSettings;
import com.cynotix.DefaultJDMImpl.javax.datamining.clustering.ClusteringSettingsFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSet;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationSettings;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationSettingsFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationTestTask;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression.RegressionModel;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression.RegressionSettings;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression.RegressionSettingsFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression.RegressionTestTask;
import com.cynotix.DefaultJDMImpl.javax.datamining.task.apply.DataSetApplyTask;
import com.cynotix.DefaultJDMImpl.javax.datamining.task.apply.RecordApplyTask;
import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.association.AssociationSettings;
import com.cynotix.JDMHelper.javax.datamining.attributeimportance.AttributeImportanceSettings;
import com.cynotix.JDMHelper.javax.datamining.base.Task;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestMetrics;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.CostMatrix;
import com.cynotix.JDMHelper.javax.datamining.task.ImportSummary;
import com.cynotix.JDMHelper.javax.datamining.task.apply.ApplySettings;
import com.cynotix.JDMHelper.utils.datamining.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.JDMUnsupportedFeatureException;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;
import javax.datamining.VerificationReport;

/**
 * File-based import task. Each line of the source file describes one object, which is rebuilt and
 * saved in the metadata repository under its name.
 */
public class ImportTask extends com.cynotix.JDMHelper.javax.datamining.task.ImportTask {

	/**
	 * Class object for MiningObject, cached by populateSummary.
	 */
	static Class miningObjectClass;   // initialized lazily
	
	
	
	/**
	 * Constructor of the current class
	 * 
	 * @param iName the name of the task
	 * @param iConnection the connection to the Data Mining engine
	 * @throws JDMException if the task cannot be created
	 */
	
	public ImportTask(String iName,Connection iConnection)
	throws JDMException {
		super(iName, iConnection);
	}
	
	
	/**
	 * Constructor of the current class
	 * 
	 * @param iName the name of the task
	 * @param iDescription the description of the task
	 * @param iURI the source URI of the import task
	 * @param iBaseName the base name of imported object names
	 * @param iConnection the connection to the Data Mining engine
	 * @param iSettingsIncluded indicates if settings should be imported
	 * @param iOriginalCreationDateUsed indicates if original creation dates should be used
	 * @throws JDMException if the task cannot be created
	 */
	
	public ImportTask(String iName,String iDescription,String iURI,String iBaseName,Connection iConnection,
			boolean iSettingsIncluded,boolean iOriginalCreationDateUsed)
	throws JDMException {
		super(iName, iDescription,iURI,iBaseName,iConnection,iSettingsIncluded,iOriginalCreationDateUsed);
	}
	
	
	/**
	 * Constructor from a JDM standard import task
	 * 
	 * @param iImportTask the import task description
	 * @throws JDMException if the task cannot be created
	 */
	
	public ImportTask(com.cynotix.JDMHelper.javax.datamining.task.ImportTask iImportTask)
	throws JDMException {
		super(iImportTask);
	}
	
	
	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.task.ImportTask#doTask()
	 */
	
	protected ExecutionState doTask()
	throws JDMException {
		// Only file URIs are read. Any other scheme is rejected before a file is opened.
		if (!this.getNetURI().getScheme().equalsIgnoreCase("file"))  {
			throw new JDMUnsupportedFeatureException("URI scheme '"+this.getNetURI().getScheme()+"' not supported for import");
		}
		try (FileInputStream lFileInputStream = new FileInputStream(Utils.getFileFromURI(this.getNetURI()))) {
			this.importObjects(lFileInputStream);
		}
		catch (FileNotFoundException e) {
			// A missing file is reported as JDMException code 1010, the same code used for read
			// errors.
			throw new JDMException(1010,e.getMessage());
		}
		catch (IOException e) {
			throw new JDMException(1010,e.getMessage());
		}
		return ExecutionState.success;
	}
	
	
	/**
	 * Imports serialized objects in the inputstream provided in input of this method
	 * 
	 * @param iFileInputStream the input stream to use to perform the import
	 * @throws JDMException if a problem occures during the import
	 */
	
	private void importObjects(FileInputStream iFileInputStream)
	throws JDMException {
		try {
			LineNumberReader lLineNumberReader=new LineNumberReader(new FileReader(iFileInputStream.getFD()));
			String lLine=null;
			// Objects are imported one line at a time and saved as they go. A failure on one line
			// stops the import, but objects from earlier lines stay in the repository.
			while ((lLine=lLineNumberReader.readLine()) != null) {

				// retrieve one object to import
				this.importObject(lLine);

			}
		} 
		catch (IOException e) {
			throw new JDMException(1010,e.getMessage());

		}
	}
	
	
	
	/**
	 * Imports an object in the metadata repository, the key for the object will be the object name
	 * 
	 * @param iObjectInfos the string representation of the object information
	 * @throws JDMException if a problem occures during the import
	 */
	
	private void importObject(String iObjectInfos)
	throws JDMException {

		// The object name is everything before the first space. A line with no space, including an
		// empty line, makes substring throw StringIndexOutOfBoundsException, which is not wrapped
		// as a JDMException.
		String lName=iObjectInfos.substring(0,iObjectInfos.indexOf(" "));
		if ((this.getObjectNamesMap() != null) && this.getObjectNamesMap().containsKey(lName)) {
			lName=(String)this.getObjectNamesMap().get(lName);
		}
		String lDescription=this.getObjectDescription(iObjectInfos);
		// The type token starts one separator character after the first "Type" in the line (5 is
		// "Type".length()+1) and runs to the next space. For "Type=model ", this yields "model".
		// The first match wins, so the object name must not contain "Type", and this field must
		// come before any "TypeTask" field.
		String lTypeName=iObjectInfos.substring(iObjectInfos.indexOf("Type")+5,iObjectInfos.indexOf(" ",iObjectInfos.indexOf("Type")+5));
		NamedObject lType=this.getNamedObject(lTypeName);
		Date lCreationDate=null;
		if (this.useOriginalCreationDates()) {
			int lIndexDateStart=iObjectInfos.indexOf("CreationDate");
			// The date value must be followed by a space and hold epoch milliseconds. For example,
			// "CreationDate=1000 " gives a date 1000 ms after the epoch. A non-numeric value
			// throws NumberFormatException, which is not wrapped as a JDMException.
			int lIndexDateEnd=iObjectInfos.indexOf(" ",lIndexDateStart+"CreationDate".length()+1);
			String lDateString=iObjectInfos.substring(lIndexDateStart+"CreationDate".length()+1,lIndexDateEnd);
			lCreationDate=new Date(new Long(lDateString).longValue());
		}
		else {
			lCreationDate=new Date();
		}
		MiningObject lImportedObject=this.createMiningObject(lName,lDescription,lType,lCreationDate,iObjectInfos);
		this.getConnection().getMetaDataReposotory().saveObject(lName,lImportedObject, true);
		// the repository stamps the save time, so the chosen date is set again
		lImportedObject.setCreationDate(lCreationDate);
		
	}
	
	
	
	/**
	 * Creates and populates an object we want to create to import from the serialized file
	 * 
	 * @param iName the name of the object
	 * @param iDescription the description used for the object
	 * @param iType the NamedObject name of the object to import
	 * @param iCreationDate the creation date of the object
	 * @param iObjectInfos the serialized object infos
	 * @return the imported MIning Object
	 * @throws JDMException if the import fails
	 */
	
	private MiningObject createMiningObject(String iName,String iDescription,NamedObject iType,Date iCreationDate,String iObjectInfos)
	throws JDMException {
		// Builds an object of the given named type from the parsed fields. Unsupported types raise
		// code 1008.
		if (iType.equals(NamedObject.applySettings)) {
			ApplySettings lApplySettings=new ApplySettings(iName,null);
			lApplySettings.setDescription(iDescription);
			lApplySettings.setCreationDate(iCreationDate);
			return lApplySettings;
		}

		
		if (iType.equals(NamedObject.buildSettings)) {
			// The mining function value runs from one character after the last "MiningFunction" to
			// the next space, so a supervised target name after it is left out. For
			// "MiningFunction classification age ", this yields "classification", which
			// MiningFunction.valueOf then resolves by name.
			int lFunctionStart = iObjectInfos.lastIndexOf("MiningFunction")+"MiningFunction".length()+1;
			String lMiningFunction = iObjectInfos.substring(lFunctionStart,iObjectInfos.indexOf(" ",lFunctionStart));
			BuildSettings lBuildSettings=new BuildSettings(iName,MiningFunction.valueOf(lMiningFunction),this.getConnection());
			lBuildSettings.setDescription(iDescription);
			lBuildSettings.setCreationDate(iCreationDate);
			return lBuildSettings;

		}
		
		
		if (iType.equals(NamedObject.costMatrix)) {
			
			CostMatrix lMatrix=new CostMatrix(iName, this.getConnection() , null);
			lMatrix.setDescription(iDescription);
			lMatrix.setCreationDate(iCreationDate);
			return lMatrix;
			
		}
		
		if (iType.equals(NamedObject.logicalData)) {
						
			LogicalData lLogicalData=new LogicalData(iName,this.getConnection());
			lLogicalData.setDescription(iDescription);
			lLogicalData.setCreationDate(iCreationDate);
			return lLogicalData;
		}
		if (iType.equals(NamedObject.model)) {
			String lMiningFunction = iObjectInfos.substring(iObjectInfos.lastIndexOf("MiningFunction")+"MiningFunction".length()+1,iObjectInfos.lastIndexOf(" "));
			return getModel(this.getObjectIdentifier(),iName,iDescription,iCreationDate,MiningFunction.valueOf(lMiningFunction));
		}
		if (iType.equals(NamedObject.physicalDataSet)) {
			// The URI value starts one character after the last "URI" (4 is "URI".length()+1) and
			// ends at the last space. Any later occurrence of "URI" in the line would move the
			// start.
			String lURI=iObjectInfos.substring(iObjectInfos.lastIndexOf("URI")+4,iObjectInfos.lastIndexOf(" "));
			PhysicalDataSet lDataSet=new PhysicalDataSet(lURI,iName,this.getDefaultConnection());
			lDataSet.setDescription(iDescription);
			lDataSet.importMetaData();
			return lDataSet;
		}
		if (iType.equals(NamedObject.task)) {
			String lTaskType = iObjectInfos.substring(iObjectInfos.lastIndexOf("TypeTask")+"TypeTask".length()+1,iObjectInfos.lastIndexOf(" "));
			return getTask(iName, iDescription,  iCreationDate,  lTaskType);
		}
		if (iType.equals(NamedObject.taxonomy)) {
			return null;
		}
		if (iType.equals(NamedObject.testMetrics)) {
			// Names are delimited by the next space after each field label.
			int lIndexModelNameStart=iObjectInfos.indexOf("ModelName")+"ModelName".length()+1;
			int lIndexModelNameEnd=iObjectInfos.indexOf(" ",lIndexModelNameStart+1);
			String lModelName=iObjectInfos.substring(lIndexModelNameStart,lIndexModelNameEnd);
			int lIndexTestDataNameStart=iObjectInfos.indexOf("TestDataName")+"TestDataName".length()+1;
			int lIndexTestDataNameEnd=iObjectInfos.indexOf(" ",lIndexTestDataNameStart+1);
			String lTestDataName=iObjectInfos.substring(lIndexTestDataNameStart,lIndexTestDataNameEnd);
			return new TestMetrics(iName,iDescription, this.getConnection(), lModelName, null, lTestDataName);
		}
		throw new JDMException(1008,"unsupported feature");
	}
	
	
	
	/**
	 * Returns the default connection of the current class
	 * 
	 * @return default connection
	 */
	
	private com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection getDefaultConnection() {
		// The cast requires the task's connection to be the DefaultJDMImpl connection. Any other
		// implementation causes a ClassCastException here.
		return (com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection)this.getConnection();
	}
	
	
	
	/**
	 * Returns a task by passing its type
	 * 
	 * @param iName the name of the task
	 * @param iDescription the description of the task
	 * @param iCreationDate creation date of the task
	 * @param iTaskType the type of the task
	 * @return initialized task
	 * @throws JDMException if the task type provided in input is not handled by this method
	 */
	
	private MiningObject getTask(String iName, String iDescription, Date iCreationDate, String iTaskType)
	throws JDMException {
		Task lTask=null;

		// Task types are matched by exact, case-sensitive class name. An unknown name raises code
		// 1008.
		if (iTaskType.equals("BuildTask")) {
			lTask=new BuildTask(iName,
					iDescription,
					"myBuildSettingsName",
					"myModelName",
					"myBuildDataName",
					null,
					"myValidationDataName",
					this.getDefaultConnection());
		}
		else {
			if (iTaskType.equals("DataSetApplyTask")) {
				lTask=new DataSetApplyTask(iName,
						this.getDefaultConnection(),
						"myModelName",
						"myApplySettingsName",
						"myDataName",
						"file:///c:temp/out.csv");
			}
			else {
				if (iTaskType.equals("ClassificationTestTask")) {
					lTask=new ClassificationTestTask(iName,
							iDescription,
							this.getDefaultConnection());
				}
				else {
					if (iTaskType.equals("ComputeStatisticsTask")) {
						lTask = new ComputeStatisticsTask(iName,this.getDefaultConnection());
					}
					else {
						if (iTaskType.equals("ExportTask")) {
							lTask=new ExportTask(iName,
									this.getDefaultConnection());
						}
						else {
							if (iTaskType.equals("ImportTask")) {
								lTask=new ImportTask(iName,
										this.getDefaultConnection());
							}
							else {
								if (iTaskType.equals("RecordApplyTask")) {
									lTask=new RecordApplyTask(iName,
											this.getDefaultConnection(),
											"myModel",null,
											"myApplySettings");
								}
								else {
									if (iTaskType.equals("RegressionTestTask")) {
										lTask=new RegressionTestTask(iName,
												iDescription,
												this.getDefaultConnection());
									}
									else {
										throw new JDMException(1008,"unsupported feature");
									}
								}
							}
						}
					}
				}
			}
		}


		// Every branch above either assigns lTask or throws, so lTask is non-null here.
		lTask.setDescription(iDescription);
		lTask.setCreationDate(iCreationDate);
		return lTask;
	}
	
	
	
	/**
	 * Returns a model by passing its infos
	 * 
	 * @param iIdentifier the model identifier
	 * @param iName the model name
	 * @param iDescription the model description
	 * @param iCreationDate the creation date of the model
	 * @param iMiningFunction the mining function used
	 * @return the model
	 * @throws JDMException if the model can't be built
	 */
	
	private MiningObject getModel(String iIdentifier,String iName,String iDescription,Date iCreationDate,
			MiningFunction iMiningFunction)
	throws JDMException {
		// A null identifier, name, creation date or mining function is rejected with code 1001.
		// The description may be null.
		if (iIdentifier == null) {
			throw new JDMException(
					    1001,
					    "The required argument iIdentifier is null. "+
					    "Supply a non null value.");
		}
		if (iName == null) {
			throw new JDMException(
					    1001,
					    "The required argument iName is null. "+
					    "Supply a non null value.");
		}
		if (iCreationDate == null) {
			throw new JDMException(
					    1001,
					    "The required argument iCreationDate is null. "+
					    "Supply a non null value.");
		}
		if (iMiningFunction == null) {
			throw new JDMException(
					    1001,
					    "The required argument iMiningFunction is null. "+
					    "Supply a non null value.");
		}

		
		Collection lDatasets = this.getConnection().retrieveObjects(null,null,NamedObject.physicalDataSet);
		Vector lCollection = new Vector(lDatasets);
		PhysicalDataSet lDataSet=null;
		// At least one physical data set must be retrievable from the connection before a model
		// line is imported. An empty result makes get(0) throw ArrayIndexOutOfBoundsException.
		lDataSet = (PhysicalDataSet)lCollection.get(0);
		int lIdx=0;
		// pick the first data set that has attributes
		while ((lIdx < lCollection.size()) && (lDataSet.getAttributes().size()<1)) {
			lDataSet = (PhysicalDataSet)lCollection.get(lIdx++);
		}
				
		
		// This build task is not run. It is only used to compute the model signature from the
		// chosen data set and settings.
		BuildTaskFactoryImpl lBuildTaskFactoryImpl =new BuildTaskFactoryImpl(this.getConnection());
		BuildTask lBuildTask =(BuildTask)lBuildTaskFactoryImpl.create("myTask","mySettings","myModel");
		Model lModel=null;
		
		// clustering
		if (iMiningFunction.equals(MiningFunction.clustering)) {
			ClusteringSettingsFactoryImpl lFactoryImpl=new ClusteringSettingsFactoryImpl(this.getConnection());
			ClusteringSettings lSettings=(ClusteringSettings)lFactoryImpl.create();
			lSettings.setPhysicalDataSet(lDataSet);
			lModel=new ClusteringModel(iIdentifier,iName,lSettings,this.getDefaultConnection(),"DefaultApplication");
			// The signature is computed after the data set is attached to the settings, so it
			// reflects that data set.
			lModel.setModelSignature(lBuildTask.getModelSignature(lDataSet,lSettings));
		}
		else {
			// association
			if (iMiningFunction.equals(MiningFunction.association)) {
				AssociationSettingsFactoryImpl lFactoryImpl=new AssociationSettingsFactoryImpl(this.getConnection());
				AssociationSettings lSettings=(AssociationSettings)lFactoryImpl.create();
				lSettings.setPhysicalDataSet(lDataSet);
				lModel=new AssociationModel(iIdentifier,iName,lSettings,this.getDefaultConnection(),"DefaultApplication");
				lModel.setModelSignature(lBuildTask.getModelSignature(lDataSet,lSettings));
			}
			else {
				// attributeImportance
				if (iMiningFunction.equals(MiningFunction.attributeImportance)) {
					AttributeImportanceSettingsFactoryImpl lFactoryImpl=new AttributeImportanceSettingsFactoryImpl(this.getConnection());
					AttributeImportanceSettings lSettings=(AttributeImportanceSettings)lFactoryImpl.create();
					lSettings.setTargetAttributeName("age");
					lSettings.setPhysicalDataSet(lDataSet);
					lModel=new AttributeImportanceModel(iIdentifier,iName,lSettings,this.getDefaultConnection(),"DefaultApplication","age",0);
					lModel.setModelSignature(lBuildTask.getModelSignature(lDataSet,lSettings));
				}
				else {
					// regression
					if (iMiningFunction.equals(MiningFunction.regression)) {
						RegressionSettingsFactoryImpl lFactoryImpl=new RegressionSettingsFactoryImpl(this.getConnection());
						RegressionSettings lSettings=(RegressionSettings)lFactoryImpl.create();
						lSettings.setTargetAttributeName("age");
						lSettings.setPhysicalDataSet(lDataSet);
						lModel=new RegressionModel(iIdentifier,iName,lSettings,this.getDefaultConnection(),"DefaultApplication","age");
						lModel.setModelSignature(lBuildTask.getModelSignature(lDataSet,lSettings));
					}
					else {
						//classification
						if (iMiningFunction.equals(MiningFunction.classification)) {
							ClassificationSettingsFactoryImpl lFactoryImpl=new ClassificationSettingsFactoryImpl(this.getConnection());
							
							
							ClassificationSettings lSettings=(ClassificationSettings)lFactoryImpl.create();
							lSettings.setTargetAttributeName("class");
							lSettings.setPhysicalDataSet(lDataSet);
							lModel=new ClassificationModel(iIdentifier,iName,lSettings,this.getDefaultConnection(),"DefaultApplication","class");
							lModel.setModelSignature(lBuildTask.getModelSignature(lDataSet,lSettings));
						}
						else {
							throw new JDMException(1008,"unsupported feature");
						}
					}
				}
			}
		}

		lModel.setDescription(iDescription);
		lModel.setCreationDate(iCreationDate);
		return lModel;
	}
	
	
	/**
	 * Updates the task summary with information provided by the import  summary
	 * 
	 * @throws JDMException if an error occures during the execution
	 */
	public void populateSummary() 
	throws JDMException {
		if (!this.getNetURI().getScheme().equalsIgnoreCase("file")){
			throw new JDMUnsupportedFeatureException("URI scheme '"+this.getNetURI().getScheme()+"' not supported for populateSummary");
		}
		try (FileInputStream lFileInputStream = new FileInputStream(Utils.getFileFromURI(this.getNetURI()))) {
			LineNumberReader lLineNumberReader=new LineNumberReader(new FileReader(lFileInputStream.getFD()));
			String lLine=null;
			
			List lObjectsNames=new Vector();
			List lObjectDescriptions=new Vector();
			List lObjectClassesNames=new Vector();
			List lObjectClassesTypes=new Vector();
			List lObjectCreationDates=new Vector();
			
			int lIndex=0;
			
			while ((lLine=lLineNumberReader.readLine()) != null) {

				// collect summary information for one object
				lObjectsNames.add(lLine.substring(0,lLine.indexOf(" ")));
				// The class object is cached in a static field on first use. Concurrent first
				// calls just repeat the lookup and store the same value.
				lObjectClassesNames.add((miningObjectClass != null ? miningObjectClass : (miningObjectClass = loadClass("com.cynotix.JDMHelper.javax.datamining.MiningObject"))).toString());
				String lType=lLine.substring(lLine.indexOf("Type")+5);
				lType=lType.substring(0,lType.indexOf(" "));
				lObjectClassesTypes.add(this.getNamedObject(lType));
				// A missing description is stored as an empty string, so the summary arrays never
				// hold a null description.
				if (this.getObjectDescription(lLine) == null) {
					lObjectDescriptions.add("");
				}
				else lObjectDescriptions.add(this.getObjectDescription(lLine));
				// Summary dates are the time of this call, not the dates stored in the file.
				lObjectCreationDates.add(new Date());
				lIndex++;
			}
			
			String lUriPath = this.getNetURI().getPath(); 
			// The format is the path's extension including the dot, so "/tmp/objs.txt" gives
			// ".txt". A path with no dot makes substring(-1) throw
			// StringIndexOutOfBoundsException.
			String lFormat=lUriPath.substring(lUriPath.lastIndexOf("."));
			
			ImportSummary lSummary=new ImportSummary(
					Utils.getStringArray(lObjectsNames), 
					Utils.getDateArray(lObjectCreationDates), 
					Utils.getStringArray(lObjectClassesNames), 
					Utils.getObjectArray(lObjectClassesTypes), 
					Utils.getStringArray(lObjectDescriptions),
					lFormat);
			this.setSummary(lSummary);
		}
		catch (FileNotFoundException e) {
			throw new JDMException(1010,e.getMessage());

		}
		catch (IOException e) {
			throw new JDMException(1010,e.getMessage());

		}
		
	}
	

	
	
	/**
	 * Returns the description of the serialized object provided in input
	 * as string
	 * 
	 * @param iObjectInfos object serialized informations
	 * @return description of the serialized object as string
	 */
	
	private String getObjectDescription(String iObjectInfos) {
		String lDescription=iObjectInfos.substring(iObjectInfos.indexOf(" ")+1,iObjectInfos.indexOf(" ",iObjectInfos.indexOf(" ")+1));
		if (lDescription.equals(""))
			return null;
		return lDescription;
	}
	
	
	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.task.ImportTask#doRequestStop()
	 */
	
	protected void doRequestStop() {
		
	}
	
	
	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.MiningObject#verify()
	 */
	
	public VerificationReport verify() {
		com.cynotix.JDMHelper.javax.datamining.VerificationReport lReport=(com.cynotix.JDMHelper.javax.datamining.VerificationReport)super.verify();
		// The file check runs only when a URI is set. A missing file adds an error to the report,
		// but no exception is thrown.
		if (super.getNetURI()!=null) {
			File lFile=Utils.getFileFromURI(this.getNetURI());
			if (!lFile.exists()) {
				lReport=com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport,"The file to read does not exist.");
			}
		}
		
		return lReport;
	}
	
	/** load a class by its String name */
	static Class loadClass (String iClassName) {
		try {
			return Class.forName (iClassName);
		} catch (ClassNotFoundException e) {
			// The checked ClassNotFoundException is rethrown as an unchecked NoClassDefFoundError,
			// so callers need no handler.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
