package com.cynotix.DefaultJDMImpl.javax.datamining.association;

import com.cynotix.DefaultJDMImpl.javax.datamining.base.Model;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.association.AssociationSettings;
import com.cynotix.JDMHelper.javax.datamining.association.Itemset;
import com.cynotix.JDMHelper.utils.datamining.Utils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.association.RuleComponentOption;
import javax.datamining.association.RuleProperty;
import javax.datamining.base.BuildSettings;
import javax.datamining.base.ModelDetail;

/**
 * 
 * AssociationModel is the model that was built using one of the Association Rule algorithms.
 * It encapsulates information about the items, itemsets and the rules in the built mining AssociationModel.
 * Depending on the algorithm, not all of this information might exist.
 *
 */
public class AssociationModel extends Model implements javax.datamining.association.AssociationModel {
	/**
	 * mItems maintains the unique list of items that have participated in the build of the model.
	 */
	private Vector mItems;
	
	/**
	 * mItemsets maintains a list of all itemsets participating in the build of the model.
	 */
	private Vector mItemsets;
	
	/**
	 * mRules maintains a list of the generates AssociationRules.
	 */
	private Vector mRules;
	
	/** 
	 * mMaxAbsolutsupport, mMinAbsolutsupport, mMaxConfidence, and mMinConfidence 
	 * are numerical values that are calculates based on the rules and itemsets in the model.
	 * HelperFunction initializeNumericalMembers() should be called after model creation in order to 
	 * set these members. 
	 */
	private Integer mMaxAbsolutsupport, mMinAbsolutsupport;
	private Double mMaxConfidence, mMinConfidence;
	
	private Integer mMaxRuleLength;

	/**
	 * mNumberOfItems, mNumberOfItemsets should be calculated at build time. This 
	 * implementation of the model does not store the transactions in the model.
	 * This is not a restriction and such values may be set in the model.
	 */
	private Integer mMaxTransactionSize;	
	private Integer mNumberOfItems;
	private Integer mNumberOfItemsets;
	private Integer mNumberOfTransatcions;
	private Double mAverageTransactionSize;

	/**
	 * Constructor, called a model build time. 
	 * All other members are calculated as rules are generated.
	 * calculation of the minimum confidence, minimum and maximum supports are calculated by
	 * helper function at model creation
	 * @param iTaskId
	 * @param iName
	 * @param iBuildSettings
	 * @param iConnection
	 * @param iApplicationName
	 * @throws JDMException
	 */
	public AssociationModel (String iTaskId,
			String iName,
			BuildSettings iBuildSettings,
			Connection iConnection,
			String iApplicationName)
	throws JDMException{
		// initialize() runs after the superclass has stored the build settings. It casts them to
		// JDMHelper AssociationSettings, so any other BuildSettings type throws ClassCastException
		// here.
		super(iTaskId, iName, iBuildSettings,iConnection,iApplicationName);
		// These transaction statistics are fixed values and are not derived from the rules or
		// itemsets.
		mMaxTransactionSize = new Integer(13);
		mAverageTransactionSize = new Double(15.2);
		this.initialize();
	}
	
	/**
	 * mocked function imitating model creation for the purpose of creating a static
	 * model representation.
	 * @throws JDMException
	 */
	private void initialize() throws JDMException{
		//initialization of items
		Vector lItems = new Vector();
        lItems.add("milk");
        lItems.add("butter");
        lItems.add("bread");
        // mItems is this same Vector object, so the addAll below grows it to five entries: milk,
        // butter, bread, sugar, coffee.
        mItems = lItems;
        Itemset lItemset1 = new Itemset(lItems,5.0,2);
        lItems = new Vector();
        lItems.add("sugar");
        lItems.add("coffee");
        mItems.addAll(lItems);
        Itemset lItemset2 = new Itemset(lItems, 2.0, 1);
        
        mItemsets = new Vector();
        mItemsets.add(lItemset1);
        mItemsets.add(lItemset2);
          
       //initialization of rules.
        Vector lAntecedent = new Vector();
        lAntecedent.add("milk");
        lAntecedent.add("butter");
        Vector lConsequent = new Vector();
        lConsequent.add("bread");
        // Arguments follow the AssociationRule constructor order: antecedent, its support and
        // absolute support, consequent, its support and absolute support, confidence, absolute
        // support, support, lift. Here the confidence is 0.79 and the absolute support is 3.
        AssociationRule lRule1 = new AssociationRule(lAntecedent,0.33,4,lConsequent,0.12,1,0.79,3,0.8,0.56);
        lAntecedent = new Vector();
        lAntecedent.add("coffee");
        lConsequent = new Vector();
        lConsequent.add("sugar");
        AssociationRule lRule2 = new AssociationRule(lAntecedent,0.4,1,lConsequent,0.5,2,0.6,3,0.5,0.56);
        
        
        mRules = new Vector();
        mRules.add(lRule1);
        mRules.add(lRule2);
        
        // This must run after both mRules and mItemsets are filled, because it iterates over both.
        this.initializeNumericalMembers();
	}
	
