/*
 * Holds a collection of items with its relative support and absolute support count, and answers
 * size, membership and array queries by delegating to that collection. The collection is stored as
 * passed and not copied, so later changes made by the caller show through every getter.
 */
package com.cynotix.JDMHelper.javax.datamining.association;

import java.util.Collection;

import javax.datamining.JDMException;

public class Itemset implements javax.datamining.association.Itemset {

	private Collection				mItemset;
	private Double				mSupport;
	private Integer				mAbsolutSupport;
	
	
	/**
	 * A null collection is rejected with code 1001. The two support values are boxed without any
	 * range check, so any double or int is accepted.
	 */
	public Itemset(Collection iItemset,double iSupport, int iAbsolutSupport) throws JDMException{
		if(iItemset==null)
			throw new JDMException(1001,"The required argument " + "iItemset" + " is null." +
													"Supply a non null value");
		mItemset= iItemset;
		mSupport=new Double(iSupport);
		mAbsolutSupport=new Integer(iAbsolutSupport);
	}


	public final Object[] getItems() {
		return mItemset.toArray();
	}
	

	public final Collection getItemsCollection() {
		return mItemset;
	}

	public final double getSupport() {
		return mSupport.doubleValue();
	}

	public final int getAbsoluteSupport() {
		return mAbsolutSupport.intValue();
	}

	public final int getSize() {
		return mItemset.size();
	}

	/**
	 * A null item is rejected with code 1001 before the collection's contains is asked.
	 */
	public final boolean contains(Object iObject) throws JDMException {
		if(iObject==null)
			throw new JDMException(1001,"The required argument "+ "iObject"+ " is null." +
													" Supply a non null value.");
		return mItemset.contains(iObject);
	}

}
