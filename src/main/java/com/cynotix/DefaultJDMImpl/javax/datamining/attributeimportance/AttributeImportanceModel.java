package com.cynotix.DefaultJDMImpl.javax.datamining.attributeimportance;

import com.cynotix.DefaultJDMImpl.javax.datamining.base.Model;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSet;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.attributeimportance.AttributeImportanceSettings;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalAttribute;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.SortOrder;
import javax.datamining.base.ModelDetail;
import javax.datamining.data.PhysicalAttribute;

/**
 * <code>AttributeImportanceModel</code> ranks the attributes of the build data by their importance.
 * The ranking is fixed: one attribute per rank, in the order of the build data's attributes.
 * Each entry of mAttributesRankList is a Vector of attribute names for one rank, and the rank is
 * also the list index.
 */
public class AttributeImportanceModel extends Model implements javax.datamining.attributeimportance.AttributeImportanceModel {

	private String 		mTargetName;
	private Integer 	mAttributesCount;
	private Integer 	mMaxRank;
	private Vector 		mAttributesRankList; //contains, per rank, a Vector of attribute names

	/**
	 * Constructor
	 * Creates a new 'AttributeImportanceModel' object.
	 *
	 * @param iTaskId a task identifier.
	 * @param iName the model name.
	 * @param iSettings the 'AttributeImportanceSettings' object.
	 * @param iConnection a 'Connection' object.
	 * @param iApplicationName an application name.
	 * @param iTargetName the target attribute name, null when unsupervised.
	 * @param iMaxAttributeCount the maximum number of ranked attributes; 0 or less means no cap.
	 */
	public AttributeImportanceModel(String iTaskId,
									String iName,
									AttributeImportanceSettings iSettings,
									Connection iConnection,
									String iApplicationName,
									String iTargetName,
									int iMaxAttributeCount) throws JDMException {
		super(iTaskId, iName, iSettings, iConnection, iApplicationName);
		mTargetName = iTargetName;
		mAttributesRankList = new Vector();

		// Null settings leave the model with no ranked attribute.
		if (iSettings != null) {
			Vector lAttributesNames = new Vector();
			if (iSettings.isLogicalDataUsed()) {
				Iterator lIterator = getLogicalData().getAttributes().iterator();
				while (lIterator.hasNext()) {
					lAttributesNames.add(((LogicalAttribute)lIterator.next()).getName());
				}
			} else {
				// The cast requires this package's PhysicalDataSet.
				PhysicalDataSet lDataSet = (PhysicalDataSet)iSettings.getPhysicalDataSet();
				Iterator lIterator = lDataSet.getAttributes().iterator();
				while (lIterator.hasNext()) {
					lAttributesNames.add(((PhysicalAttribute)lIterator.next()).getName());
				}
			}
			// The target is what the other attributes are ranked against, so it gets no rank.
			lAttributesNames.remove(iTargetName);
			for (int lIdx = 0; lIdx < lAttributesNames.size(); lIdx++) {
				// Ranks stop at the maximum attribute count when it is above 0.
				if ((iMaxAttributeCount > 0) && (lIdx >= iMaxAttributeCount))
					break;
				Vector lRankAttributes = new Vector();
				lRankAttributes.add(lAttributesNames.get(lIdx));
				mAttributesRankList.add(lRankAttributes);
			}
		}
		mAttributesCount = new Integer(mAttributesRankList.size());
		// The highest rank is the last list index, -1 when no attribute is ranked.
		mMaxRank = new Integer(mAttributesRankList.size() - 1);
	}

	/**
	 * Ascending order walks the ranks from index 0 upward, and descending walks from the last
	 * index down. Output stops growing at iNumberOfAttributes. Within a rank, the names keep their
	 * stored order.
	 */
	public Collection getAttributesByRank(int iNumberOfAttributes, SortOrder iSortOrder) throws JDMException {
		isOrdererValid(iSortOrder);

		Vector lOutputVector = new Vector();
		Vector lRankAttributes;
		if (iSortOrder.equals(SortOrder.ascending)) {
			for (int lRankIndex = 0; lRankIndex < mAttributesRankList.size(); lRankIndex++) {
				lRankAttributes = (Vector)mAttributesRankList.get(lRankIndex);
				lOutputVector.addAll(getAttributes(lRankAttributes, iNumberOfAttributes, lOutputVector.size()));
			}
		} else {
			for (int lRankIndex = mAttributesRankList.size() - 1; lRankIndex >= 0; lRankIndex--) {
				lRankAttributes = (Vector)mAttributesRankList.get(lRankIndex);
				lOutputVector.addAll(getAttributes(lRankAttributes, iNumberOfAttributes, lOutputVector.size()));
			}
		}
		return lOutputVector;
	}

	/**
	 * Returns the part of iAttributesVector that still fits when iOutputSize names are already
	 * taken, so that the output holds at most iNumberOfAttributes names.
	 */
	private Vector getAttributes(Vector iAttributesVector, int iNumberOfAttributes, int iOutputSize) {
		int lNumberOfAttInRank = iAttributesVector.size() + iOutputSize;
		if (lNumberOfAttInRank <= iNumberOfAttributes) {
			// The whole rank fits.
			return iAttributesVector;
		} else {
			int lNumberOfAttTokeep = Math.max(0, iNumberOfAttributes - iOutputSize);
			return new Vector(iAttributesVector.subList(0, lNumberOfAttTokeep));
		}
	}

	/**
	 * Both bounds are inclusive list indexes. A bound outside the rank list makes Vector.get
	 * throw.
	 */
	public Collection getAttributesByRank(int iLowerRank, int iUpperRank) throws JDMException {
		Vector lValidAttributes = new Vector();
		Vector lRankAttributes = null;

		for (int lRankIndex = iLowerRank; lRankIndex <= iUpperRank; lRankIndex++) {
			lRankAttributes = (Vector)mAttributesRankList.get(lRankIndex);
			lValidAttributes.addAll(lRankAttributes);
		}
		return lValidAttributes;
	}

	/**
	 * Math.rint rounds halves to the even neighbour: 25% of 10 attributes gives 2, 35% gives 4.
	 */
	public Collection getAttributesByPercentage(double iPercent, SortOrder iOrdering) throws JDMException {
		isOrdererValid(iOrdering);
		int lNumberOfAttributes = (int) Math.rint(iPercent * mAttributesCount.intValue() / 100);
		return getAttributesByRank(lNumberOfAttributes, iOrdering);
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

	private void isOrdererValid(SortOrder iSortOrder) throws JDMException {
		if (iSortOrder == null)
			throw new JDMException(1001, "The required argument iSortOrder is null. Supply a non null value.");
	}

	protected void setSpecificsMiningFunctionData() throws JDMException {
	}

	/**
	 * No model detail is provided; callers get null.
	 */
	public ModelDetail getModelDetail() {
		return null;
	}

}
