/*
 * Declares a store of mining objects keyed by name: lookup and existence checks, saving with an
 * optional replace, renaming, removal, creation-date range queries, and listing helpers for names,
 * counts and the longest name or description. Only renameObject, saveObject and setDescription
 * declare JDMException.
 */
package com.cynotix.JDMHelper.javax.datamining;

import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;

import javax.datamining.JDMException;

public interface IRepository {
	
	void close( );
	javax.datamining.MiningObject retrieveObject( String iName );    
	Collection getObjectNames( );                                     
	Date getCreationDate( String iObjectName);                              
	Collection retrieveObjects( Date iCreatedAfter, Date iCreatedBefore); 
    boolean doesObjectExists( String iObjectName );
    void removeObject( String iName );
    void renameObject( String iOldName, String iNewName ) throws JDMException;
    void saveObject( String iObjectName, MiningObject iObject, boolean iReplace ) throws JDMException;
    boolean isEmpty( );
    Enumeration keys( );
    String [] getNames( );
    int getMaxNameLength( );
    int getMaxDescriptionLength( );
    String getDescription( String iObjectName);
    void setDescription( String iObjectName, String iDescription ) throws JDMException;
    int size( );


}
