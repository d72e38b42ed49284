/*
 * Build settings for the attribute importance mining function. They add a target attribute name, a
 * supervised flag that follows whether that name is set, and a cap on how many attributes are
 * ranked. Constructors either start from names and maps or copy another settings object. load and
 * save move the target and cap through the persistence contexts before or around the base class's
 * own handling. verify adds a check that a supervised target exists in the logical data.
 */
package com.cynotix.JDMHelper.javax.datamining.attributeimportance;

import com.cynotix.JDMHelper.javax.datamining.base.BuildSettings;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.Persistence.LoadingContext;
import com.cynotix.Persistence.SavingContext;
import com.cynotix.Persistence.TopLevelPersistent;

import java.util.Hashtable;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;
import javax.datamining.VerificationReport;
import javax.datamining.base.AlgorithmSettings;

public abstract class AttributeImportanceSettings extends
		BuildSettings implements
		javax.datamining.attributeimportance.AttributeImportanceSettings,
		TopLevelPersistent {

	/**
	 * A null target means unsupervised. setTargetAttributeName and the copy constructors keep
	 * mIsSupervised in step with this field, but setSupervisedMode can set the flag on its own.
	 */
	private String mTargetName;

	private boolean mIsSupervised;

	private Integer mMaxAttributeCount;

	/**
	 * Creates a new empty attribute importance settings object (used in factories...)
	 * 
	 * @param iName
	 * @param iConnection 
	 * @param iMaxAttributeCount
	 */
	public AttributeImportanceSettings(String iName, Connection iConnection, int iMaxAttributeCount) {
		// Delegates with empty maps and with null data, description, weight attribute and
		// algorithm settings. The target stays null, so the settings start unsupervised.
		this(
				iName, // name,
				null,   // description
				null,   // input data
				null,   // referenced input data
				new Hashtable(), //attributeUsages
				new Hashtable(), //attribute Weights
				new Hashtable(), //Outlier Id
				new Hashtable(), //Outlier treats
				null, //Weight attribute name
				null, //algorithm settings
				iConnection, //connection
				iMaxAttributeCount
				);
	}

	/**
	 * This path copies generic BuildSettings, so no target is taken over and the supervised flag
	 * keeps its default of false.
	 */
	public AttributeImportanceSettings(javax.datamining.base.BuildSettings iSettings, LogicalData iLogicalData, String iLogicalDataName) throws JDMException{
		super(iSettings, iLogicalData, iLogicalDataName );
		// No cap on the number of ranked attributes until setMaxAttributeCount is called.
		mMaxAttributeCount = new Integer(Integer.MAX_VALUE);
	}
	
	
	public AttributeImportanceSettings(
			String iName, 
			String iDescription, 
			LogicalData iLogicalData, 
			String iLogicalDataName, 
			Hashtable iUsages, 
			Hashtable iWeights, 
			Hashtable iOutlierIds,
			Hashtable iOutlierTreats, 
			String iWeightAttributeName, 
			AlgorithmSettings iAlgorithmSettings, 
			Connection iConnection, 
			int iMaxAttributeCount) {
		// The mining function is fixed to attributeImportance, whatever the other arguments are.
		super(
				iName, 
				iDescription, 
				iLogicalData, 
				iLogicalDataName, 
				MiningFunction.attributeImportance, 
				iUsages, 
				iWeights, 
				iOutlierIds, 
				iOutlierTreats, 
				iWeightAttributeName, 
				iAlgorithmSettings,
				iConnection);
		// The cap is stored directly, without the greater-than-zero check that
		// setMaxAttributeCount applies.
		mMaxAttributeCount = new Integer(iMaxAttributeCount);
		mIsSupervised = false;
	}
	
	
	/**
	 * Copies the target and the cap from another attribute importance settings object. The result
	 * is supervised exactly when that target is non-null.
	 */
	public AttributeImportanceSettings(javax.datamining.attributeimportance.AttributeImportanceSettings iSettings, LogicalData iLogicalData, String iLogicalDataName ) throws JDMException{
		super(iSettings, iLogicalData, iLogicalDataName );
		if(iSettings.getTargetAttributeName()==null){
			mIsSupervised =false;
		}else{
			mIsSupervised =true;
		}
		mTargetName = iSettings.getTargetAttributeName();
		mMaxAttributeCount = new Integer(iSettings.getMaxAttributeCount());
	}

	
	/**
	 * Makes the same copy of target, flag and cap as the constructor above, but passes only the
	 * settings object to the base class.
	 */
	public AttributeImportanceSettings(javax.datamining.attributeimportance.AttributeImportanceSettings iSettings){
		super(iSettings);
		if(iSettings.getTargetAttributeName()==null){
			mIsSupervised =false;
		}else{
			mIsSupervised =true;
		}
		mTargetName = iSettings.getTargetAttributeName();
		mMaxAttributeCount = new Integer(iSettings.getMaxAttributeCount());
	}
	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cynotix.Persistence.TopLevelPersistent#getClassName()
	 */
	public String getClassName() {
		// This fixed type name is returned for persistence and is shared by every subclass that
		// does not override it.
		return "AttributeImportanceSettings";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cynotix.JDMHelper.javax.datamining.base.BuildSettings#load(com.cynotix.Persistence.LoadingContext)
	 */
	public void load(LoadingContext iLoadingContext) {
		// Reads the cap and the target before the base class loads the rest. An empty stored
		// target becomes null again, so unsupervised settings reload as unsupervised. Because the
		// cap goes through setMaxAttributeCount, a stored value of 0 or less throws.
		int lMaxAttCount = iLoadingContext.loadInteger("maxAttributeCount");
		setMaxAttributeCount(lMaxAttCount);
		String lTargetName = iLoadingContext.load("targetAttributeName");
		try {
			if (lTargetName.equals(""))
				setTargetAttributeName(null);
			else
				setTargetAttributeName(lTargetName);
		} catch (JDMException e) {// will never happen.
		}

		super.load(iLoadingContext);
	}

	public void save(SavingContext iSavingContext, String iOptionalName) {
		// Writes the cap and the target under the same keys that load reads, then the base class
		// fields, then the name supplied by the caller.
		iSavingContext.save("maxAttributeCount", new Integer(
				getMaxAttributeCount()));
		iSavingContext.save("targetAttributeName", getTargetAttributeName());
		super.save(iSavingContext);
		iSavingContext.save("name", iOptionalName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.datamining.attributeimportance.AttributeImportanceSettings#isSupervised()
	 */
	public boolean isSupervised() {
		return mIsSupervised;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.datamining.attributeimportance.AttributeImportanceSettings#setTargetAttributeName(java.lang.String)
	 */
	public final void setTargetAttributeName(String iTargetName)
			throws JDMException {
		// The supervised flag follows the name: a non-null name sets it and a null name clears it.
		if (iTargetName != null) {
			mIsSupervised = true;
		} else
			mIsSupervised = false;
		mTargetName = iTargetName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.datamining.attributeimportance.AttributeImportanceSettings#getTargetAttributeName()
	 */
	public String getTargetAttributeName() {
		return mTargetName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.datamining.attributeimportance.AttributeImportanceSettings#getMaxAttributeCount()
	 */
	public int getMaxAttributeCount() {
		return mMaxAttributeCount.intValue();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.datamining.attributeimportance.AttributeImportanceSettings#setMaxAttributeCount(int)
	 */
	public void setMaxAttributeCount(int iMaxCount) {
		// Zero and negative values throw the unchecked JDMIllegalArgumentException with code 1504,
		// so 1 is the smallest accepted cap.
		if (iMaxCount <= 0) {
			throw new JDMIllegalArgumentException(
					1504,
					"The numeric argument is invalid. Must be >0");
		}
		mMaxAttributeCount = new Integer(iMaxCount);
	}

	/**
	 * To be usable from concrete sub classes
	 * 
	 * @param iIsSupervised
	 */
	protected final void setSupervisedMode(boolean iIsSupervised) {
		// Sets the flag without touching the target name.
		mIsSupervised = iIsSupervised;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cynotix.JDMHelper.javax.datamining.base.BuildSettings#verify()
	 */
	public VerificationReport verify() {
		com.cynotix.JDMHelper.javax.datamining.VerificationReport lVerificationReport = 
										(com.cynotix.JDMHelper.javax.datamining.VerificationReport)super.verify();
		// Only supervised settings with logical data in use and a non-null target are checked. If
		// no LogicalData object is attached but a name is, the object is fetched from the
		// connection by that name. A missing target attribute, or any JDMException raised while
		// fetching or looking up, is added as an error to the report from the base verify rather
		// than thrown.
		if (mIsSupervised) {
			try {
				if (isLogicalDataUsed() && getTargetAttributeName() != null) {
					LogicalData lLogicalData = getLogicalData();

					if ((lLogicalData == null) && (getLogicalDataName() != null))
						lLogicalData =(LogicalData) getConnection().retrieveObject(getLogicalDataName(),
								NamedObject.logicalData);

					if (lLogicalData.getAttribute(getTargetAttributeName()) == null) {
						lVerificationReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(
								lVerificationReport,
								"The specified target doesn't exist in the logical data.");
					}
				}
			} catch (JDMException e) {
				lVerificationReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(
						lVerificationReport, e.getMessage());
			}
		}
		return lVerificationReport;
	}

}
