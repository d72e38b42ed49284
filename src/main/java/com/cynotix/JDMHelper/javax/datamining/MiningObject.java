/*
 * Base for named mining objects. It keeps a name, a description, a creation date, an optional
 * connection, and an identifier built from the runtime class and the name. The constructor and
 * setName are the only places that rebuild the identifier, each from the name it is given. The
 * static getNamedObject maps a type name, ignoring case, to a NamedObject constant by running the
 * private is* helpers in a fixed order.
 */
package com.cynotix.JDMHelper.javax.datamining;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.util.Date;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;

public abstract class MiningObject implements javax.datamining.MiningObject
 {
	private String				mDescription	= "";
	private String				mName 			= "";
	private String				mIdentifier 	= "";
	/**
	 * The null here is overwritten by the constructor with the construction time, and
	 * setCreationDate refuses null afterwards.
	 */
	private Date				mCreationDate 	= null;
	/**
	 * Null when the object is built with the one-argument constructor.
	 */
	private Connection					mConnection;
	
	/**
	 * @param iName
	 */
	public MiningObject(String iName) {
		// Delegates with an empty description and no connection.
		this( iName, "", null);
	}
	/**
	 * @param iName
	 * @param iDescription
	 * @param iConnection
	 */
	public MiningObject(String iName, String iDescription, Connection iConnection) {
		// A null name or description becomes "", so the getters do not return null right after
		// construction.
		if (iName == null) {
			mName = "";
		} else {
			mName = iName;
		}

		if (iDescription == null) {
			mDescription = "";
		} else {
			mDescription = iDescription;
		}
		mConnection = iConnection;
		// Uses the raw iName, not mName, so a null name gives an identifier ending in ":UNKNOWN"
		// while getName returns "".
		mIdentifier = getIdentifier(iName);
		mCreationDate = new Date();
	
	}


    /**
     * returns Text description of object
     */
    public final String getDescription() {
    	return mDescription;
    }

    /**
     * Set Description
     */
    public final void setDescription(String iDescription){
    	// Unlike the constructor, this stores a null description as is.
    	mDescription = iDescription;
    }
    
    public final String getName(){
    	return mName;
    }
    
	public final void setName( String iName ) throws JDMException {
		
		// Rejects null with code 1001 before changing anything, so a failed call leaves the name
		// and identifier as they were.
		if ( iName == null )
			throw new JDMException(1001,
					"The required name is null. Supply a non-null value.");
		mName = iName;
		mIdentifier = getIdentifier( iName );
		
	}

	/**
	 * 
	 * @return version information of the creator
	 */
	public final String getCreatorInfo() {
		return Constant.getVersion();
	}

	/**
	 * getObjectIdentifier
	 * @return ObjectType:Object Name
	 */

	public final String getObjectIdentifier() {
		return mIdentifier;
	}

	/**
	 * 
	 * @return Date of creation
	 */
	public final Date getCreationDate() {
		return mCreationDate;
	}
	
    public final void setCreationDate( Date iDate ) throws JDMException {
    	if ( iDate == null )
    		throw new JDMException(1001,
    		"The required argument iDate is null. Supply a non-null value.");
    	mCreationDate = iDate;
    }
    
    public final Connection getConnection(){
    	return mConnection;
    }

    public final void setConnection(Connection iConnection){
    	mConnection = iConnection;
    }
    
	// strips the leading "class " from the class description
	private String getIdentifier( String iName ){
		// For a subclass pkg.Sub named m1 the result is "pkg.Sub:m1"; a null name gives
		// "pkg.Sub:UNKNOWN".
		if ( iName == null )
			return this.getClass().toString().substring( 6 ) + ":" + "UNKNOWN";
		else
			return this.getClass().toString().substring( 6 )+":"+ iName;
	}
	
	public static NamedObject getNamedObject( String iType ) throws JDMException {
		if (iType == null) {
			throw new JDMException(1001,
			"The required arguement iTypeis null. Supply a non null value.");
		}
		// The checks run in this order and ignore case, so "buildtask" gives NamedObject.task; a
		// name that matches none of them throws 1008.
		if (isTask( iType ))
				return NamedObject.task;
		else if (isModel(iType))
				return NamedObject.model;
		else if (isBuildSettingfs(iType))
				return NamedObject.buildSettings;
		else if (iType.equalsIgnoreCase("LogicalData"))
				return NamedObject.logicalData;
		else if (iType.equalsIgnoreCase("PhysicalDataSet"))
				return NamedObject.physicalDataSet;
		else if (isTestMetrics(iType))
				return NamedObject.testMetrics;
		else if (iType.equalsIgnoreCase("CostMatrix"))
				return NamedObject.costMatrix;
		else if (isApplySettings(iType))
				return NamedObject.applySettings;
		else if (isTaxonomy(iType))
				return NamedObject.taxonomy;
		else
			throw new JDMException(1008,
			"unsupported feature;");
		
	}
	
	/**
	 * Both taxonomy spellings map to the same constant.
	 */
	private static boolean isTaxonomy( String iType ) {
		if (iType.equalsIgnoreCase("TaxonomyObject") || iType.equalsIgnoreCase("TaxonomyTable"))
				return true;
		else
				return false;

	}
	
	private static boolean isApplySettings( String iType ) {
		if (iType.equalsIgnoreCase("ClassificationApplySettings") ||
			iType.equalsIgnoreCase("ClusteringApplySettings") ||
			iType.equalsIgnoreCase("RegressionApplySettings"))
					return true;
		else
					return false;
	
	}
	
	private static boolean isTestMetrics( String iType ) {
		if (iType.equalsIgnoreCase("ClassificationTestMetrics") ||
			iType.equalsIgnoreCase("RegressionTestMetrics"))
					return true;
		else
					return false;
	}
	
	/**
	 * SupervisedSettings is grouped with the build settings, so it also maps to buildSettings.
	 */
	private static  boolean isBuildSettingfs( String iType ) {
		if (iType.equalsIgnoreCase("AssociationSettings") ||
			iType.equalsIgnoreCase("AttributeImportanceSettings") ||
			iType.equalsIgnoreCase("RegressionSettings") ||
			iType.equalsIgnoreCase("ClassificationSettings") || 
			iType.equalsIgnoreCase("ClusteringSettings") ||
			iType.equalsIgnoreCase("SupervisedSettings"))
					return true;
		else
					return false;
	
	}
	
	private static boolean isModel( String iType ) {
		if (iType.equalsIgnoreCase("AssociationModel") ||
			iType.equalsIgnoreCase("AttributeImportanceModel") ||
			iType.equalsIgnoreCase("ClassificationModel") || 
			iType.equalsIgnoreCase("ClusteringModel") ||
			iType.equalsIgnoreCase("RegressionModel") || 
			iType.equalsIgnoreCase("SupervisedModel"))
					return true;
		else
					return false;
	}
	private static boolean isTask( String iType  ) {
			if (iType.equalsIgnoreCase("ApplyTask") ||
				iType.equalsIgnoreCase("BuildTask") ||
				iType.equalsIgnoreCase("ClassificationTestTask") ||
				iType.equalsIgnoreCase("ComputeStatisticsTask") || 
				iType.equalsIgnoreCase("DataSetApplyTask") ||
				iType.equalsIgnoreCase("ExportTask") ||
				iType.equalsIgnoreCase("ImportTask")||
				iType.equalsIgnoreCase("RecordApplyTask")||
				iType.equalsIgnoreCase("RegressionTestTask")||
				iType.equalsIgnoreCase("TestTask"))
						return true;
			else
						return false;
	}
}
