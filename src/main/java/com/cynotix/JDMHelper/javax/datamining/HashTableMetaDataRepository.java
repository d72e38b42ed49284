package com.cynotix.JDMHelper.javax.datamining;

import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.base.BuildSettings;
import javax.datamining.base.Model;
import javax.datamining.base.Task;
import javax.datamining.data.LogicalData;
import javax.datamining.data.PhysicalDataSet;
import javax.datamining.data.Taxonomy;
import javax.datamining.supervised.TestMetrics;
import javax.datamining.supervised.classification.CostMatrix;
import javax.datamining.task.apply.ApplySettings;

/**
 * Definition on the metadataRepository used in this package.
 * <BR>This class uses a HashTable data structure holding one IRepository per object type.
 */
public class HashTableMetaDataRepository extends MetaDataRepository
{
	/**
	 * Hashtable of IRepository.
	 * <BR>
	 * <BR> Key: Type of object used
	 * <BR> Value : IRepository holding the objects of that type
	 */
	private Hashtable mMetaDataRepository;

	
	
	/**
	 * Build the metadata repository from one IRepository per object type.
	 */
	public HashTableMetaDataRepository(IRepository iModelsRepository,
			IRepository iTasksRepository,
			IRepository iBuildSettingsRepository,
			IRepository iLogicalDataRepository,
			IRepository iPhysicalDataRepository,
			IRepository iTaxonomiesRepository, 
			IRepository iCostMatrixRepository,
			IRepository iApplySettingsRepository,
			IRepository iTestMetricsRepoitory
			)
	{
		super();
		
		// Hashtable rejects null values, so a null repository argument fails here with a
		// NullPointerException.
		mMetaDataRepository=new Hashtable();
		// Keys are the NamedObject constants; getRepository looks the repository up by the same
		// constant.
		mMetaDataRepository.put(NamedObject.model,iModelsRepository);
		mMetaDataRepository.put(NamedObject.task,iTasksRepository);
		mMetaDataRepository.put(NamedObject.buildSettings,iBuildSettingsRepository);
		mMetaDataRepository.put(NamedObject.logicalData,iLogicalDataRepository);
		mMetaDataRepository.put(NamedObject.physicalDataSet,iPhysicalDataRepository);
		mMetaDataRepository.put(NamedObject.taxonomy,iTaxonomiesRepository);
		mMetaDataRepository.put(NamedObject.costMatrix,iCostMatrixRepository);
		mMetaDataRepository.put(NamedObject.applySettings,iApplySettingsRepository);
		mMetaDataRepository.put(NamedObject.testMetrics,iTestMetricsRepoitory);

	
	}
	
	
	/**
	 * Build a metadata repository where every object type uses a new HashtableRepository.
	 */
	public HashTableMetaDataRepository()
	{
		// Each of the nine types gets its own independent repository.
		this(new HashtableRepository(),
				new HashtableRepository() ,
				new HashtableRepository() ,
				new HashtableRepository() ,
				new HashtableRepository() ,
				new HashtableRepository() ,
				new HashtableRepository() ,
				new HashtableRepository() ,
				new HashtableRepository() 
				);
		
		
	}
	
	
	/**
	 * Build a metadata repository sharing the repositories of another one.
	 * @param iMetadataRepository
	 * @throws JDMException
	 */
	public HashTableMetaDataRepository(HashTableMetaDataRepository iMetadataRepository) throws JDMException
	{
		// The new instance shares the repository objects, so a save through either one is visible
		// in both. The tables are separate, though, so setRepository on one does not affect the
		// other.
		this(iMetadataRepository.getRepository(NamedObject.model),
				iMetadataRepository.getRepository(NamedObject.task),
				iMetadataRepository.getRepository(NamedObject.buildSettings),
				iMetadataRepository.getRepository(NamedObject.logicalData),
				iMetadataRepository.getRepository(NamedObject.physicalDataSet),
				iMetadataRepository.getRepository(NamedObject.taxonomy),
				iMetadataRepository.getRepository(NamedObject.costMatrix),
				iMetadataRepository.getRepository(NamedObject.applySettings),
				iMetadataRepository.getRepository(NamedObject.testMetrics)				
				);
	}
	
	
	
	
	
	/**
	 * Set the current repository to the iRepository. Assert the repository is not null.
	 * @param iObjectType : type of the repository to set. Assert that the object is not null
	 * @param iRepository :IRepository to use.
	 * @throws JDMException
	 * <BR> Error 1001 : an argument is null
	 */
	 public void setRepository(Object iObjectType,
	 		IRepository iRepository) throws JDMException
	 {
	 	if(iObjectType==null)
	 		throw new JDMException(1001,"The required argument iObjectType is null. Supply a non null value.");
		
		if(iRepository==null)
	 		throw new JDMException(1001,"The required argument iRepository is null. Supply a non null value.");
	 		
	 	// Replaces any repository already held for this type.
	 	mMetaDataRepository.put(iObjectType,iRepository);
	 }
	 
