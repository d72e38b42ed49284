package com.cynotix.JDMHelper.javax.datamining.association;

import java.util.Collection;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.association.RuleComponentOption;
import javax.datamining.association.RuleProperty;

/**
 * Implementation Notes:
 * <ul><li>An association rule is conceptualized as having a 
 * 	   Antecedent and a single Consequent. Both components are 
 *         represented as itemset objects.
 * <li>The confidence of the rule can be determined if the support of the 
 *     combined itemset or the rule support and the support value of the 
 *     antecedent is known.
 * <li> The lift value of the rule is determined from the confidence and
 *      the support value of the antecedent.
 *</ul>
 * @see javax.datamining.association.AssociationRule
 *
 */
public abstract class AssociationRule implements
  javax.datamining.association.AssociationRule
{
 private Itemset mAntecedent;
 private Itemset mConsequent;
 private Double mConfidence;
 private Integer mAbsolutSupport;
 private Double   mSupport;
 private Double   mLift;
 private Integer  mLength;
 /**
  *
  * @param iAntecedent a non-<code>null</code> collection of
  * objects representing items used to build the itemset.
  * @param iAntecedentSupport the support of the antecedent
  * (or the consequent).
  * @param iAntecedentAbsSupport the absolute support
  * representing the number of transactions which contain
  * the antecedent (or the consequent).
  * @param iConcequent a non-<code>null</code> collection of objects
  * representing items used to build the itemset.
  * @param iConcequentSupport a double representing the support of 
  * the consequent.
  * @param iConsequentAbsSupport the absolute support representing 
  * the number of transactions which contain the consequent.
  * @param iConfidence the double confidence value of the rule.
  * @param iAbsolutSupport the absolute support representing the number of
  * transactions which contain the rule.
  * @param iSupport the double support value of the rule.
  * @param iLift the double lift value of the rule.
  * @throws JDMException if an error occurs during the construction of 
  *  the Itemset.
  */
 public AssociationRule(Collection iAntecedent,
			            double iAntecedentSupport, 
			            int iAntecedentAbsSupport,
			            Collection iConcequent,
			            double iConcequentSupport,
                        int iConsequentAbsSupport,
                        double iConfidence,
                        int iAbsolutSupport,
                        double iSupport,
                        double iLift)
                        throws JDMException
 {
  // Both itemsets are built from the supplied collections when the rule is constructed.
  mAntecedent = new Itemset(iAntecedent, iAntecedentSupport, iAntecedentAbsSupport);
  mConsequent = new Itemset(iConcequent, iConcequentSupport, iConsequentAbsSupport );
  mConfidence = new Double(iConfidence);
  mAbsolutSupport = new Integer(iAbsolutSupport);
  mSupport = new Double(iSupport);
  mLift = new Double(iLift);
  // The length is computed once, as antecedent size plus consequent size. For example, 2 + 1 gives
  // 3.
  mLength = new Integer(mAntecedent.getSize() + mConsequent.getSize());  
 }
 /**
  * Return the itemset that represents the antecedent of this rule.
  * This payload object contains the following information related to
  * the antecedent of the rule.
  * <ul><li>item collection - the items that make up the antecedent
  *     <li>support - the support of the antecedent
  *     <li>absolute support - the number of transactions of the rule
  *         that contain the antecedent
  *     <li>length - the number of items in the antecedent
  * @return an Antecedent - non null.
  */

 public javax.datamining.association.Itemset getAntecedent()
 {
 return mAntecedent;
 }
 /**
  * Return the itemset that represents the consequent of this rule.
  * This payload object contains the following information related to
  * the consequent of the rule.
  * <ul><li>item collection - the items that make up the consequent
  * <li>support - the support of the consequent
  * <li>absolute support - the number of transactions of the rule
  * that contain the consequent
  * <li>length - the number of items in the consequent
  * @return a Consequent - non null.
  */

 public javax.datamining.association.Itemset getConsequent()
 {
	 return mConsequent;
 }
 /**
  * Return the the union of the antecedent and consequent as an itemset.
  * The collection of items is from both the antecedent and the consequent.
  * The absolute support of the result is the absolute support of the rule,
  * the number of transactions that contain both; its support is derived from
  * the total number of transactions computed from the antecedent.
  * @return the union of the antecedent and consequent as an itemset.
  * @throws JDMException if an error occurs during the construction of
  * the itemset.
  */
 public javax.datamining.association.Itemset getAntecedentAndConsequent()
 throws JDMException
 {
  Itemset lAntecedent = (Itemset) getAntecedent();
  Itemset lConsequent = (Itemset) getConsequent();
  //Compute the total number of transactions from the antecedent.
  double lNumberOfTransactionsDouble = lAntecedent.getAbsoluteSupport()/
                               lAntecedent.getSupport();
  // intValue truncates toward zero, so 199.9 becomes 199.
  int lNumberOfTransactions = (new Double(lNumberOfTransactionsDouble)).intValue();                          
 
  //Compute the support of the new set.
  //The absolute support is used to work with integer
  int lNewAbsSupport = getAbsoluteSupport();
 
  // Antecedent items come first, then consequent items, and repeated items are kept.
  Collection lColl = new Vector();
  lColl.addAll(lAntecedent.getItemsCollection());
  lColl.addAll(lConsequent.getItemsCollection());
  return new Itemset(lColl,(double) lNewAbsSupport/lNumberOfTransactions,lNewAbsSupport);
 }
 /**
  * Return the support of this rule.  This value is a number that 
  * represents the probability that the rule is true (on the data set 
  * from which it is computed or that the rule succeeds on new data).
  * <pre> Formula: support(A->B) = p(A,B)</pre>
  * @return the support of this rule.
  */
 public double getSupport()
 {
	return mSupport.doubleValue();  
 }
 /**
  * Return the absolute support of this rule.
  * @return the absolute support of this rule.
  */
 public int getAbsoluteSupport()
 {
	return mAbsolutSupport.intValue();
 }
 /**
  * Return the confidence of this rule.
  * Confidence is a conditional probability value. 
  * <pre>Formula: confidence(A->B) = p(B|A)=p(A,B)/p(A)</pre>
  * @return the confidence of this rule.
  */
 public double getConfidence()
 {
  return mConfidence.doubleValue();
 }
 /**
  * Return the lift of this rule. 
  * The lift of an association rule A->B is a measure of the probability 
  * that B will occur if A has occurred compared with the probability of
  * B occurring without any knowledge of whether A has occurred 
  * (selecting a random sample from the transactions).
  * <pre>Formula: lift(A->B) =  p(B|A) / p(B)</pre>
  * A lift of 1 indicates statistical independence between A and B.
  * @return the lift of this rule.
  */
 public double getLift()
 {
	return mLift.doubleValue();
 }
 /**
  * Retrieve the length of this rule (the total number of items 
  * in the antecedent and consequent).
  * @return the length of this rule.
  */
 public int getLength()
 {
	return mLength.intValue();
 }
 /**
  * Returns the items in the antecedent or consequent component of the rule.
  * @param iComponent The rule component requested.
  * @return the items in the requested component.
  * @throws JDMException if an error occurs during the construction of itemset.
  */ 
 protected abstract Itemset getItems(RuleComponentOption iComponent)
           throws JDMException;
 /**
  * Returns the value of the rule property.
  * @param iProperty The rule property requested.
  * @return The value of the requested property.
  * @throws JDMException if an error occurs.
  */
public final double getValue(RuleProperty iProperty)
             throws JDMException
{
 if(iProperty == null)
 {
	throw new JDMException(1001,
			"The required argument iProperty is null. " +
			"Supply a non null argument.");
 }
 // Any property other than confidence, support or length returns the lift, so a new RuleProperty
 // value would silently map to lift.
 if(iProperty.equals(RuleProperty.confidence))
 {
	 return mConfidence.doubleValue();
 }
 else if(iProperty.equals(RuleProperty.support))
 {
	return mSupport.doubleValue();
 }
 else if(iProperty.equals(RuleProperty.length))
 {
 // The integer length is returned widened to a double.
 return mLength.doubleValue();
 }
 else
 {
	return mLift.doubleValue(); 
 }
}
}
