package com.cynotix.JDMHelper.javax.datamining.base;

import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.Persistence.LoadingContext;
import com.cynotix.Persistence.SavingContext;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.datamining.JDMException;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;
import javax.datamining.OutlierTreatment;
import javax.datamining.ReportType;
import javax.datamining.VerificationReport;
import javax.datamining.data.AttributeUsage;
import javax.datamining.data.PhysicalDataSet;

/**
 * Base class of the build settings of every mining function. It holds the mining function, the
 * algorithm settings, the data the settings are bound to (logical data, by object or by name, and
 * the physical data set) and the per-attribute maps: usages, weights, outlier identifications and
 * outlier treatments.
 */
public abstract class BuildSettings extends MiningObject implements javax.datamining.base.BuildSettings {

	private LogicalData mLogicalData;
	private String mLogicalDataName;
	private MiningFunction mMiningFunction;
	private Map mUsages;
	private Map mWeights;
	private Map mOutlierIds;
	private Map mOutlierTreatments;
	private String mWeightAttributeName;
	private javax.datamining.base.AlgorithmSettings mAlgorithmSettings;
	private PhysicalDataSet mPhysicalDataSet;
	/**
	 * Null when unset, which getDesiredExecutionTimeInMinutes reports as no limit.
	 */
	private Integer mDesiredExecutionTime;

	/**
	 * Settings with only a name and a mining function; the maps start empty and nothing else is set.
	 * @param iName the name, may be null
	 * @param iMiningFunction the mining function
	 * @param iConnection the connection
	 */
	public BuildSettings(String iName, MiningFunction iMiningFunction, Connection iConnection) {
		this(iName, null, null, null, iMiningFunction, null, null, null, null, null, null, iConnection);
	}

	/**
	 * Stores every argument. The maps are kept by reference; a null map becomes an empty table.
	 * @param iName the name, may be null
	 * @param iDescription the description, may be null
	 * @param iLogicalData the logical data object, may be null
	 * @param iLogicalDataName the name of the logical data, may be null
	 * @param iMiningFunction the mining function
	 * @param iUsages attribute name to usage
	 * @param iWeights attribute name to weight
	 * @param iOutlierIds attribute name to outlier identification
	 * @param iOutlierTreats attribute name to outlier treatment
	 * @param iWeightAttributeName the weight attribute, may be null
	 * @param iAlgorithmSettings the algorithm settings, may be null
	 * @param iConnection the connection
	 */
	public BuildSettings(String iName, String iDescription, LogicalData iLogicalData,
			String iLogicalDataName, MiningFunction iMiningFunction, Map iUsages, Map iWeights,
			Map iOutlierIds, Map iOutlierTreats, String iWeightAttributeName,
			javax.datamining.base.AlgorithmSettings iAlgorithmSettings, Connection iConnection) {
		super(iName, iDescription, iConnection);
		mLogicalData = iLogicalData;
		mLogicalDataName = iLogicalDataName;
		mMiningFunction = iMiningFunction;
		mUsages = newMapIfNull(iUsages);
		mWeights = newMapIfNull(iWeights);
		mOutlierIds = newMapIfNull(iOutlierIds);
		mOutlierTreatments = newMapIfNull(iOutlierTreats);
		mWeightAttributeName = iWeightAttributeName;
		mAlgorithmSettings = iAlgorithmSettings;
		mPhysicalDataSet = null;
		mDesiredExecutionTime = null;
	}

	/**
	 * Copies generic settings and binds the copy to the given logical data.
	 * @param iSettings the settings to copy
	 * @param iLogicalData the logical data of the copy, may be null
	 * @param iLogicalDataName the logical data name of the copy, may be null
	 * @throws JDMException 1001 if iSettings is null
	 */
	public BuildSettings(javax.datamining.base.BuildSettings iSettings, LogicalData iLogicalData,
			String iLogicalDataName) throws JDMException {
		super(getSourceName(iSettings), getSourceDescription(iSettings), getSourceConnection(iSettings));
		if (iSettings == null) {
			throw new JDMException(1001,
					"The required argument iSettings is null. Supply a non null value.");
		}
		copySettings(iSettings);
		mLogicalData = iLogicalData;
		mLogicalDataName = iLogicalDataName;
	}