	 /**
	  * Return the repository of the object type
	  */
	 public IRepository getRepository(NamedObject iObjectType) throws JDMException
	 {
	 	
	 	if(iObjectType==null)
 		 	throw new JDMException(1001,"The required argument iObjectType is null. Supply a non null value.");
	 		
	 	Object lResult=null;
	 	 lResult=mMetaDataRepository.get(iObjectType);
	 	
	 	// A type with no registered repository is reported as 1008.
	 	if(lResult==null)
	 		throw new JDMException(1008,"Unsupported feature "+iObjectType);
	 	else
	 		return (IRepository)lResult;
	 }
	 

	 /**
	  * Return the description of the required MiningObject
	  * @param iName : Name of the object to retrieve
	  * @param iObjectType : the kind of Object to retrieve.
	  * @throws JDMException
	  * <BR> Error 1001 : iObjectType is null
	  * <BR> Error 1028 : Object is not persistent and was not found in the repository
	  */
	public String getDescription(java.lang.String iName,
		                         javax.datamining.NamedObject iObjectType)
	   throws JDMException
	{
		 if(iObjectType==null)
 	 		throw new JDMException(1001,"The required argument iObjectType is null. Supply a non null value.");
		
		 if(iObjectType==null)
  	 		throw new JDMException(1001,"The required argument iObjectType is null. Supply a non null value.");
		
		 // Checking first makes a missing name fail with 1028.
		 if(doesObjectExists(iName,iObjectType)==false)
 	 		throw new JDMException(1028,"The required argument "+iName+" doesn't exist in the repository");
 		
 		// retrieveObject repeats the null and existence checks.
 		MiningObject lObject=retrieveObject(iName,iObjectType);
		return lObject.getDescription();
	}
	
	 
	/**
	  * Return a MiningObject of a given type, referenced by its name.
	  * @param iName : object name
	  * @param iType : object type
	  * @throws JDMException 
	  * <BR> Error 1001 : iName or iOBjectType is null
	  * <BR> Error 1008 : Unsupported feature
	  * <BR> Error 1028 : Object is not persistent and was not found in the repository
	  */
	public MiningObject retrieveObject(java.lang.String iName,
		                                   NamedObject iType) throws JDMException
	{
		if(iName==null)
	 		throw new JDMException(1001,"The required argument iObjectType is null. Supply a non null value.");
	 
		if(iType==null)
	 		throw new JDMException(1001,"The required argument iObjectType is null. Supply a non null value.");

		// Looking up the repository first makes an unsupported type report 1008 before the
		// existence check.
		IRepository lRepository=getRepository(iType);
		if(doesObjectExists(iName,iType)==false)
		 	throw new JDMException(1028,"The required argument "+iName+" doesn't exist in the repository");
		 		
		// The stored object must be a MiningObject, or this cast throws ClassCastException.
		MiningObject lObject=(MiningObject)lRepository.retrieveObject(iName);
		return lObject;
	}
	
	/**
	  * Store a MiningObject object in the metadata repository using the given name.
	  * @param iName : object name
	  * @param iObject : object to store
	  * @param iReplace : replace existing object
	  * @throws JDMException
	  * <BR> Error 1001 : iName or iObject is null
	  * <BR> Error 1008 : Unsupported feature
	  */
	public void saveObject(java.lang.String iName,
		                   MiningObject iObject,
		                   boolean iReplace) throws JDMException
	{	
		if(iName==null)
	 		throw new JDMException(1001,"The required argument iObjectType is null. Supply a non null value.");
	
	 	if(iObject==null)
	 		throw new JDMException(1001,"The required argument iObject is null. Supply a non null value.");

		NamedObject lObjectType=null;
		
		// The first matching type wins, so an object implementing several of these interfaces is
		// filed under the earliest one in this chain.
		if (iObject instanceof Model)
		{
			lObjectType=NamedObject.model;
		}
		else if (iObject instanceof Task)
		{
			lObjectType=NamedObject.task;
		}
		else if (iObject instanceof LogicalData)
		{
			lObjectType=NamedObject.logicalData;
		}
		else if (iObject instanceof PhysicalDataSet)
		{
			lObjectType=NamedObject.physicalDataSet;
		}
		else if (iObject instanceof Taxonomy)
		{
			lObjectType=NamedObject.taxonomy;
		}
		else if (iObject instanceof BuildSettings)
		{
			lObjectType=NamedObject.buildSettings;
		}
		else if (iObject instanceof CostMatrix)
		{
			lObjectType=NamedObject.costMatrix;
		}
		else if (iObject instanceof ApplySettings)
		{
			lObjectType=NamedObject.applySettings;
		}
		else if (iObject instanceof TestMetrics)
		{
			lObjectType=NamedObject.testMetrics;
		}
		else 
		{
			// An object of none of the listed types is not saved.
			throw new JDMException(1008,"Unsupported feature");
		}
		
	
		// What happens to an existing name is decided by the type's repository through iReplace.
		getRepository(lObjectType).saveObject(iName, iObject, iReplace);
	}
	
