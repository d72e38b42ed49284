/*
 * Records the criteria for selecting association rules: item lists to include or exclude per rule
 * component, min/max ranges and thresholds per rule property, an ordering over properties, and a
 * cap on the number of rules. Setters validate their arguments and write into the maps and vectors
 * created by the constructor, and getters read them back. Subclasses supply the
 * RuleComponentOption.systemDefault behaviour through the two abstract hooks, and they can reach
 * the stored item collections through the protected accessors. No filtering is done here; the
 * object only stores the choices.
 */
package com.cynotix.JDMHelper.javax.datamining.association;

import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.datamining.ComparisonOperator;
import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.SortOrder;
import javax.datamining.association.RuleComponentOption;
import javax.datamining.association.RuleProperty;

public abstract class RulesFilter implements javax.datamining.association.RulesFilter {
    
    /**
     * The four item lists start as empty Vectors. setItems replaces them wholesale and never
     * appends to them.
     */
    private Collection                                                 mIncludedAntecedentItems;
    private Collection                                                 mExcludedAntecedentItems;
    private Collection                                                 mIncludedConsequentItems;
    private Collection                                                 mExcludedConsequentItems;
    
    /**
     * Range bounds are kept in two parallel maps keyed by the same RuleProperty. setRange always
     * writes both, so a property has either both bounds or neither.
     */
    private Map    mRulePropertyMaxValue 			= new Hashtable();
    private Map    mRulePropertyMinValue 			= new Hashtable();
    /**
     * Holds the exact array passed to setOrderingCondition. It stays null until that call, and it
     * reflects any later edits the caller makes to that array.
     */
    private RuleProperty[]                                             mOrderingConditions;
    /**
     * Sort order per property. Entries accumulate across setOrderingCondition calls, so a property
     * left out of a later array still answers its old sort order from getOrderingCondition.
     */
    private Map                                                        mOrderingConditionsMap;
    /**
     * The cap defaults to 1 until setMaxNumberOfRules is called.
     */
    private Integer                                                    mMaxNumberOfRules = new Integer(1);
    private Map                                                        mThresholdValues;
    private Map                                                        mThresholdComparisonOperators;
    
    public RulesFilter(){
	mIncludedAntecedentItems  = new Vector();
    mExcludedAntecedentItems  = new Vector();
    mIncludedConsequentItems  = new Vector();
    mExcludedConsequentItems  = new Vector();
    mOrderingConditionsMap    = new Hashtable();
    mThresholdComparisonOperators = new HashMap();
	mThresholdValues          = new HashMap();
    }
    
	/**
	 * The checks run in order: null property, negative min, negative max, then min greater than
	 * max. The first failing check decides the message, and equal bounds pass. For example,
	 * (support, 0.2, 0.8) stores 0.8 as max and 0.2 as min, replacing any earlier range for that
	 * property. The exception is unchecked, which is why no throws clause is needed.
	 */
	public void setRange(RuleProperty iRuleProperty,double iMinValue,double iMaxValue) {
       
        if(iRuleProperty==null)
            throw new JDMIllegalArgumentException(1502,
            "The required argument " + "iRuleProperty" + " is null." +
            "Supply a non null value.");

        if(iMinValue < 0)
              throw new JDMIllegalArgumentException(1504,
              "The numeric argument " + "iMinValue" +" is negative." +" The value must be >=0");
   
        if(iMaxValue < 0)
             throw new JDMIllegalArgumentException(1504,
              "The numeric argument " + "iMaxValue" +" is negative." +" The value must be >=0");
              
       if(iMinValue>iMaxValue)
               throw new JDMIllegalArgumentException(1504,
              "The numeric argument " + "iMinValue" +" is greater than " + "iMaxValue"+ "." + 
                " iMinValue must be lower than iMaxValue.");
                
       	mRulePropertyMaxValue.put(iRuleProperty,new Double(iMaxValue));
	    mRulePropertyMinValue.put(iRuleProperty,new Double(iMinValue));

	}

	/**
	 * Returns null when no range has been set for the property; the same holds for getMinValue.
	 */
	public Double getMaxValue(RuleProperty iRuleProperty) {
			return (Double)(mRulePropertyMaxValue.get(iRuleProperty));
	}

