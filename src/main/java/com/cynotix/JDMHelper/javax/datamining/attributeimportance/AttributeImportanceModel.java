package com.cynotix.JDMHelper.javax.datamining.attributeimportance;

import com.cynotix.JDMHelper.javax.datamining.base.Model;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.util.Collection;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.SortOrder;
import javax.datamining.base.BuildSettings;

/**
 * Each entry of mAttributesRankList is a Vector of attribute names for one rank, and the rank is
 * also the list index.
 */
public abstract class AttributeImportanceModel extends Model implements javax.datamining.attributeimportance.AttributeImportanceModel {

	private String 		mTargetName; 
	private Integer 	mAttributesCount; 
	private Integer 	mMaxRank; 
	private Vector 		mAttributesRankList; //contains, per rank, a Vector of attribute names
	
	/**
	 * @param iTaskId
	 * @param iName
	 * @param iSettings
	 * @param iConnection
	 * @throws JDMException
	 */
	public AttributeImportanceModel(String iTaskId, String iName, BuildSettings iSettings, Connection iConnection,String iApplicationName) throws JDMException {
		super( iTaskId,  iName,  iSettings,  iConnection, iApplicationName);
		if (iSettings instanceof javax.datamining.attributeimportance.AttributeImportanceSettings)
			mTargetName = ((javax.datamining.attributeimportance.AttributeImportanceSettings)iSettings).getTargetAttributeName();
		// No attribute is ranked until the concrete model gives its ranking.
		setAttributesRankList(new Vector());
	}
	
	/**
	 * Gives the ranking the concrete model has built: per rank, a Vector of attribute names. The
	 * attribute count is the number of names and the max rank the last list index, -1 when empty.
	 */
	protected final void setAttributesRankList(Vector iAttributesRankList) {
		mAttributesRankList = iAttributesRankList;
		int lAttributesCount = 0;
		for (int lRankIndex = 0; lRankIndex < iAttributesRankList.size(); lRankIndex++)
			lAttributesCount += ((Vector)iAttributesRankList.get(lRankIndex)).size();
		mAttributesCount = new Integer(lAttributesCount);
		mMaxRank = new Integer(iAttributesRankList.size() - 1);
	}
	
	public abstract void close();	
	

	/**
	 * Ascending order walks the ranks from index 0 upward, and descending walks from the last
	 * index down. Output stops growing at iNumberOfAttributes. Within a rank, the names keep their
	 * stored order.
	 */
	public Collection getAttributesByRank(int iNumberOfAttributes, SortOrder iSortOrder) throws JDMException
	{
	    isOrdererValid(iSortOrder);
		
		Vector lOutputVector = new Vector();
	    Vector lRankAttributes;
	    if( iSortOrder.equals(SortOrder.ascending ) )
        {
        	for(int lRankIndex=0;lRankIndex<mAttributesRankList.size();lRankIndex++)
	        {
	            lRankAttributes = (Vector)mAttributesRankList.get(lRankIndex);
				lOutputVector.addAll(getAttributes(lRankAttributes,iNumberOfAttributes,lOutputVector.size()) );
	        }
        }
		else
		{
	        for(int lRankIndex=mAttributesRankList.size()-1;lRankIndex>=0;lRankIndex--)
	        {
	            lRankAttributes = (Vector)mAttributesRankList.get(lRankIndex);
	            lOutputVector.addAll(getAttributes(lRankAttributes,iNumberOfAttributes,lOutputVector.size()) );
	        }
		}
		return lOutputVector;
	}


	/**
	 * This method return a sub set of iAttributeVector with a maximim size equals requested number of attributes.
	 * 
	 * @param iAttributesVector
	 * @param iNumberOfAttributes
	 * @param iOutputSize 
	 * @return
	 */
	private Vector getAttributes(Vector iAttributesVector,int iNumberOfAttributes, int iOutputSize){

		int lNumberOfAttInRank = iAttributesVector.size() + iOutputSize;
		if (lNumberOfAttInRank<=iNumberOfAttributes){ //The rank doesn t have more attribute than what we want, we can get them all
			return iAttributesVector;
		}
		else{ //The rank has more attributes than what we want so we only get some of them
			int lNumberOfAttTokeep = Math.max(0, iNumberOfAttributes - iOutputSize);
			return new Vector(iAttributesVector.subList(0, lNumberOfAttTokeep));
		}
	}

	/**
	 * Both bounds are inclusive list indexes. A bound outside the rank list makes Vector.get
	 * throw.
	 */
	public Collection getAttributesByRank(int iLowerRank, int iUpperRank) throws JDMException
	{
	    Vector lValidAttributes = new Vector();
        Vector lRankAttributes = null;
        
        for(int lRankIndex=iLowerRank;lRankIndex<=iUpperRank;lRankIndex++)
        {
            lRankAttributes = (Vector)mAttributesRankList.get(lRankIndex);
            lValidAttributes.addAll(lRankAttributes);
        }
       return lValidAttributes;
	}


	public Collection getAttributesByPercentage(double iPercent, SortOrder iOrdering) throws JDMException
	{
	    isOrdererValid(iOrdering);
		// Math.rint rounds halves to the even neighbour. For example, 25% of 10 attributes is 2.5,
		// which gives 2, while 35% of 10 is 3.5, which gives 4.
		int lNumberOfAttributes = (int) Math.rint(iPercent*mAttributesCount.intValue()/100);
		return getAttributesByRank(lNumberOfAttributes,iOrdering);
	}


	public int getAttributeCount() {
		return mAttributesCount.intValue();
	}


	public int getMaxRank() {
		return mMaxRank.intValue();
	}
	
	public final String getTargetAttributeName() {
		return mTargetName;
	}

	
	private void isOrdererValid(SortOrder iSortOrder) throws JDMException{
	    if(iSortOrder==null)
            throw new JDMException(1001,"The required argument " + "SortOrder" + " is null. Supply a non-null value.");
	}

}