	/**
	  * Remove a MiningObject from the metadata repository.
	  * @param iName : object name
	  * @param iType : object type
	  * @throws JDMException
	  * <BR> Error 1001 : iName or iType is null
	  * <BR> Error 1008 : Unsupported feature
	  */
	public void removeObject(java.lang.String iName,
		                     NamedObject iType) throws JDMException
	{
		 if(iName==null)
		 	throw new JDMException(1001,"The required argument iObjectType is null. Supply a non null value.");
		
		 if(iType==null)
		 	throw new JDMException(1001,"The required argument iObject is null. Supply a non null value.");

  		 // No existence check is made; a missing name is handled by the repository.
  		 getRepository(iType).removeObject(iName);
	}
	
	/**
	  * Check if a MiningObject of a given name exists in the repository.
	  * @param iName : object name
	  * @param iType : object type
   	  * @return <I>true</I> if the object exists and <I>false</I> otherwise.
	  * @throws JDMException
	  * <BR> Error 1001 : iName or iType is null
	  */
	public boolean doesObjectExists(java.lang.String iName,
		                            NamedObject iType) throws JDMException
	{
		 if(iName==null)
		 	throw new JDMException(1001,"The required argument iObjectType is null. Supply a non null value.");
		
		 if(iType==null)
		 	throw new JDMException(1001,"The required argument iObject is null. Supply a non null value.");

		 return getRepository(iType).doesObjectExists(iName);
	}
	
	/**
	  * Return names of all objects of a given type stored in the metadata repository.
	  * @param iType : object type
   	  * @return a Collection of String containing the names
	  * @throws JDMException 
	  * <BR> Error 1001 : iType is null
	  */
	public Collection getObjectNames(NamedObject iType) throws JDMException
	{
		 if(iType==null)
		 	throw new JDMException(1001,"The required argument iObject is null. Supply a non null value.");

		 // The names are copied into a new Vector, so changes made by the caller do not reach the
		 // repository. Order follows getNames.
		 String[] lNamesArray=getRepository(iType).getNames();

		 Vector lNamesList=new Vector();
			 for(int lObjectIndex=0;lObjectIndex<lNamesArray.length;lObjectIndex++)
			 {
			 	lNamesList.add(lNamesArray[lObjectIndex]);
			 }
		 
		
		return lNamesList;
	}
	
	
	/**
	  * Rename a MiningObject in the metadata repository.
	  * @param iOldName : old object name
	  * @param iNewName : new object name
	  * @param iType : object type
	  * @throws JDMException
	  * <BR> Error 1001 : iOldName or iType is null
	  * <BR> Error 1028 : Object was not found in the repository
	  */
	public void renameObject(java.lang.String iOldName,
                             java.lang.String iNewName,
                             javax.datamining.NamedObject iType) throws JDMException
	{
		if(iOldName==null)
	 		throw new JDMException(1001,"The required argument iOldName is null. Supply a non null value.");
	 
	 	if(iType==null)
	 		throw new JDMException(1001,"The required argument iObject is null. Supply a non null value.");

	 	// iNewName is passed on unchecked; null or duplicate names are left to the repository.
	 	if(doesObjectExists(iOldName,iType)==false)
	 		throw new JDMException(1028,"The required argument "+iOldName+" doesn't exist in the repository");
 		
	 	getRepository(iType).renameObject(iOldName,iNewName);
	}

	
	
