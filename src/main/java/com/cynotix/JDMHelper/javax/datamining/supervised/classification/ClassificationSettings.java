package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.base.AlgorithmSettings;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalAttribute;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.SupervisedSettings;
import com.cynotix.Persistence.LoadingContext;
import com.cynotix.Persistence.SavingContext;
import com.cynotix.Persistence.TopLevelPersistent;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;
import javax.datamining.VerificationReport;
import javax.datamining.base.BuildSettings;
import javax.datamining.data.AttributeType;

/*
 * This class represents the classification settings that are specific to classification models. 
 */
public abstract class ClassificationSettings
    extends SupervisedSettings
    implements javax.datamining.supervised.classification.ClassificationSettings, TopLevelPersistent {
	
	/**
	 * Fixed type name reported for persistence; subclasses report this same name unless they
	 * override it.
	 */
	public String getClassName() {
		return "ClassificationSettings";
	}
	
	/**
	 * Restores this class's fields first, then hands the context to the parent. A JDMException
	 * from either setter is printed and swallowed, so the parent state is still loaded. The cost
	 * matrix name is set first, so it is kept even if setting the target name fails.
	 */
	public void load(LoadingContext iLoadingContext) {
		
		String lCostMatrixName = iLoadingContext.load("costMatrixName");
		String lTargetAttributeName = iLoadingContext.load("targetAttributeName");
		try {
			setCostMatrixName(lCostMatrixName);
			setTargetAttributeName(lTargetAttributeName);
		} catch (JDMException e) {
			e.printStackTrace();
		}
		usePriors(iLoadingContext.loadBoolean("usePriors").booleanValue());
		super.load(iLoadingContext);
	}

	/**
	 * Writes this class's fields, then the parent's, and the optional name last. usePriors is
	 * written as a Boolean object.
	 */
	public void save(SavingContext iSavingContext,String iOptionalName) {
		
		iSavingContext.save("costMatrixName",getCostMatrixName());
		iSavingContext.save("usePriors",new Boolean(getUsePriors()));
		iSavingContext.save("targetAttributeName", getTargetAttributeName());
		super.save(iSavingContext);
		iSavingContext.save("name",iOptionalName);
	}
	
    /**
     * The constructor of the ClassificationSettings class.
     * @param iName The name of the mining object.
     * @param iConnection The connection to the mining engine.
     */
    public ClassificationSettings(String iName, Connection iConnection) {
        // The priors map starts empty here. usePriors is already true from its field initializer,
        // which runs right after this super call.
        super(iName, iConnection, MiningFunction.classification);
        mPriosProbabilitiesMap = new Hashtable();
    }
	
	public ClassificationSettings(BuildSettings iSettings,LogicalData iLogicalData,String iLogicalDataName) throws JDMException {
		
		// The cost matrix name is not set here. The priors map starts empty and usePriors keeps
		// its default of true.
		super(iSettings,iLogicalData,iLogicalDataName);
		mPriosProbabilitiesMap = new Hashtable();
	}
    
    /**
     * The constructor of the ClassificationSettings class.
     * @param iName The name of the mining object.
     * @param iDescription The description of this ClassificationSettings object.The description is human
     * readable text.
     * @param iLogicalData The logical data object for which this ClassificationSettings object is created.
     * @param iLogicalDataName The name of the LogicalData object for which this ClassificationSettings object
     * is created.
     * @param iUsages The map of the attributes name to attribute types. 
     * @param iWeights The Map of attribute names to attribute weights.
     * @param iOutlierIds The map of attribute names to outlier ids.
     * @param iOutlierTreats The map of attribute names to the outlier treats.
     * @param iAlgorithmSettings The AlgorithmSettings object. 
     * @param iConnection The connection to the mining engine.
     * @param iWeightAttributeName The name of the attribute which contains the weights for each case.
     * @param iTargetAttributeName The name of the target attribute.
     * @param iProbabilityMap The map of prior probabilities.
     * @param iIsUsedPrior If usePriors is true,then the importance in which a class is correctly predicted comes from iProbabilities.
     * @param iCostMatrixName The name of the costMatrix.
     */
    public ClassificationSettings(String iName, String iDescription, LogicalData iLogicalData, String iLogicalDataName, Map iUsages,
        Map iWeights, Map iOutlierIds, Map iOutlierTreats, AlgorithmSettings iAlgorithmSettings, Connection iConnection,
        String iWeightAttributeName, String iTargetAttributeName, Map iProbabilityMap, boolean iIsUsedPrior,String iCostMatrixName) {
        super(iName, iDescription, iLogicalData, iLogicalDataName, MiningFunction.classification, iUsages, iWeights, iOutlierIds,
            iOutlierTreats, iAlgorithmSettings, iConnection, iWeightAttributeName, iTargetAttributeName);
        mCostMatrixName = iCostMatrixName;
        mUsePriors = new Boolean(iIsUsedPrior);
        // A null map becomes empty. Otherwise only the outer table is copied, and the
        // per-attribute maps inside are shared with the caller. Hashtable rejects null keys or
        // values with a NullPointerException.
        if (iProbabilityMap == null) {
        	mPriosProbabilitiesMap = new Hashtable();
        } else {
        	mPriosProbabilitiesMap = new Hashtable(iProbabilityMap);
        }
    }
	
	public ClassificationSettings(ClassificationSettings iSettings,LogicalData iLogicalData,String iLogicalDataName) throws JDMException {
		
		super(iSettings,iLogicalData,iLogicalDataName);
		// Copies the settings of another instance, with the same null handling and the same
		// shallow copy of the priors map as the full constructor.
		mCostMatrixName = iSettings.getCostMatrixName();
		mUsePriors = new Boolean(iSettings.getUsePriors());
		if (iSettings.getAllPriorsProbabilitues() == null) {
			mPriosProbabilitiesMap = null;
		} else {
			mPriosProbabilitiesMap = new Hashtable(iSettings.getAllPriorsProbabilitues());
		}
	}

	public ClassificationSettings(ClassificationSettings iSettings) {
		
		super(iSettings);
		// Same copying as above, without changing the logical data.
		mCostMatrixName = iSettings.getCostMatrixName();
		mUsePriors = new Boolean(iSettings.getUsePriors());
		if (iSettings.getAllPriorsProbabilitues() == null) {
			mPriosProbabilitiesMap = null;
		} else {
			mPriosProbabilitiesMap = new Hashtable(iSettings.getAllPriorsProbabilitues());
		}
		
	}
    
    /**
     * Sets the name of the CostMatrix object to be used.
     * @param iCostMatrixName can be a non existent CostMatrix object name.
     * @throws JDMException Declared for implementations; this method itself does not throw.
     */
    public void setCostMatrixName(String iCostMatrixName) throws JDMException {
    	mCostMatrixName = iCostMatrixName;
    }
    
    /**
     * Retrieves the name of the CostMatrix.
     * @return The name of the CostMatrix.
     */
    public String getCostMatrixName() {
    	return mCostMatrixName;
    }
    
    /**
     * Gets the Map of prior probabilities for target attribute values for the specified attribute.
     * @param iAttributeName The name of the attribute for which you want to get prior probabilities. 1001 -
     * an invalid argument. iAttributeName is either null or not a name of the existing attribute.
     * @return A Map of the prior probabilities for the values of the specified target attribute; the keys
     * in this map are the values of the target attribute, whereas the values are the corresponding
     * prior probabilities.
     * @throws JDMException 
     */
    public Map getPriorProbabilitiesMap(String iAttributeName) throws JDMException {
    	if(iAttributeName == null){
			throw new JDMException(1001,"The required argument iAttributeName is null. Supply a non null value.");
		}
		isAttributeExist(iAttributeName);
		// Returns null when no priors were stored for this attribute.
		return (Map)mPriosProbabilitiesMap.get(iAttributeName);
    }
    
    protected List getAttributesWithPriorsProbas() {
		// Returns a fresh list, so callers can change it without touching the priors map. Its
		// order follows the Hashtable's key order, which is unspecified.
		List lList = new Vector();
		lList.addAll(mPriosProbabilitiesMap.keySet());
		return lList;
    }
    
    /**
     * Sets the Map of prior probabilities for target attribute values for the specified attribute.
     * normally the target attribute is the attribute that appears in targetAttributeNames collection.
     * @param iAttributeName The name of the attribute to which you want to assign prior probabilities. 1001 -
     * an invalid argument. iAttributeName is either null or not a name of the existing attribute.
     * @param iPriorsMap The Map containing prior probabilities for values of this target attribute.
     * 1001 - an invalid argument. iPriosMap is null.
     * @throws JDMException Thrown if the method can not complete properly or some parameters are null or invalid.
     */
    public void setPriorProbabilitiesMap(String iAttributeName, Map iPriorsMap) throws JDMException {
    	
    	// The map is checked before the name, so when both are null the error names iPriosMap.
    	if(iPriorsMap == null){
			throw new JDMException(1001,"The required argument iPriosMap is null. Supply a non null value.");
		}
		if(iAttributeName == null){
			throw new JDMException(1001,"The required argument iAttributeName is null. Supply a non null value.");
		}
		isAttributeExist(iAttributeName);
    	// Stores the caller's map itself and replaces any earlier map for this attribute. It also
    	// switches usePriors on as a side effect.
    	mPriosProbabilitiesMap.put(iAttributeName, iPriorsMap);
    	usePriors(true);
    	
    }
    
    
    /**
     * Adds to the parent's report only when a target name is set and logical data is in use. The
     * logical data is taken from this object or, if that is null, fetched by name through the
     * connection.
     */
    public VerificationReport verify(){
    	//verify parent class
    	com.cynotix.JDMHelper.javax.datamining.VerificationReport lVerificationReport = (com.cynotix.JDMHelper.javax.datamining.VerificationReport) super.verify();    	
    	//check target name
    	if (getTargetAttributeName()!=null){
    		try {
    			if (isLogicalDataUsed()){
    				LogicalData lLogicalData = getLogicalData();
    				if (lLogicalData==null && getLogicalDataName()!=null){
    					lLogicalData = (LogicalData) getConnection().retrieveObject(getLogicalDataName(),
    							NamedObject.logicalData);
    				}
    				if (lLogicalData !=null){
    					LogicalAttribute lAttribute = (LogicalAttribute) lLogicalData.getAttribute(getTargetAttributeName());
    					// A target name that the logical data doesn't contain adds no error here.
    					if (lAttribute!=null){
    						if (!lAttribute.getAttributeType().equals(AttributeType.categorical)){
    							// addNewError returns the report to carry on with, so its result
    							// must be reassigned.
    							lVerificationReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lVerificationReport,
    									"The target attribute must be a categorical attribute.");
    						}
    					}
    				}
    			}
			} catch (JDMException e) {
				// Lookup failures are added to the report as errors instead of being thrown out of
				// verify.
				lVerificationReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lVerificationReport, 
						e.getMessage());
			}
    	}
    	return lVerificationReport;
    }    
    
    /**
     * Specifies whether the prior probabilities for the target values should be taken into 
     * account during the model build process.
     * @return true if the prior probabilities for the target values should be taken into 
     * account during the model build process.
     */
    public final boolean getUsePriors() {
        return mUsePriors.booleanValue();
    }
    
    /**
     * Specifies whether the prior probabilities for the target values should be taken into 
     * account during the model build process.
     * @param iUsePriors  If true, the prior probabilities for the target values should be taken into account 
     * during the model build process.
     */
    public final void usePriors(boolean iUsePriors) {
        mUsePriors = new Boolean(iUsePriors);
    }
    
    /**
     * Gets all prior probabilites defined on this setting object.
     * @return an empty map if no prior probability defines on this setting object.
     */
    protected final Map getAllPriorsProbabilitues() {
    	// Returns the live map, not a copy.
    	return mPriosProbabilitiesMap;
    }
    
    
    /*--------------------------Private fields----------------------------*/
    /**
     * The cost matrix name. Default is null value which means the cost matrix is not specified.
     * 
     */
    private String mCostMatrixName;
    /**
     * The probabilities map which contains the probabilities of all different values of target attribute.
     * The map key is target attribute(a string) and the value is a map( <code>{@link Map}</Code>) which contains
     * the probability for every target value of the very target attribute.
     */
    private Map mPriosProbabilitiesMap;
    
    private Boolean mUsePriors= new Boolean(true);  

    


}