	/**
	 * Copies generic settings, keeping the source's logical data.
	 * @param iSettings the settings to copy
	 */
	public BuildSettings(javax.datamining.base.BuildSettings iSettings) {
		super(getSourceName(iSettings), getSourceDescription(iSettings), getSourceConnection(iSettings));
		copySettings(iSettings);
	}

	/**
	 * The maps are copied into new tables, so changing the copy leaves the source as it is.
	 */
	private void copySettings(javax.datamining.base.BuildSettings iSettings) {
		mMiningFunction = iSettings.getMiningFunction();
		mAlgorithmSettings = iSettings.getAlgorithmSettings();
		mLogicalDataName = iSettings.getLogicalDataName();
		if (iSettings instanceof BuildSettings) {
			BuildSettings lSettings = (BuildSettings) iSettings;
			mLogicalData = lSettings.mLogicalData;
			mUsages = new Hashtable(lSettings.mUsages);
			mWeights = new Hashtable(lSettings.mWeights);
			mOutlierIds = new Hashtable(lSettings.mOutlierIds);
			mOutlierTreatments = new Hashtable(lSettings.mOutlierTreatments);
			mWeightAttributeName = lSettings.mWeightAttributeName;
			mPhysicalDataSet = lSettings.mPhysicalDataSet;
			mDesiredExecutionTime = lSettings.mDesiredExecutionTime;
		} else {
			mLogicalData = null;
			mUsages = new Hashtable();
			mWeights = new Hashtable();
			mOutlierIds = new Hashtable();
			mOutlierTreatments = new Hashtable();
			mWeightAttributeName = null;
			mPhysicalDataSet = null;
			mDesiredExecutionTime = null;
		}
	}

	private static String getSourceName(javax.datamining.base.BuildSettings iSettings) {
		if (iSettings == null) {
			return null;
		}
		return iSettings.getName();
	}

	private static String getSourceDescription(javax.datamining.base.BuildSettings iSettings) {
		if (iSettings == null) {
			return null;
		}
		return iSettings.getDescription();
	}

	private static Connection getSourceConnection(javax.datamining.base.BuildSettings iSettings) {
		if (iSettings instanceof MiningObject) {
			return ((MiningObject) iSettings).getConnection();
		}
		return null;
	}

	private static Map newMapIfNull(Map iMap) {
		if (iMap == null) {
			return new Hashtable();
		}
		return iMap;
	}

	/**
	 * Binds the settings to a logical data object. Each subclass publishes defaultSetLogicalData.
	 * @param iLogicalData the logical data, may be null
	 * @throws JDMException if the logical data cannot be set
	 */
	public abstract void setLogicalData(LogicalData iLogicalData) throws JDMException;

	/**
	 * Binds the settings to the logical data of that name. Each subclass publishes
	 * defaultSetLogicalDataName.
	 * @param iName the logical data name, may be null
	 * @throws JDMException if the name cannot be set
	 */
	public abstract void setLogicalDataName(String iName) throws JDMException;

	/**
	 * Stores the logical data object; the logical data name is left as it is.
	 * @param iLogicalData the logical data, may be null
	 * @throws JDMException if the logical data cannot be set
	 */
	protected final void defaultSetLogicalData(LogicalData iLogicalData) throws JDMException {
		mLogicalData = iLogicalData;
	}

	/**
	 * Stores the logical data name.
	 * @param iName the logical data name, may be null
	 * @throws JDMException if the name cannot be set
	 */
	protected final void defaultSetLogicalDataName(String iName) throws JDMException {
		mLogicalDataName = iName;
	}

	/**
	 * @return the logical data object held by the settings; may be null even when a logical data
	 * name is set
	 */
	public LogicalData getLogicalData() {
		return mLogicalData;
	}

