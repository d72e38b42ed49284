package com.cynotix.JDMHelper.javax.datamining.association;

import com.cynotix.JDMHelper.javax.datamining.base.BuildSettings;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.Persistence.LoadingContext;
import com.cynotix.Persistence.SavingContext;
import com.cynotix.Persistence.TopLevelPersistent;
import com.cynotix.Persistence.VectorLoader;
import com.cynotix.Persistence.VectorSaver;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;
import javax.datamining.base.AlgorithmSettings;

/**
 * The AssociationSettings class is used to define the build specification
 * used to build an association rule model.
 * <ul>
 * <li>Maximum number of rules
 * <li>Min Support
 * <li>Min confidence
 * <li>Max Rule length
 * </ul>
 * 
 */
public class AssociationSettings extends BuildSettings implements
		javax.datamining.association.AssociationSettings, TopLevelPersistent {
	private Vector mExcludedObjectsList;
	private Vector mIncludedObjectsList;
	private Map mTaxonomiesNames;
	/**
	 * These initial values hold only for the constructor that delegates to the superclass alone.
	 * The long constructor replaces the rule count with 1 and the rule length with 4.
	 */
	private Integer mMaximumNumberOfRules = new Integer(100);
	private Integer mMaxRuleCmptLenghtAntecedent = new Integer(1);
	private Integer mMaxRuleCmptLenghtConsequent = new Integer(1);
	private Integer mMaxRuleLength = new Integer(2);
	private Double mMinSupport;
	private Double mMinConfidence;

	public AssociationSettings(String iName, Connection iConnection) {
		// Delegates to the full constructor with empty usage, weight and outlier tables, and with
		// no logical data or algorithm settings.
		this(iName, null, null, null, new Hashtable(), new Hashtable(), new Hashtable(), new Hashtable(), null, null, iConnection);
	}

	/**
	 * Only the superclass is copied here. The item lists and the taxonomy map start empty, the
	 * minimum support and confidence take the defaults 1.0 and 0.5, and the field defaults apply.
	 */
	public AssociationSettings(javax.datamining.base.BuildSettings iSettings,
			LogicalData iLogicalData, String iLogicalDataName)
			throws JDMException {
		super(iSettings, iLogicalData, iLogicalDataName);
		mExcludedObjectsList = new Vector();
		mIncludedObjectsList = new Vector();
		mMinSupport = new Double(1.0);
		mMinConfidence = new Double(0.5);
		mTaxonomiesNames = new Hashtable();
	}

	/**
	 * Initializes the build settings for the association function with
	 * default values: empty included and excluded item lists, at most one
	 * rule, a maximum rule length of 4, a minimum support of 1.0, a minimum
	 * confidence of 0.5 and no taxonomies.
	 * 
	 * @param iName
	 *            name of build settings
	 * @param iDescription
	 *            description of build settings
	 * @param iLogicalData
	 *            LogicalData object associated with the BuildSettings
	 * @param iLogicalDataName
	 *            name of the LogicalData object.
	 * @param iConnection
	 *            the connection
	 */
	public AssociationSettings(String iName, String iDescription,
			LogicalData iLogicalData, String iLogicalDataName,
			Hashtable iUsages, Hashtable iWeights, Hashtable iOutlierIds,
			Hashtable iOutlierTreats, String iWeightAttributeName,
			AlgorithmSettings iAlgorithmSettings, Connection iConnection) {
		super(iName, iDescription, iLogicalData, iLogicalDataName,
				MiningFunction.association, iUsages, iWeights, iOutlierIds,
				iOutlierTreats, iWeightAttributeName, iAlgorithmSettings, iConnection);
		mExcludedObjectsList = new Vector();
		mIncludedObjectsList = new Vector();
		// The component lengths are not set here, so both stay at 1.
		mMaximumNumberOfRules = new Integer(1);
		mMaxRuleLength = new Integer(4);
		mMinSupport = new Double(1.0);
		mMinConfidence = new Double(0.5);
		mTaxonomiesNames = new Hashtable();
	}

	/**
	 * The name is read first because the constructor needs it. The remaining keys are then applied
	 * through load.
	 */
	public static AssociationSettings create(LoadingContext iLoadingContext, Connection iConnection)
    {
        String lName = iLoadingContext.load("name");
        AssociationSettings lAssociationSettings =
            new AssociationSettings(lName, iConnection );
        lAssociationSettings.load(iLoadingContext);
        return lAssociationSettings;
    }
	/**
	 * this Build settings object contains the min support, the min confidence,
	 * the maximum number of rules, and the Max length of a rule.
	 */
	public AssociationSettings(AssociationSettings iSettings,
			LogicalData iLogicalData, String iLogicalDataName)
			throws JDMException {
		super(iSettings, iLogicalData, iLogicalDataName);
		// Both item lists are copied into new Vectors, so adding or removing items on either
		// object does not affect the other.
		setObjectsList(iSettings);
		mMaximumNumberOfRules = new Integer(iSettings.getMaxNumberOfRules());
		mMaxRuleLength = new Integer(iSettings.getMaxRuleLength());
		mMaxRuleCmptLenghtAntecedent = new Integer(iSettings.getMaxRuleComponentLength(true));
		mMaxRuleCmptLenghtConsequent = new Integer(iSettings.getMaxRuleComponentLength(false));
		// iSettings must hold a minimum support and confidence, or unboxing them throws a
		// NullPointerException.
		mMinSupport = new Double(iSettings.getMinSupport().doubleValue());
		mMinConfidence = new Double(iSettings.getMinConfidence()
				.doubleValue());
		// The taxonomy map is shared with iSettings, not copied, so a name set on one object shows
		// in the other.
		mTaxonomiesNames = iSettings.getTaxonomiesMap();
	}

	public AssociationSettings(AssociationSettings iSettings) {
		super(iSettings);
		setObjectsList(iSettings);
		mMaximumNumberOfRules = new Integer(iSettings.getMaxNumberOfRules());
		mMaxRuleLength = new Integer(iSettings.getMaxRuleLength());
		mMaxRuleCmptLenghtAntecedent = new Integer(iSettings.getMaxRuleComponentLength(true));
		mMaxRuleCmptLenghtConsequent = new Integer(iSettings.getMaxRuleComponentLength(false));
		mMinSupport = new Double(iSettings.getMinSupport().doubleValue());
		mMinConfidence = new Double(iSettings.getMinConfidence().doubleValue());
		mTaxonomiesNames = iSettings.getTaxonomiesMap();
	}

	public String getClassName() {
		return "AssociationSettings";
	}

	/**
	 * Each value goes through its setter, so a stored value below that setter's minimum throws
	 * JDMIllegalArgumentException. The saved items are added back to the item lists.
	 */
	public void load(LoadingContext iLoadingContext) {
	    Integer lMaxNumberOfRules =  iLoadingContext.loadInteger("maxNumberOfRules");
	    setMaxNumberOfRules(lMaxNumberOfRules.intValue());
	    Integer lMaxRuleLength =  iLoadingContext.loadInteger("maxRuleLength");
	    setMaxRuleLength(lMaxRuleLength.intValue());
	    Integer lMaxAntecedentComponentLength =  iLoadingContext.loadInteger("maxAntecedentComponentLength");
		setMaxRuleComponentLength((lMaxAntecedentComponentLength).intValue(),true);
		Integer lMaxConsequentComponentLength =  iLoadingContext.loadInteger("maxConsequentComponentLength");
		setMaxRuleComponentLength((lMaxConsequentComponentLength).intValue(),false);
	    setMinConfidence(iLoadingContext.loadDouble("minConfidence").doubleValue());
	    setMinSupport(iLoadingContext.loadDouble("minSupport").doubleValue());
		VectorLoader lIncludedItems = iLoadingContext.getVectorLoader("includedItem");
		while (lIncludedItems.nextItem()) {
			mIncludedObjectsList.add(lIncludedItems.getAttributeValue("value"));
		}
		VectorLoader lExcludedItems = iLoadingContext.getVectorLoader("excludedItem");
		while (lExcludedItems.nextItem()) {
			mExcludedObjectsList.add(lExcludedItems.getAttributeValue("value"));
		}
		super.load(iLoadingContext);
	}

	public void save(SavingContext iSavingContext, String iOptionalName) {
		iSavingContext.save("maxNumberOfRules", new Integer(getMaxNumberOfRules()));
		iSavingContext.save("maxRuleLength", new Integer(getMaxRuleLength()));
		iSavingContext.save("maxAntecedentComponentLength", new Integer(getMaxRuleComponentLength(true)));
		iSavingContext.save("maxConsequentComponentLength", new Integer(getMaxRuleComponentLength(false)));
		iSavingContext.save("minConfidence", getMinConfidence());
		iSavingContext.save("minSupport", getMinSupport());
		// Every included and excluded item must be a String, or the cast throws
		// ClassCastException. Each item is saved as an entry of its own, which load reads back.
		VectorSaver lIncludedItems = iSavingContext.createVectorSaver("includedItems", "includedItem", "value");
		for (int lInclIdx = 0; lInclIdx < getItems(true).length; lInclIdx++) {
			lIncludedItems.addItem((String) getItems(true)[lInclIdx]);
		}
		VectorSaver lExcludedItems = iSavingContext.createVectorSaver("excludedItems", "excludedItem", "value");
		for (int lExlIdx = 0; lExlIdx < getItems(false).length; lExlIdx++) {
			lExcludedItems.addItem((String) getItems(false)[lExlIdx]);
		}
		super.save(iSavingContext);
		// The name is written last under "name", which is the key create reads first.
		iSavingContext.save("name", iOptionalName);
	}

	private void setObjectsList(AssociationSettings iSettings) {
		Object[] lObjectsList = iSettings.getItems(true);
		mIncludedObjectsList = new Vector();
		for (int lObjectIndex = 0; lObjectIndex < lObjectsList.length; lObjectIndex++) {
			mIncludedObjectsList.add(lObjectsList[lObjectIndex]);
		}
		lObjectsList = iSettings.getItems(false);
		mExcludedObjectsList = new Vector();
		for (int lObjectIndex = 0; lObjectIndex < lObjectsList.length; lObjectIndex++) {
			mExcludedObjectsList.add(lObjectsList[lObjectIndex]);
		}
	}

	public Double getMinSupport() {
		return mMinSupport;
	}

	/**
	 * Sets the minimum support applicable for rules to be considered for the rule model.
	 * @param iMinSupport - support value. Must be >= 0.0
	 * @throws JDMIllegalArgumentException if <code>iMinSupport</code> is invalid
	 */
	public void setMinSupport(double iMinSupport) {
		// Only negative values are rejected. Zero and any positive value are accepted.
		if (iMinSupport < 0.0) {
			throw new JDMIllegalArgumentException(
					1504,
					"The numeric argument iMinSupport is invalid."
							+ "Supply a value >=0");
		}
		mMinSupport = new Double(iMinSupport);
	}

	public Double getMinConfidence() {
		return mMinConfidence;
	}

	/**
	 * Sets the minimum confidence applicable for rules to be considered for the rule model.
	 * @param iMinConfidence - confidence value. Must be >= 0.0
	 * @throws JDMIllegalArgumentException if <code>iMinConfidence</code> is invalid
	 */
	public void setMinConfidence(double iMinConfidence) {
		// Only negative values are rejected. No upper limit is enforced.
		if (iMinConfidence < 0.0) {
			throw new JDMIllegalArgumentException(
					1504,
					"The numeric argument iMinConfidence is invalid."
							+ "Supply a value >=0");
		}
		mMinConfidence = new Double(iMinConfidence);
	}

	public int getMaxRuleLength() {
		return mMaxRuleLength.intValue();
	}
    /**
     * Sets the maximum length of rules to be considered or generated for the rule model.
     * @param iMaxRuleLength - the maximum rule length. Must be at least 1.
     * @throws JDMIllegalArgumentException if <code>iMaxRuleLength</code> is invalid
     */
	public void setMaxRuleLength(int iMaxRuleLength) {
		if (iMaxRuleLength < 1) {
			throw new JDMIllegalArgumentException(
					1504,
					"The numeric argument iMaxRuleLength is invalid."
							+ "Supply a value >=1");
		}
		mMaxRuleLength = new Integer(iMaxRuleLength);
	}

	/**
     * Sets the number of items allowed in an itemset.
     * @param iMaxRuleCmpt - the maximum number of items allowed in the component. 
     * Must be at least 1.
     * @param iIsAntecedent true if the desired maximum number of items allowed in the 
     * antecedent is to be set.
     * @throws JDMIllegalArgumentException if <code>iMaxRuleCmpt</code> is invalid.
     */
	public void setMaxRuleComponentLength(int iMaxRuleCmpt,
			boolean iIsAntecedent) {
		if (iMaxRuleCmpt < 1) {
			throw new JDMIllegalArgumentException(
					1504,
					"The numeric argument iMaxRuleCmpt is invalid."
							+ "Supply a value >=1");
		}
		if (iIsAntecedent) {
			mMaxRuleCmptLenghtAntecedent = new Integer(iMaxRuleCmpt);
		} else {
			mMaxRuleCmptLenghtConsequent = new Integer(iMaxRuleCmpt);
		}
	}

	public int getMaxRuleComponentLength(boolean iIsAntecedent) {
		if (iIsAntecedent) {
			return mMaxRuleCmptLenghtAntecedent.intValue();
		} else {
			return mMaxRuleCmptLenghtConsequent.intValue();
		}
	}

	public int getMaxNumberOfRules() {
		return mMaximumNumberOfRules.intValue();
	}

	/**
	 * @param iMaximumNumbersOfRules - the maximum number of rules. Must be at least 1.
	 */
	public void setMaxNumberOfRules(int iMaximumNumbersOfRules) {
		if (iMaximumNumbersOfRules < 1) {
			throw new JDMIllegalArgumentException(
					1504,
					"The numeric argument iMaximumNumbersOfRules is invalid."
							+ "Supply a value >=1");
		}
		mMaximumNumberOfRules = new Integer(iMaximumNumbersOfRules);
	}

	/**
	 * toArray returns a fresh array, so changing it leaves the lists unchanged.
	 */
	public Object[] getItems(boolean iIsIncluded) {
		if (iIsIncluded) {
			return mIncludedObjectsList.toArray();
		} else {
			return mExcludedObjectsList.toArray();
		}
	}

	public void addItem(Object iObject, boolean iIsIncluded)
			throws JDMException {
		if (iObject == null) {
			throw new JDMException(1001,
					"The required argument iObject is null."
							+ "Supply a non null value");
		}
		// A repeat in the included list is rejected with code 1015.
		if (iIsIncluded) {
			if (mIncludedObjectsList.contains(iObject)) {
				throw new JDMException(1015,
						"DuplicateEntry Multiple occurrences of "
								+ iObject.toString()
								+ " in the included object.");
			}
			mIncludedObjectsList.add(iObject);
		} else {
			// A repeat in the excluded list is rejected the same way.
			if (mExcludedObjectsList.contains(iObject)) {
				throw new JDMException(1015,
						"DuplicateEntry Multiple occurrences of "
								+ iObject.toString()
								+ " in the excluded object.");
			}
			mExcludedObjectsList.add(iObject);
		}
	}

	/**
	 * Items are added in order. If one fails, the items before it stay added.
	 */
	public void addItems(Object[] iObjects, boolean iIsIncluded)
			throws JDMException {
		if (iObjects == null) {
			throw new JDMIllegalArgumentException(
					1502,
					"The required argument iObjects is null."
							+ "Supply a non null value");
		}
		for (int lObjectIndex = 0; lObjectIndex < iObjects.length; lObjectIndex++) {
			addItem(iObjects[lObjectIndex], iIsIncluded);
		}
	}

	/**
	 * Only the first occurrence is removed. An object that is not present is ignored.
	 */
	public void removeItem(Object iObject, boolean iIsIncluded) {
		if (iObject == null) {
			throw new JDMIllegalArgumentException(
					1502,
					"The required argument iObject is null."
							+ "Supply a non null value");
		}
		if (iIsIncluded) {
			mIncludedObjectsList.remove(iObject);
		} else {
			mExcludedObjectsList.remove(iObject);
		}
	}

	public void removeItems(Object[] iObjects, boolean iIsIncluded) {
		if (iObjects == null) {
			throw new JDMIllegalArgumentException(
					1502,
					"The required argument iObjects is null."
							+ "Supply a non null value");
		}
		for (int lObjectIndex = 0; lObjectIndex < iObjects.length; lObjectIndex++) {
			removeItem(iObjects[lObjectIndex], iIsIncluded);
		}
	}

	public void setTaxonomyName(String iAttributeName, String iTaxonomyName)
			throws JDMException {
		if (iAttributeName == null) {
			throw new JDMException(1001,
					"The required argument iAttributeName is null."
							+ "Supply a non null value");
		}
		if (iTaxonomyName == null) {
			throw new JDMException(1001,
					"The required argument iTaxonomyName is null."
							+ "Supply a non null value");
		}
		// A later call for the same attribute replaces the earlier taxonomy name.
		mTaxonomiesNames.put(iAttributeName, iTaxonomyName);
	}

	public String getTaxonomyName(String iAttributeName) throws JDMException {
		if (iAttributeName == null) {
			throw new JDMException(1001,
					"The required argument iAttributeName is null."
							+ "Supply a non null value");
		}
		// Returns null when no taxonomy was set for the attribute.
		return (String) mTaxonomiesNames.get(iAttributeName);
	}

	public void setLogicalDataName(String iName) throws JDMException {
		defaultSetLogicalDataName(iName);
	}

	public void setLogicalData(LogicalData iLogicalData)
			throws JDMException {
		defaultSetLogicalData(iLogicalData);
	}

	/**
	 * The live map is returned. Changes to it alter these settings and every copy that shares the
	 * map.
	 */
	public final Map getTaxonomiesMap() {
		return mTaxonomiesNames;
	}

	public NamedObject getObjectType() {
		return NamedObject.buildSettings;

	}
}