	/**
	 * Calculates the minimum and maximum values for the absolute support 
	 * and confidence parameters of the model's rules.
	 * The method also calculates the maximum rule length.
	 */
	private void initializeNumericalMembers(){
		// With the two rules above, confidences 0.79 and 0.6 give a maximum of 0.79 and a minimum
		// of 0.6, and absolute supports of 3 and 3 give 3 for both. With no rules, the maximums
		// stay 0 and the minimums keep their starting values.
		Iterator lIterator = mRules.iterator();
		AssociationRule lRule = null;
		int lMaxAbsSupport = 0;
		double lMaxConfidence = 0.0;
		int lMaxRuleLength = 0;
		int lMinAbsSupport = Integer.MAX_VALUE;
		// Starts high so the first rule's confidence always replaces it.
		double lMinConfidence = Integer.MAX_VALUE;
		
		
		while(lIterator.hasNext()){
			lRule=(AssociationRule)lIterator.next();
			if(lRule.getAbsoluteSupport()>lMaxAbsSupport)
				lMaxAbsSupport=lRule.getAbsoluteSupport();
			if(lRule.getConfidence()>lMaxConfidence)
				lMaxConfidence=lRule.getConfidence();
			if(lRule.getLength()>lMaxRuleLength)
				lMaxRuleLength=lRule.getLength();
			if(lRule.getAbsoluteSupport()<lMinAbsSupport)
				lMinAbsSupport = lRule.getAbsoluteSupport();
			if(lRule.getConfidence()<lMinConfidence)
				lMinConfidence=lRule.getConfidence();
		}
		
		mMaxAbsolutsupport=new Integer(lMaxAbsSupport);
		mMaxConfidence=new Double(lMaxConfidence);
		mMaxRuleLength=new Integer(lMaxRuleLength);
		mMinAbsolutsupport=new Integer(lMinAbsSupport);
		mMinConfidence=new Double(lMinConfidence);
		
		// Fixed counts, not computed from mItems or from the transactions.
		mNumberOfItems=new Integer(5);
		mNumberOfTransatcions=new Integer(5);
		
		
		int lNumberOfItemsets = 0;
		// The Double is unboxed in the comparison below, so a null minimum support throws
		// NullPointerException there.
		Double lMinThreshold = ((AssociationSettings)this.getBuildSettings()).getMinSupport();
		
		lIterator = mItemsets.iterator();
		Itemset lItemset = null;
	    while(lIterator.hasNext()){
	    	lItemset = (Itemset)lIterator.next();
	    	// Uses >=, so an itemset whose support equals the threshold is counted.
	    	if(lItemset.getSupport()>=lMinThreshold)
	    		lNumberOfItemsets++;
	    }
	    
	    mNumberOfItemsets=new Integer(lNumberOfItemsets);
	}


	@Override
	protected void setSpecificsMiningFunctionData() throws JDMException {}

	/**
	 * returns a collection of all rules.
	 */
	
	public Collection getRules() throws JDMException{
		// Returns the model's own Vector, so changes made by the caller change the model's rules.
		return this.mRules;
	}
	
	/**
	 * Returns model's Rules that satisfy the specified RulesFilter. To be used when
	 * rule's content is to be investigated.
	 * @return Collection: rules produces from the model.
	 * @exception a JDMException is thrown if an error occurs
	 */
	public Collection getRules(javax.datamining.association.RulesFilter iRulesFilter) throws JDMException{
		if(iRulesFilter==null){
			throw new JDMException(1001,"The required argument iRulesFilter is null. Supply a non null value.");
		}
		
		Vector lRules = new Vector();
		Iterator lRuleIterator = mRules.iterator();
		AssociationRule lRule;
		// Caps the result at the smaller of the rule count and the filter limit; with 2 rules and
		// a limit of 1, it stops at the first match. After an add the size is at least 1, so a
		// limit of 0 or less is never hit and every matching rule is returned.
		int lNumberOfReturnedRules = Math.min(mRules.size(), iRulesFilter.getMaxNumberOfRules());
		while(lRuleIterator.hasNext()){
			lRule = (AssociationRule)lRuleIterator.next();
			if(this.getRuleCompliance(lRule, iRulesFilter)){
				lRules.add(lRule);
				if(lRules.size()==lNumberOfReturnedRules)
					return lRules;
			}
		}
		
		return lRules;		

	}
	