	public Double getMinValue(RuleProperty iRuleProperty) {
		return (Double)(mRulePropertyMinValue.get(iRuleProperty));
	}

	/**
	 * systemDefault is handed to the subclass hook. antecedent and consequent return a copy of
	 * their own stored list. antecedentOrConsequent joins the antecedent list and then the
	 * consequent list into a fresh Vector, keeping duplicates. So after setItems({a,b},
	 * antecedentOrConsequent, true), this returns [a,b,a,b]. Any option other than these four
	 * falls through to null.
	 */
	public Object[] getItems(RuleComponentOption iRuleComponentOption,boolean iIsIncluded) {
         Collection lOutCollection;
              if(iRuleComponentOption==null)
            throw new JDMIllegalArgumentException(1502,
            "The required argument " + "iRuleProperty" + " is null." +
            "Supply a non null value.");

            if(iRuleComponentOption.equals(RuleComponentOption.systemDefault))
               return getItemsDefaultComponentOption(iIsIncluded);
       else{
           if(iIsIncluded){
               if(iRuleComponentOption.equals(RuleComponentOption.antecedent))
                    return mIncludedAntecedentItems.toArray();
               else{
               if(iRuleComponentOption.equals(RuleComponentOption.consequent))
                    return mIncludedConsequentItems.toArray();
               else{
               if(iRuleComponentOption.equals(RuleComponentOption.antecedentOrConsequent)){
                    lOutCollection = new Vector(mIncludedAntecedentItems); 
                   lOutCollection.addAll(mIncludedConsequentItems);
                   return lOutCollection.toArray();
                   }
               }
               }
               
           }else{
                 if(iRuleComponentOption.equals(RuleComponentOption.antecedent))
                      return mExcludedAntecedentItems.toArray();
               else{
               if(iRuleComponentOption.equals(RuleComponentOption.consequent))
                    return mExcludedConsequentItems.toArray();
               else{
               if(iRuleComponentOption.equals(RuleComponentOption.antecedentOrConsequent)){
                    lOutCollection = new Vector(mExcludedAntecedentItems); 
                   lOutCollection.addAll(mExcludedConsequentItems);
                   return lOutCollection.toArray();
                   }
               }
               }
               }
       }
       return null;
	}
    
	protected abstract Object[] getItemsDefaultComponentOption(boolean iIsIncluded);
     
	/**
	 * Each recognised option replaces the target list with a new Vector copied from iItems.
	 * antecedentOrConsequent builds two separate copies, so the two lists do not share storage.
	 * systemDefault and unrecognised options change nothing here, because this method never calls
	 * setItemsDefaultComponentOption.
	 */
	public void setItems(Object[] iItems,RuleComponentOption iRuleComponentOption,boolean iIsIncluded) {
     
    if(iRuleComponentOption==null)
            throw new JDMIllegalArgumentException(1502,
            "The required argument " + "iRuleComponentOption" + " is null. Supply a non null value.");

            if(iIsIncluded){
                if(iRuleComponentOption.equals(RuleComponentOption.antecedent))
                    mIncludedAntecedentItems = getVector(iItems);
                else if(iRuleComponentOption.equals(RuleComponentOption.consequent))
                            mIncludedConsequentItems = getVector(iItems);
                            else if(iRuleComponentOption.equals(RuleComponentOption.antecedentOrConsequent)){
                                mIncludedAntecedentItems = getVector(iItems);
                                mIncludedConsequentItems = getVector(iItems);
                             }
            }
            else{
                 if(iRuleComponentOption.equals(RuleComponentOption.antecedent))
                    mExcludedAntecedentItems = getVector(iItems);
                else if(iRuleComponentOption.equals(RuleComponentOption.consequent))
                            mExcludedConsequentItems = getVector(iItems);
                            else if(iRuleComponentOption.equals(RuleComponentOption.antecedentOrConsequent)){
                                mExcludedAntecedentItems = getVector(iItems);
                                mExcludedConsequentItems = getVector(iItems);
                             }       
             }

	}

    /**
     * Copies the array element by element, in order, into a new Vector, so the filter never shares
     * storage with the caller's array.
     */
    private Collection getVector(Object[] iArray){
       Collection lOutputVector;
       lOutputVector= new Vector();
       for(int i=0;i<iArray.length;i++)
           lOutputVector.add(iArray[i]);
       return lOutputVector;
    }
    
