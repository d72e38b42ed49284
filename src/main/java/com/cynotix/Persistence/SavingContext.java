package com.cynotix.Persistence;

import java.util.Date;

public interface SavingContext {

    /**
     * PersistentManager.save calls doOpenDestination, doPutHeader, the object's save, doPutFooter
     * and then doCloseDestination, in that order.
     */
    public abstract void doPutHeader(TopLevelPersistent persistent, String s);
	public abstract void doPutFooter(TopLevelPersistent persistent, String s);
	
	public abstract void doOpenDestination(String iClassName, String iDestinationName);
	public abstract void doCloseDestination();
	
	public abstract void save(String s, String s1);
	public abstract void save(String s, Integer integer);
	public abstract void save(String s, Boolean boolean1);
	public abstract void save(String s, Double double1);
	public abstract void save(String s, Date date);
	
	public abstract SavingContext createSubElement(String s);
	public abstract VectorSaver createVectorSaver(String iCollectionVariableName, String iCollectionObjectsName, String iKeyName);
    
	/**
	 * Separate from doCloseDestination. In the XML context only this method writes the file.
	 */
	public abstract void closeDestination();
	

}