	/**
	 * @return the name of the logical data, or null
	 */
	public String getLogicalDataName() {
		return mLogicalDataName;
	}

	/**
	 * @return true when a logical data object or a logical data name is set
	 */
	public boolean isLogicalDataUsed() {
		return mLogicalData != null || mLogicalDataName != null;
	}

	/**
	 * @param iPhysicalDataSet the physical data set the settings are built on, may be null
	 */
	public void setPhysicalDataSet(PhysicalDataSet iPhysicalDataSet) {
		mPhysicalDataSet = iPhysicalDataSet;
	}

	/**
	 * @return the physical data set, or null
	 */
	public PhysicalDataSet getPhysicalDataSet() {
		return mPhysicalDataSet;
	}

	/**
	 * @return the weight attribute name, or null
	 */
	public String getWeightAttribute() {
		return mWeightAttributeName;
	}

	public MiningFunction getMiningFunction() {
		return mMiningFunction;
	}

	/**
	 * @return the algorithm settings, or null
	 */
	public javax.datamining.base.AlgorithmSettings getAlgorithmSettings() {
		return mAlgorithmSettings;
	}

	/**
	 * @param iAlgorithmSettings the algorithm settings, may be null
	 */
	public void setAlgorithmSettings(javax.datamining.base.AlgorithmSettings iAlgorithmSettings) {
		mAlgorithmSettings = iAlgorithmSettings;
	}

	/**
	 * @return the desired execution time, Integer.MAX_VALUE when none is set
	 */
	public int getDesiredExecutionTimeInMinutes() {
		if (mDesiredExecutionTime == null) {
			return Integer.MAX_VALUE;
		}
		return mDesiredExecutionTime.intValue();
	}

	/**
	 * @param iAttributeName the attribute name
	 * @return the outlier treatment of the attribute, or null if it has none
	 * @throws JDMException 1001 if iAttributeName is null
	 */
	public OutlierTreatment getOutlierTreatment(String iAttributeName) throws JDMException {
		if (iAttributeName == null) {
			throw new JDMException(1001,
					"The required argument iAttributeName is null. Supply a non null value.");
		}
		return (OutlierTreatment) mOutlierTreatments.get(iAttributeName);
	}

	/**
	 * Replaces any earlier treatment of the attribute.
	 * @param iAttributeName the attribute name
	 * @param iTreatment the outlier treatment
	 * @throws JDMException 1001 if an argument is null
	 */
	public void setOutlierTreatment(String iAttributeName, OutlierTreatment iTreatment)
			throws JDMException {
		if (iAttributeName == null) {
			throw new JDMException(1001,
					"The required argument iAttributeName is null. Supply a non null value.");
		}
		if (iTreatment == null) {
			throw new JDMException(1001,
					"The required argument iTreatment is null. Supply a non null value.");
		}
		mOutlierTreatments.put(iAttributeName, iTreatment);
	}

	/**
	 * Gives the usage active to every attribute that has no usage yet. The attributes are those
	 * of the logical data or, when it is null, those of the physical data set; with neither,
	 * nothing changes.
	 * @param iLogicalData the logical data, may be null
	 * @throws JDMException if the attributes cannot be read
	 */
	public void initialUsageMap(LogicalData iLogicalData) throws JDMException {
		Collection lAttributes;
		if (iLogicalData != null) {
			lAttributes = iLogicalData.getAttributes();
		} else if (mPhysicalDataSet != null) {
			lAttributes = mPhysicalDataSet.getAttributes();
		} else {
			return;
		}
		Iterator lIterator = lAttributes.iterator();
		while (lIterator.hasNext()) {
			String lName = getAttributeName(lIterator.next());
			if (!mUsages.containsKey(lName)) {
				mUsages.put(lName, AttributeUsage.active);
			}
		}
	}