	protected abstract void setItemsDefaultComponentOption(Object[] iItems,boolean iIsIncluded) throws JDMException;

	/**
	 * Both arrays must be non-null and of equal length; iRuleProperties[i] is paired with
	 * iSortOrders[i]. If a property appears twice, the sort order of its last occurrence wins,
	 * because later puts overwrite earlier ones.
	 */
	public void setOrderingCondition(RuleProperty[] iRuleProperties,SortOrder[] iSortOrders) {
		if(iRuleProperties==null)
            throw new JDMIllegalArgumentException(1502,
            "The required argument " + "iRuleProperty" + " is null. Supply a non null value.");

	if(iSortOrders==null)
            throw new JDMIllegalArgumentException(1502,
            "The required argument " + "iSortOrder" + " is null. Supply a non null value.");
    
    if(iRuleProperties.length!=iSortOrders.length)
            throw new JDMIllegalArgumentException(1502,
            "Mismatch between " + "iRuleProperties"+ " and "+ "iSortOrders" + " in size." + " They must have the same length.");
            
        mOrderingConditions = iRuleProperties;
        for(int i=0;i<iRuleProperties.length;i++){
            mOrderingConditionsMap.put(iRuleProperties[i],iSortOrders[i]);
        }
	}

	/**
	 * Returns the same array reference stored by setOrderingCondition, or null before that method
	 * has been called.
	 */
	public RuleProperty[] getOrderingConditions() {
		return mOrderingConditions;
	}

	public SortOrder getOrderingCondition(RuleProperty iRuleProperty) {
		if(iRuleProperty==null)
            throw new JDMIllegalArgumentException(1502,
            "The required argument " + "iRuleProperty" + " is null. Supply a non null value.");
		
        // Returns null when the property was never given an order.
        return (SortOrder)(mOrderingConditionsMap.get(iRuleProperty));
	}

	public void setMaxNumberOfRules(int iMaxNumberOfRules) {
		
	// Zero and negative values are rejected, so 1 is the smallest accepted cap.
	if(iMaxNumberOfRules<1)
          throw new JDMIllegalArgumentException(1504,
              "The numeric argument " + "iMaxNumberOfRules" +" is negative." +" The value must be >=1");
              
		mMaxNumberOfRules = new Integer(iMaxNumberOfRules);
	}

	public int getMaxNumberOfRules() {
		return mMaxNumberOfRules.intValue();
	}
    
    /**
     * Gives subclasses the live collection rather than a copy, so changes made through any of
     * these four accessors alter what getItems later returns.
     */
    protected final Collection getIncludedAntecedents(){
        return mIncludedAntecedentItems;
    }
    
    protected final Collection getIncludedConsequents(){
        return mIncludedConsequentItems;
    }
    protected final Collection getExcudedAntecedents(){
        return mExcludedAntecedentItems;
    }
    
    protected final Collection getExludedConsequents(){
        return mExcludedConsequentItems;
    }

	/**
	 * Returns null when setThreshold has not been called for this property.
	 */
	public ComparisonOperator getThresholdOperator(RuleProperty iProperty) {
		 if( mThresholdComparisonOperators.containsKey(iProperty))
		{
			return (ComparisonOperator)mThresholdComparisonOperators.get(iProperty);
		}
		   
		return null;
	}

	public Double  getThresholdValue(RuleProperty iProperty) {
		if( mThresholdValues.containsKey( iProperty ) )
		{
			return (Double)mThresholdValues.get(iProperty);
		}

		return null;
	}

	/**
	 * The operator and the value are stored under the same key in two maps, so both threshold
	 * getters answer together, and a second call for the same property replaces both. No argument
	 * is checked here, and HashMap accepts a null property or operator.
	 */
	public void setThreshold(RuleProperty iRuleProperty, ComparisonOperator iComparisonOperator,double iThresholdValue) {
        
		mThresholdComparisonOperators.put(iRuleProperty,iComparisonOperator);
		mThresholdValues.put(iRuleProperty,new Double(iThresholdValue) );
	}

}
