package com.cynotix.JDMHelper.javax.datamining.data;

import javax.datamining.JDMException;
import javax.datamining.data.AttributeType;
import javax.datamining.data.CategorySet;

/**
 * A logical attribute: a name with its mining type (categorical, numerical, ordinal...) and, for
 * categorical data, the set of its categories.
 */
public class LogicalAttribute implements javax.datamining.data.LogicalAttribute {

	private String mName;
	private AttributeType mAttributeType;
	private CategorySet mCategorySet;

	/**
	 * Creates a logical attribute.
	 * @param iName the attribute name
	 * @param iAttributeType the mining type of the attribute
	 * @param iCategorySet the categories of the attribute, or null
	 * @throws JDMException 1001 if iName is null
	 */
	public LogicalAttribute(String iName, AttributeType iAttributeType, CategorySet iCategorySet)
			throws JDMException {
		if (iName == null) {
			throw new JDMException(1001,
					"The required argument iName is null. Supply a non null value.");
		}
		mName = iName;
		mAttributeType = iAttributeType;
		mCategorySet = iCategorySet;
	}

	public String getName() {
		return mName;
	}

	public AttributeType getAttributeType() {
		return mAttributeType;
	}
}