	private static String getAttributeName(Object iAttribute) {
		if (iAttribute instanceof javax.datamining.data.LogicalAttribute) {
			return ((javax.datamining.data.LogicalAttribute) iAttribute).getName();
		}
		return ((javax.datamining.data.PhysicalAttribute) iAttribute).getName();
	}

	/**
	 * Checks that an attribute exists in the bound data: the logical data when it is used,
	 * otherwise the physical data set when one is set. Unbound settings accept any name.
	 * @param iAttributeName the attribute name, not null
	 * @throws JDMException 1001 if iAttributeName is not the name of an existing attribute
	 */
	protected void isAttributeExist(String iAttributeName) throws JDMException {
		if (isLogicalDataUsed()) {
			LogicalData lLogicalData = mLogicalData;
			if (lLogicalData == null) {
				lLogicalData = (LogicalData) getConnection().retrieveObject(mLogicalDataName,
						NamedObject.logicalData);
			}
			if (lLogicalData.getAttribute(iAttributeName) == null) {
				throw new JDMException(1001, "The argument iAttributeName is invalid: "
						+ iAttributeName + " is not an attribute of the logical data.");
			}
		} else if (mPhysicalDataSet != null) {
			if (mPhysicalDataSet.getAttribute(iAttributeName) == null) {
				throw new JDMException(1001, "The argument iAttributeName is invalid: "
						+ iAttributeName + " is not an attribute of the physical data set.");
			}
		}
	}

	/**
	 * Adds a warning text to a report, or creates a warning report when there is none. An existing
	 * report keeps its type.
	 * @param iReport the report so far, may be null
	 * @param iText the warning text
	 * @return the report to carry on with
	 */
	public static com.cynotix.JDMHelper.javax.datamining.VerificationReport addNewWarning(
			com.cynotix.JDMHelper.javax.datamining.VerificationReport iReport, String iText) {
		com.cynotix.JDMHelper.javax.datamining.VerificationReport lReport = iReport;
		if (lReport != null) {
			lReport.addText(iText);
		} else {
			lReport = new com.cynotix.JDMHelper.javax.datamining.VerificationReport(ReportType.warning, iText);
		}
		return lReport;
	}

	/**
	 * Reports an error when the algorithm settings report one.
	 * @return null when no problem is found, otherwise an error report
	 */
	public VerificationReport verify() {
		com.cynotix.JDMHelper.javax.datamining.VerificationReport lReport = null;
		if (mAlgorithmSettings != null) {
			VerificationReport lAlgorithmReport = mAlgorithmSettings.verify();
			if (lAlgorithmReport != null && lAlgorithmReport.getReportType().equals(ReportType.error)) {
				lReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport,
						lAlgorithmReport.getReportText());
			}
		}
		return lReport;
	}

	/**
	 * Restores the values written by save. Empty values are read as unset.
	 * @param iLoadingContext the context to read from
	 */
	public void load(LoadingContext iLoadingContext) {
		setDescription(iLoadingContext.load("description"));
		String lLogicalDataName = iLoadingContext.load("logicalDataName");
		if (lLogicalDataName != null && !lLogicalDataName.equals("")) {
			mLogicalDataName = lLogicalDataName;
		}
		String lWeightAttributeName = iLoadingContext.load("weightAttribute");
		if (lWeightAttributeName != null && !lWeightAttributeName.equals("")) {
			mWeightAttributeName = lWeightAttributeName;
		}
		mDesiredExecutionTime = iLoadingContext.loadInteger("desiredExecutionTimeInMinutes");
	}

	/**
	 * Writes the generic values. The name is left to the subclass, which writes it last.
	 * @param iSavingContext the context to write to
	 */
	public void save(SavingContext iSavingContext) {
		iSavingContext.save("description", getDescription());
		iSavingContext.save("logicalDataName", mLogicalDataName);
		iSavingContext.save("weightAttribute", mWeightAttributeName);
		iSavingContext.save("desiredExecutionTimeInMinutes", mDesiredExecutionTime);
	}

	public NamedObject getObjectType() {
		return NamedObject.buildSettings;
	}
}
