package com.cynotix.JDMHelper.javax.datamining;

import java.util.Collection;
import java.util.Date;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;

/**
 * Typed counterpart of IRepository. Each lookup also takes a NamedObject so an implementation can
 * check that the name refers to an object of that kind. Implementations report unsupported
 * features and type mismatches through JDMException or its subclasses, as each method's
 * documentation lists. saveObject is the only method that stores or changes an object without
 * taking a NamedObject. A type name given as text can be turned into a NamedObject with
 * MiningObject.getNamedObject, which matches names without regard to case. It throws JDMException
 * 1001 for a null type and 1008 for an unknown one.
 */
public abstract class MetaDataRepository {
	  /**
     * This method is invoked to get the description associated with this object 
	 * @param iObjectName - name of the object
	 * @param iType - Type of the Mining Object
	 * @return Description about Object
	 * @throws JDMException - thrown If host does not support this feature; JDMNamedObjectException (JDMTaskException for Tasks) - thrown if iType is incompatible with the setting object referred to by iName.
	 */
    public abstract String getDescription( String iObjectName, NamedObject iType ) throws JDMException;

    /**
     * This method is invoked to set the description associated with this mining object 
     * @param iObjectName - Name of the object
     * @param iType - Type of the Mining Object
     * @param iDescription - Description that needs to be set
     * @throws JDMException - thrown If host does not support this feature; JDMNamedObjectException (JDMTaskException for Tasks) - thrown if iType is incompatible with the setting object referred to by iName.
     */
    public abstract void setDescription( String iObjectName, NamedObject iType, String iDescription ) throws JDMException ;

    /**
     * This method is invoked to retrieve a MiningFunctionSetting with the specified Name
     * @param iName - Name of the Object
     * @param iType - Type of the Mining Object
     * @return Mining Object
     * @throws JDMException - thrown If host does not support this feature; JDMNamedObjectException (JDMTaskException for Tasks) - thrown if iType is incompatible with the setting object referred to by iName.
     */
	public abstract MiningObject retrieveObject( String iName, NamedObject iType )  throws JDMException;

	/**
	 * This method is invoked to save the mining object under the given name
	 * @param iObjectName - Name of the Object
	 * @param iObject - Mining Object that needs to save
	 * @param iReplace - Boolean type 
	 * @throws JDMException - thrown If host does not support this feature, JDMObjectExitsException (JDMTaskExitstException for Tasks) - thrown if an object of the same with name iNameand a different type already exists
	 */
	public abstract void saveObject( String iObjectName, MiningObject iObject, boolean iReplace ) throws JDMException;

	/**
	 * This method is invoked to remove a MiningFunctionSetting object from the list with the name iName
	 * @param iName - Name of the Mining Object
	 * @param iType - Type of the Mining Object
	 * @throws JDMException - thrown If host does not support this feature (in particular, if iType is null); JDMNamedObjectException - thrown if iType is incompatible with the setting object referred to by iName
	 */
	public abstract void removeObject( String iName, NamedObject iType) throws JDMException;

	/**
	 * This method is invoked to check whether a MiningFunctionSetting object referenced by iName and iType exists in the repository.
	 * @param iObjectName - Name of the Object
	 * @param iType - Type of the Mining Object
	 * @return boolean 
	 * @throws JDMException - n If host does not support this feature (in particular, if iType is null); JDMNamedObjectException - thrown if iType is incompatible with the setting object referred to by iName.
	 */
	public abstract boolean doesObjectExists( String iObjectName, NamedObject iType ) throws JDMException;

	/**
	 * This method is invoked to get the names of the objects of the given type in the repository.
	 * @param iType - Type of the Object
	 * @throws JDMException - thrown If host does not support this feature (in particular, if iType is null). 
	 */
	public abstract Collection getObjectNames( NamedObject iType ) throws JDMException;

	/**
	 * This method is invoked to rename the Mining Object with iNewName.
	 * @param iOldName - Current Name of the Object
	 * @param iNewName - New Name of the Object
	 * @param iType - Type of the Mining Object
	 * @throws JDMException - If host does not support this feature; JDMNamedObjectException - thrown if iType is incompatible with the setting object referred to by iOldName (or by iNewName).
	 */
	public abstract void renameObject(String iOldName, String iNewName, NamedObject iType) throws JDMException;
	/**
	 * This method is invoked to retrieve the objects in the metadatarepository created between the given dates 
	 * @param iCreatedAfter - Date for query all objects after this date
	 * @param iCreatedBefore - Date for query all objects before this date
	 * @param iType - Type of the Mining Object
	 * @throws JDMException - If host does not support this feature
	 */
	public abstract Collection retrieveObjects( Date iCreatedAfter, Date iCreatedBefore, NamedObject iType ) throws JDMException;

	/**
	 * This method is invoked to return the mining object's creation date
	 * @param iObjectName - Name of the Object
	 * @param iType - Type of the Object
	 * @throws JDMException - thrown If host does not support this feature
	 */
	public abstract Date getCreationDate( String iObjectName, NamedObject iType )throws JDMException;

	/**
	 * This method is invoked to check whether the metadata repository is empty.
	 * @throws JDMException - If host does not support this feature
	 */
	public abstract boolean isEmpty() throws JDMException;

	/**
	 * This method is invoked to close the repository
	 * @throws JDMException -  If host does not support this feature.
	 */
	public abstract void close() throws JDMException;

	
}