	/**
	 * Returns true or false for a specified rule that
	 * satisfied the filter conditions.
	 * @return boolean : true when the rule satisfied all the filter's conditions,
	 * false otherwise.
	 * @param iRule The tested rule
	 * @param iRulesFilter the filter
	 * @exception a JDMException may be thrown
	 */
	private boolean getRuleCompliance(AssociationRule iRule, javax.datamining.association.RulesFilter iRulesFilter)throws JDMException{
		if(iRule == null)		
			throw new JDMException(1001,"The required argument iRule is null. Supply a non null value.");
		if(iRulesFilter == null)		
			throw new JDMException(1001,"The required argument iRulesFilter is null. Supply a non null value.");
		
		RuleProperty[] lList = RuleProperty.values();
		
		// The item filters are checked first; a failure there skips all numeric property checks.
		boolean lIsCompliant = this.getStateItemsCompliance(iRule, iRulesFilter);
		if(!lIsCompliant)
			return lIsCompliant;
		
		for(int lPrtyIndex = 0; lPrtyIndex < lList.length;lPrtyIndex++){
			// Because && short-circuits, getCompliance is not called for the remaining properties
			// once one fails.
			lIsCompliant = lIsCompliant && getCompliance(lList[lPrtyIndex], iRule,iRulesFilter);}
		
		
		return lIsCompliant;
	}
	
	/**
	 * Check if the rule complies with the items rule filtering on the specified components.
	 * @param iRule: The tested rule
	 * @param iFilter: The rules filter object
	 * @return boolean: true if rules complies with items filter, data for antecedent and consequent.
	 * @throws JDMException
	 */
	private boolean getStateItemsCompliance(AssociationRule iRule,javax.datamining.association.RulesFilter iFilter) throws JDMException{
		// Checks run in order: antecedent included, antecedent excluded, consequent included,
		// consequent excluded. The first failure returns false.
		if(this.getComplianceItems(RuleComponentOption.antecedent,true,iFilter.getItems(RuleComponentOption.antecedent,true),iRule) == false)
			return false;
		else if(this.getComplianceItems(RuleComponentOption.antecedent,false,iFilter.getItems(RuleComponentOption.antecedent,false),iRule) == false)
			return false;
		else if(this.getComplianceItems(RuleComponentOption.consequent,true,iFilter.getItems(RuleComponentOption.consequent,true),iRule) == false)
			return false;
		else if(this.getComplianceItems(RuleComponentOption.consequent,false,iFilter.getItems(RuleComponentOption.consequent,false),iRule) == false)
			return false;
		return true;
	}
	
	/**
	 * Returns true or false for a specified property held by a rule that
	 * satisfied the filter condition.
	 * @return boolean: true when the rule complies with property filter, false otherwise.
	 * @param iProperty: the tested property, should be a numeric property
	 * @param iRule: the tested rule
	 * @param iFilter: The rule filter
	 * @exception a JDMException may be thrown.
	 */
	private boolean getCompliance (RuleProperty iProperty, AssociationRule iRule, javax.datamining.association.RulesFilter iFilter)
	throws JDMException{
		// When a property has no bounds at all, it places no constraint on the rule.
		if(iFilter.getMinValue(iProperty)==null){
			if(iFilter.getMaxValue(iProperty)==null)
				return true;
			// When only a maximum is set, 0.0 is used as the lower bound.
			return (Utils.isBetween(iRule.getValue(iProperty), 0.0,  iFilter.getMaxValue(iProperty)));
		}
		if(iFilter.getMaxValue(iProperty)==null){
			return (Utils.isBetween(iRule.getValue(iProperty), iFilter.getMinValue(iProperty),Double.MAX_VALUE));
		}
		return (Utils.isBetween(iRule.getValue(iProperty),iFilter.getMinValue(iProperty),iFilter.getMaxValue(iProperty)));
	}
	
