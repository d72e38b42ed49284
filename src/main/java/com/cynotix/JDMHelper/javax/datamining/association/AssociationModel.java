package com.cynotix.JDMHelper.javax.datamining.association;

import com.cynotix.JDMHelper.javax.datamining.base.Model;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.utils.datamining.Utils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.association.RuleComponentOption;
import javax.datamining.association.RuleProperty;
import javax.datamining.base.ModelDetail;

/**
 * 
 * The concrete implementations should implement the protected
 * interface methods and must save and restore the underlying model.
 * @see javax.datamining.association.AssociationModel
 */
public abstract class AssociationModel extends Model
	implements javax.datamining.association.AssociationModel
{
 private Vector mItemsets = new Vector();
 /**
 * list of <code>AssociationRule</code>
 */
 private Vector mRules = new Vector();
 private Integer mMaxAbsolutsupport;
 private Integer mMinAbsolutsupport;
 private Double mMaxConfidence;
 private Double mMinConfidence;
 private Integer mMaxRuleLength;
 private Integer mMaxTransactionSize = new Integer(0);
 private Integer mNumberOfItems;
 private Integer mNumberOfItemsets;
 private Long   mNumberOfTransatcions = new Long(0);
 private Double mAverageTransactionSize;

 /**
  * 
  * @param iTaskId tech name of task
  * @param iName name of model
  * @param iSettings the model build settings
  * @param iConnection the connection
  * @param iApplicationName the application name
  * @throws JDMException
  */
 public AssociationModel(String iTaskId, String iName,
                         AssociationSettings iSettings,
                         Connection iConnection,
                         String iApplicationName)
                         throws JDMException
 {
	 super(iTaskId, iName, iSettings, iConnection, iApplicationName );
 }
 /* (non-Javadoc)
  * @see javax.datamining.base.Model#getModelDetail()
  */
 public abstract ModelDetail getModelDetail();
 /* (non-Javadoc)
  * @see javax.datamining.base.Model#close()
  */
public abstract void close();
 /**
 * Returns a collection object containing all association rules in this
 * model. Each row in the collection represents an
 * <code>AssociationRule</code> object.
 * <p>
 * <b>Note:</b> This is a convenience API for obtaining
 * rules from a model rather than using JDM rules queries. Therefore, it
 * might not provide comparable performance.
 * @return a non-<code>null</code> collection of rules
 * or an empty collection if the model does not contain the requested
 * rules.
 * @throws JDMException if invalid arguments are supplied or an internal
 * error occurs.
 */
 public Collection getRules() throws JDMException
 {
	// The internal list itself is returned, not a copy, so changes made through it alter this
	// model's rules.
	return mRules;
 }

 /**
 * Returns a collection object containing association rules from this model
 * that pass the filter criteria in <code>iRulesFilter</code>.
 * Each row in the collection represents an
 * <code>AssociationRule</code> object.
 * <p>
 * <b>Note:</b> This is a convenience API for obtaining
 * rules from a model rather than using JDM rules queries. Therefore, it
 * might not provide comparable performance.
 * @param iRulesFilter a non-<code>null</code> filter specification object
 * used to filter
 * the rules returned. See the <code>RulesFilter</code> class
 * for details.
 * @return a non-<code>null</code> collection of rules
 * or an empty collection if the model does not contain the requested
 * rules.
 * @throws JDMException if one or more invalid arguments are supplied
 * or an internal error occurs.
 * @see javax.datamining.association.AssociationRule
 * @see javax.datamining.association.RulesFilter
 */
public Collection getRules(javax.datamining.association.RulesFilter
		                   iRulesFilter)
		                   throws JDMException
{
 // A null filter is rejected with code 1001 before any rule is examined.
 if(iRulesFilter == null)
 {
	throw new JDMException(1001,
			"The required argument iRulesFilter is null." +
		    " Supply a non null value.");
 }
 Vector lRules = new Vector();
 Iterator lRuleIterator = mRules.iterator();
 // The result is capped at the smaller of the rule count and the filter's maximum. For example, 50
 // rules with a filter maximum of 10 stop after the tenth match. A maximum of zero or less never
 // equals the size after an add, so then every matching rule is returned.
 int lNumberOfReturnedRules =
 Math.min(mRules.size(),
		 iRulesFilter.getMaxNumberOfRules());
 while(lRuleIterator.hasNext())
 {
	AssociationRule lRule = (AssociationRule) lRuleIterator.next();
	// Rules are tested in stored order, so when the cap is reached the earliest matching rules are
	// the ones kept.
	if(getRuleCompliance(lRule,iRulesFilter))
	{
      lRules.add(lRule);
      // An equality test is enough because the size grows by exactly one per add.
      if( lRules.size() == lNumberOfReturnedRules)
      {
    	break;
      }
	}
 }
 return lRules;
}

/**
 * A rule passes only when it complies for every RuleProperty value. Once one property fails, the
 * && skips the remaining checks.
 */
private boolean getRuleCompliance(AssociationRule iRule,
		                  javax.datamining.association.RulesFilter iRulesFilter) throws JDMException
{
 if(iRule == null)
 {
   throw new JDMException(1001,
		   "The required argument iRule is null." +
		   " Supply a non null value.");
 }
 if(iRulesFilter == null)
 {
	throw new JDMException(1001,
			"The required argument iRulesFilter is null." +
		    " Supply a non null value.");
 }
 // validate each rule component -antecedent and consequent against each rule
 // propertis
 RuleProperty[] lList = RuleProperty.values();
 boolean lIsCompliant = true;
 for(int lPrtyIndex = 0; lPrtyIndex< lList.length; lPrtyIndex++)
 {
   lIsCompliant = lIsCompliant && getCompliance(lList[lPrtyIndex],
		   			    iRule,
		   			    iRulesFilter );
 }
return lIsCompliant;
}
/**
 * 
 * @param iProperty
 * @param iRule
 * @param iFilter
 * @return true if iRule in the <iFilter>
 * @throws JDMException
 * getComplianceItems(Rule.Component.Antecedent,true,iSpecif.getItems
 *      (...)getMinValue)
 *      Check if the items are in the rule
 *	getComplianceItems(Rule.Component.Consequent,true,iSpecif.getItems
 *      (...)getMinValue)
 *      Check if the items are in the rule
 *	getComplianceItems(Rule.Component.Antecedent,false,iSpecif.getItems(....)
 *     getMinValue)
 *      Check if the items are not present in the antecedent
 *	getComplianceItems(Rule.Component.Consequent,false,iSpecif.getItems(....)
 *     getMinValue)
 *      Check if the items are not present in the consequent
 *      If all these 4 rules are valid then check that the rule's value of
 *      iProperty is between its min and max values.
 */
private boolean getCompliance(RuleProperty iProperty,
                              AssociationRule iRule,
	                       javax.datamining.association.RulesFilter iFilter)
                              throws JDMException
{
 	// All four item tests must pass before any bound is looked at. The included lists require
 	// presence and the excluded lists require absence. Any failure rejects the rule.
 	if(getComplianceItems(RuleComponentOption.antecedent,
			              true,
			              iFilter.getItems(RuleComponentOption.antecedent,true),
			              iRule)
	&& getComplianceItems(RuleComponentOption.antecedent,
   			              false,
                          iFilter.getItems(RuleComponentOption.antecedent,false),
      		              iRule)
    && getComplianceItems(RuleComponentOption.consequent,
				          true,
		                  iFilter.getItems(RuleComponentOption.consequent,true),
		                  iRule)
	&& getComplianceItems(RuleComponentOption.consequent,
			              false,
     	                  iFilter.getItems(RuleComponentOption.consequent,false),
		                  iRule)
    )
     {
	  // Are there lower and upper bounds to check?
	  if(iFilter.getMinValue(iProperty) == null)
      {
	    if(iFilter.getMaxValue(iProperty) == null)
	    {	
			// No bounds are set for this property, so the item tests alone decide.
			return true;
	    }
		else
		{
	 	 // A missing lower bound is treated as 0.0.
	 	 return Utils.isBetween(iRule.getValue(iProperty),0.0,iFilter.getMaxValue(iProperty) );	
		}
	  }
	  else
	  {
		  // lower bound, but no upper bound?
		  if(iFilter.getMaxValue(iProperty) == null)
		   {
			  return Utils.isBetween(iRule.getValue(iProperty),iFilter.getMinValue(iProperty),Double.MAX_VALUE);
		   }
		  else
		   {
			 return Utils.isBetween(iRule.getValue(iProperty),
                                    iFilter.getMinValue(iProperty),
                                    iFilter.getMaxValue(iProperty));
		   }
	  }
    }
  else
	{
	   return false;
	}
}
/**
 * 
 * @param iOption
 * @param iIsIncluded
 * @param iFilterItems
 * @param iRule
 * @return true if criteria valid.
 * @throws JDMException
 */
private boolean getComplianceItems(RuleComponentOption iOption,
		                           boolean iIsIncluded,
		                           Object[] iFilterItems,
		                           AssociationRule iRule)
		                           throws JDMException
{
	// Included mode requires every filter item to be in the component. Excluded mode requires none
	// of them to be there.
	if(iIsIncluded)
	{
	 for(int lObjectIndex = 0; lObjectIndex < iFilterItems.length;lObjectIndex++)
	 {
		if(!iRule.getItems(iOption).contains(iFilterItems[lObjectIndex]))
		{
		 return false;
		}
	 }	
	}
    else
    {
	  for(int lObjectIndex = 0; lObjectIndex < iFilterItems.length;lObjectIndex++)
      {
	        if(iRule.getItems(iOption).contains(iFilterItems[lObjectIndex]))
	        {
		     return false;
		    }
	   }	
    }
	// An empty filter array passes in both modes.
	return true;
}
/**
 * Returns a collection object containing all items in this model.
 * Each row in the collection represents an <code>Item</code> object.
 * @return a non-<code>null</code> collection of items.
 * @throws JDMException if an internal error occurs.
 */
public Collection getItems() throws JDMException
{
 // Items are appended itemset by itemset with duplicates kept. An item found in several rules
 // appears once per occurrence.
 Vector lItemsList = new Vector();
 Collection lItemSets = getItemsets();
 Iterator lItemSetIterator = lItemSets.iterator();
 while(lItemSetIterator.hasNext())
 {
	Itemset lItemset = (Itemset) lItemSetIterator.next();
	lItemsList.addAll(lItemset.getItemsCollection());
 }
 return lItemsList;
}

/**
 * Returns a collection object containing all itemsets in this model.
 * Each row in the collection represents an <code>Itemset</code> object.
 * @return a non-<code>null</code> collection of itemsets.
 * @throws JDMException if an internal error occurs.
 */
public Collection getItemsets() throws JDMException
{
 // One combined itemset is built per rule on every call. Equal itemsets coming from different
 // rules are not merged.
 Vector lItemsSetsList = new Vector();
 Iterator lRulesIterator = mRules.iterator();
 while(lRulesIterator.hasNext())
 {
	lItemsSetsList.add(
        ((AssociationRule)lRulesIterator.next())
        .getAntecedentAndConsequent());
 }
 return lItemsSetsList;
}
/**
 * Returns a collection object containing all itemsets of size at
 * least <code>iItemsetSize</code> in this model.
 * Each row in the collection represents an <code>Itemset</code> object.
 * @param iItemsetSize The minimum size of an itemset to be returned.
 * @return a non-<code>null</code> collection of itemsets.
 * @throws JDMException if an invalid argument is supplied
 * or an internal error occurs.
 */
public Collection getItemsets(int iItemsetSize)
                 throws JDMException
{
 // A size of 0 returns every antecedent and every consequent.
 if(iItemsetSize < 0)
 {
	throw new JDMException(1002,
			"The value of iItemsetSize is invalid." +
		    " The value must be >= 0");
 }
 Vector lItemsSetsList = new Vector();
 Iterator lRulesIterator = mRules.iterator();
 while(lRulesIterator.hasNext())
 {
	 AssociationRule lRule = (AssociationRule) lRulesIterator.next();
	 Itemset lItemset =(Itemset)lRule.getAntecedent();
	 // The antecedent and the consequent are tested separately, not together, so each rule adds
	 // zero, one or two itemsets.
	 if(lItemset.getSize() >= iItemsetSize)
	 {
		 lItemsSetsList.add(lItemset); 
	 }
	 lItemset =(Itemset)lRule.getConsequent();
	 if(lItemset.getSize() >= iItemsetSize)
	 {
		 lItemsSetsList.add(lItemset);
	 }	 
}
 return lItemsSetsList;
}

/**
 * Gives the transaction figures, which only the build of the concrete model knows. Until it
 * gives them, the longest transaction and the number of transactions are 0 and the average
 * transaction size is null.
 */
protected final void setTransactionFigures(int iMaxTransactionSize,
                                           long iNumberOfTransactions,
                                           Double iAverageTransactionSize)
{
 mMaxTransactionSize = new Integer(iMaxTransactionSize);
 mNumberOfTransatcions = new Long(iNumberOfTransactions);
 mAverageTransactionSize = iAverageTransactionSize;
}

/**
 * Works out the figures of the rules the model holds now: the smallest and largest absolute
 * support and confidence, the longest rule, the distinct items, and the itemsets, one per rule
 * as getItemsets gives them. Without rules the figures are 0 and the confidences null.
 */
private void setRulesFigures()
{
 int lMinAbsSupport = Integer.MAX_VALUE;
 int lMaxAbsSupport = 0;
 double lMinConfidence = Double.MAX_VALUE;
 double lMaxConfidence = 0.0;
 int lMaxRuleLength = 0;
 HashSet lItems = new HashSet();
 Iterator lRulesIterator = mRules.iterator();
 while(lRulesIterator.hasNext())
 {
	AssociationRule lRule = (AssociationRule) lRulesIterator.next();
	lMinAbsSupport = Math.min(lMinAbsSupport, lRule.getAbsoluteSupport());
	lMaxAbsSupport = Math.max(lMaxAbsSupport, lRule.getAbsoluteSupport());
	lMinConfidence = Math.min(lMinConfidence, lRule.getConfidence());
	lMaxConfidence = Math.max(lMaxConfidence, lRule.getConfidence());
	lMaxRuleLength = Math.max(lMaxRuleLength, lRule.getLength());
	lItems.addAll(((Itemset) lRule.getAntecedent()).getItemsCollection());
	lItems.addAll(((Itemset) lRule.getConsequent()).getItemsCollection());
 }
 mMinAbsolutsupport = new Integer(mRules.isEmpty() ? 0 : lMinAbsSupport);
 mMaxAbsolutsupport = new Integer(lMaxAbsSupport);
 mMinConfidence = mRules.isEmpty() ? null : new Double(lMinConfidence);
 mMaxConfidence = mRules.isEmpty() ? null : new Double(lMaxConfidence);
 mMaxRuleLength = new Integer(lMaxRuleLength);
 mNumberOfItems = new Integer(lItems.size());
 mNumberOfItemsets = new Integer(mRules.size());
}

/**
 * Return the size of the longest transaction in this model.
 * @return the size of the longest transaction in this model.
 */
public int getMaxTransactionSize()
{
     // The transaction figures come from setTransactionFigures, the others from the rules.
     return mMaxTransactionSize;
}
/**
 * Return the average transaction size in this model.
 * @return the average
 * transaction size.
 */
public Double getAverageTransactionSize()
{
     return mAverageTransactionSize;
}
/**
 * Return the number of transactions in this model.
 * @return the number of transactions in this model.
 */
public long getNumberOfTransactions()
{
   return mNumberOfTransatcions.longValue();
}
/**
 * Return the number of unique items in this model.
 * @return the number of unique items.
 */
public int getNumberOfItems()
{
 setRulesFigures();
  return mNumberOfItems.intValue();
}

/**
 * Return the number of itemsets in this model. 
 * @return the number of itemsets.
 */
public int getNumberOfItemsets()
{
 setRulesFigures();
  return mNumberOfItemsets.intValue();
}
/**
 * Return the minimum absolute support provided to the model build algorithm.
 * @return the minimum absolute support provided to the model build algorithm.
 */
public int getMinAbsoluteSupport()
{
 setRulesFigures();
  return mMinAbsolutsupport.intValue();
}
/**
 * Return the maximum absolute support provided to the model build algorithm.
 * @return the maximum absolute support provided to the model build algorithm.
 */
public int getMaxAbsoluteSupport()
{
 setRulesFigures();
  return mMaxAbsolutsupport.intValue();
}
/**
 * Return the minimum confidence provided to the model build algorithm.
 * @return the minimum confidence provided to the model build algorithm.
 */
public Double getMinConfidence()
{
 setRulesFigures();
 return mMinConfidence;
}
/**
 * Return the maximum confidence provided to the model build algorithm.
 * @return the maximum confidence provided to the model build algorithm.
 */
public Double getMaxConfidence()
{
 setRulesFigures();
 return mMaxConfidence;
}
/**
 * Return the maximum rule length provided to the model build algorithm.
 * @return the maximum rule length provided to the model build algorithm.
 */
public int getMaxRuleLength()
{
 setRulesFigures();
 return mMaxRuleLength.intValue();
}

}
