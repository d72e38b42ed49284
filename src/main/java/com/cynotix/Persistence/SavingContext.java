/*
 * Destination for saving objects. PersistentManager.save calls doOpenDestination, doPutHeader, the
 * object's own save, doPutFooter and doCloseDestination in that order. Within that frame, the
 * typed save methods store key/value pairs. createSubElement and createVectorSaver open child
 * places for nested objects and collections.
 */
package com.cynotix.Persistence;

import java.util.Date;

public interface SavingContext {

    public abstract void doPutHeader(TopLevelPersistent iObject, String iName);
	public abstract void doPutFooter(TopLevelPersistent iObject, String iName);
	
	public abstract void doOpenDestination(String iClassName, String iDestinationName);
	public abstract void doCloseDestination();
	
	public abstract void save(String iKey, String iValue);
	public abstract void save(String iKey, Integer iValue);
	public abstract void save(String iKey, Boolean iValue);
	public abstract void save(String iKey, Double iValue);
	public abstract void save(String iKey, Date iValue);
	
	public abstract SavingContext createSubElement(String iName);
	public abstract VectorSaver createVectorSaver(String iCollectionVariableName, String iCollectionObjectsName, String iKeyName);
    
	public abstract void closeDestination();
	

}