	/**
	 * Checks a rule for compliance against a set of items for the caller's
	 * specified component of the rule.
	 * @param iOption the tested rule component.
	 * @param iIsIncluded the tested property
	 * @param iFilterItems the items filter
	 * @param iRule the rule to be tested
	 * @return true when the caller's specified components of the rule complies with the filter items
	 * according to the filter required property (included, not included).
	 * @throws JDMException
	 */
	private boolean getComplianceItems(RuleComponentOption iOption, boolean iIsIncluded, Object[] iFilterItems, AssociationRule iRule)
	throws JDMException{
		// For included items, every filter item must appear in the component; an empty filter
		// array passes. For excluded items, none of them may appear.
		if(iIsIncluded){
			for(int lObjectIndex = 0; lObjectIndex < iFilterItems.length;lObjectIndex++)
				if(!iRule.getItems(iOption).contains(iFilterItems[lObjectIndex]))
					return false;
		}else{
			for(int lObjectIndex = 0; lObjectIndex < iFilterItems.length;lObjectIndex++)
				if(iRule.getItems(iOption).contains(iFilterItems[lObjectIndex]))
					return false;
		}
		return true;
	}


	public int getMaxTransactionSize() {
		return this.mMaxTransactionSize;
	}
	
	public Double getAverageTransactionSize(){
		return this.mAverageTransactionSize;
	}
	
	/**
	 * The stored Integer is unboxed and widened to long.
	 */
	public long getNumberOfTransactions(){
		return this.mNumberOfTransatcions;
	}

	public int getNumberOfItems() {
		return this.mNumberOfItems;
	}

	public int getNumberOfItemsets() {
		return this.mNumberOfItemsets;
	}

	public int getMinAbsoluteSupport() {
		return this.mMinAbsolutsupport;
	}

	public int getMaxAbsoluteSupport() {
		return this.mMaxAbsolutsupport.intValue();
	}

	public Double getMinConfidence() {
		return this.mMinConfidence;
	}

	public Double getMaxConfidence() {
		return this.mMaxConfidence;
	}

	public int getMaxRuleLength() {
		return this.mMaxRuleLength;
	}

	/**
	 * Returns model's items (of type Object). 
	 * @return a collection of items
	 */
	public Collection getItems() throws JDMException{
		// Items are appended once per itemset with no de-duplication, so an item that appears in
		// two itemsets is listed twice.
		Vector lItemsList = new Vector();
		Collection lItemSets = this.getItemsets();
		Iterator lItemSetIterator = lItemSets.iterator();
		Itemset lItemset;
		while (lItemSetIterator.hasNext()){
			lItemset = (Itemset)lItemSetIterator.next();
			lItemsList.addAll(lItemset.getItemsCollection());
		}
		return lItemsList;
	}

	/**
	 * returns a collection of itemsets that participated in the model 
	 * creation
	 * @return a collection of 0 of more Itemset objects.
	 * @JDMException a JDMException is thrown if an irregularity occurs
	 */
	public Collection getItemsets() throws JDMException {
		// Builds two entries per rule, antecedent then consequent, taken from mRules rather than
		// mItemsets.
		Vector lItemsSetsList = new Vector();
		Iterator lRulesIterator = this.mRules.iterator();
		AssociationRule lRule;
		while (lRulesIterator.hasNext()){
			lRule = (AssociationRule)lRulesIterator.next();
			lItemsSetsList.add(lRule.getAntecedent());
			lItemsSetsList.add(lRule.getConsequent());
		}
		
		return lItemsSetsList;
	}

	/**
	 * Returns a list of itemsets from the model.
	 *
	 * @return Collection of Itemset objects
	 * @param iItemsetSize: the minimum size of required returned itemsets
	 * @throws JDMException a JDMException if the value of iItemsetSize is invalid.
	 */
	public Collection getItemsets(int iItemsetSize)throws JDMException{
		// Zero is accepted and returns every antecedent and consequent. Because the test is >=,
		// itemsets of exactly the requested size are included.
		if(iItemsetSize <0)
			throw new JDMException(1002,"The value of iItemsetSize is invalid. The value must be >= 0");
		Vector lItemsSetsList = new Vector();
		Iterator lRulesIterator = this.mRules.iterator();
		Itemset lItemset;
		AssociationRule lRule;
		while (lRulesIterator.hasNext()){
			lRule = (AssociationRule)lRulesIterator.next();
			lItemset=(Itemset)lRule.getAntecedent();
			if (lItemset.getSize()>=iItemsetSize)
				lItemsSetsList.add(lItemset); 
			lItemset=(Itemset)lRule.getConsequent();
			if (lItemset.getSize()>=iItemsetSize)
				lItemsSetsList.add(lItemset);
		}
		return lItemsSetsList;
	}

	public ModelDetail getModelDetail() {
		return null;
	}
	


}