	/**
	 * Return a Collection of MiningObjects matching a given creation date interval.
	 * <BR> If iObjectType is null, objects of all types are returned.
	 * @param iCreatedAfter : date to create MiningObject 
	 * @param iCreatedBefore : date of end creation
	 * @param iObjectType : object type
	 * @throws JDMException 
	 */
	public Collection retrieveObjects(java.util.Date iCreatedAfter, 
							                  java.util.Date iCreatedBefore, 
							                  NamedObject iObjectType) throws JDMException
	{
		// With a null type, all nine types are merged in a fixed order: models first and test
		// metrics last. The date bounds go unchanged to each repository.
		if(iObjectType!=null)
			return getRepository(iObjectType).retrieveObjects(iCreatedAfter,iCreatedBefore);
		else
		{
			IRepository lRepository=getRepository(NamedObject.model);
			// Copying the first result into a new Vector keeps addAll from modifying the
			// collection the repository returned.
			List lList=new Vector(lRepository.retrieveObjects(iCreatedAfter,iCreatedBefore));
			lRepository=getRepository(NamedObject.task);
			lList.addAll(lRepository.retrieveObjects(iCreatedAfter,iCreatedBefore));
			lRepository=getRepository(NamedObject.buildSettings);
			lList.addAll(lRepository.retrieveObjects(iCreatedAfter,iCreatedBefore));
			lRepository=getRepository(NamedObject.logicalData);
			lList.addAll(lRepository.retrieveObjects(iCreatedAfter,iCreatedBefore));
			lRepository=getRepository(NamedObject.physicalDataSet);
			lList.addAll(lRepository.retrieveObjects(iCreatedAfter,iCreatedBefore));
			lRepository=getRepository(NamedObject.taxonomy);
			lList.addAll(lRepository.retrieveObjects(iCreatedAfter,iCreatedBefore));
			lRepository=getRepository(NamedObject.costMatrix);
			lList.addAll(lRepository.retrieveObjects(iCreatedAfter,iCreatedBefore));
			lRepository=getRepository(NamedObject.applySettings);
			lList.addAll(lRepository.retrieveObjects(iCreatedAfter,iCreatedBefore));
			lRepository=getRepository(NamedObject.testMetrics);
			lList.addAll(lRepository.retrieveObjects(iCreatedAfter,iCreatedBefore));

			return lList;
		}
	}
	
	
	/**
	 * Return TRUE if the repository is Empty.
	 * @throws JDMException
	 */
	public boolean isEmpty() throws JDMException
	{
	    // The && chain stops at the first non-empty repository. A type with no repository throws
	    // 1008.
	    return
			getRepository(NamedObject.model).isEmpty() &&
				getRepository(NamedObject.taxonomy).isEmpty() &&
				getRepository(NamedObject.task).isEmpty() &&
				getRepository(NamedObject.buildSettings).isEmpty() &&
				getRepository(NamedObject.physicalDataSet).isEmpty() &&
				getRepository(NamedObject.logicalData).isEmpty()&&
				getRepository(NamedObject.costMatrix).isEmpty()&&
				getRepository(NamedObject.applySettings).isEmpty()&&
				getRepository(NamedObject.testMetrics).isEmpty();
	}

	
	
	/**
	 * Close all the repository. Apply the close() method on all the object 
	 * @throws JDMException
	 */
	public void close() throws JDMException
	{
		// Every repository in the table is closed, including ones added through setRepository.
		// Enumeration order is unspecified, and an exception from one close ends the loop.
		Enumeration lEnum=mMetaDataRepository.elements();
		
		while(lEnum.hasMoreElements())
		{
			IRepository lRepository=(IRepository)lEnum.nextElement();
			lRepository.close();
		}
	}

	
	/**
	 * Set description on an object of given type
	 * @param iObjectName
	 * @param iObjectType
	 * @param iDescription
	 * @throws JDMException
	 */
	public void setDescription(String iObjectName,
			NamedObject iObjectType,
			String iDescription) throws JDMException
	{
		if(iObjectName==null)
	 		throw new JDMException(1001,"The required argument iObjectName is null. Supply a non null value.");
	 
	 	if(iObjectType==null)
	 		throw new JDMException(1001,"The required argument iObjectType is null. Supply a non null value.");

	 	if(doesObjectExists(iObjectName,iObjectType)==false)
	 		throw new JDMException(1028,"The required argument "+iObjectName+" doesn't exist in the repository");
 		
	 	// The description is set on the retrieved object and then saved back with replace enabled,
	 	// so the change reaches the repository.
	 	MiningObject lObject=retrieveObject(iObjectName,iObjectType);
	    lObject.setDescription(iDescription);
		saveObject(iObjectName,lObject,true);
		
	}

	
	/**
	 * get creation Date of an object of given type
	 * @param iName The name of the object 
	 * @param iType The type of the object 
	 * @return the Creation Date of the persistent object
	 * @throws JDMException
	 * <BR> Error 1001 : Argument null
	 * <BR> Error 1008 : Unsupported Feature
	 * <BR> Error 1028 : Object not Found
	 */
	public Date getCreationDate(String iName,NamedObject iType) throws JDMException
	{
		if(iName==null)
	 		throw new JDMException(1001,"The required argument iName is null. Supply a non null value.");
	 
	 	if(iType==null)
	 		throw new JDMException(1001,"The required argument iType is null. Supply a non null value.");

	 	// Checking first makes a missing object report 1028 before the repository is asked for a
	 	// date.
	 	if(doesObjectExists(iName,iType)==false)
	 		throw new JDMException(1028,"The required argument "+iName+" doesn't exist in the repository");
	     
		return getRepository(iType).getCreationDate(iName);
	}

}
