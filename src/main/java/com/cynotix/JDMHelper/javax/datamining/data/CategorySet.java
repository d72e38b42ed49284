package com.cynotix.JDMHelper.javax.datamining.data;

import java.util.Hashtable;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.CategoryProperty;

/**
 * A set of category values of one data type, each with its property. The values keep the order
 * in which they were added.
 */
public class CategorySet implements javax.datamining.data.CategorySet {

	private AttributeDataType mDataType;
	private CategoryProperty mDefaultProperty = null;
	// The values in insertion order, and the property of each value.
	private Vector mValues = new Vector();
	private Hashtable mProperties = new Hashtable();

	/**
	 * Creates an empty category set.
	 * @param iDataType the data type of the category values
	 */
	public CategorySet(AttributeDataType iDataType) {
		mDataType = iDataType;
	}

	/**
	 * Sets the property given to values that have none of their own.
	 * @param iProperty the default property
	 */
	public void setDefaultProperty(CategoryProperty iProperty) {
		mDefaultProperty = iProperty;
	}

	/**
	 * Adds a category value with its property, after the values already added.
	 * @param iValue the category value
	 * @param iProperty the property of the value
	 * @throws JDMException 1001 if iValue is null, 1015 if the value is already in the set
	 */
	public void addCategory(Object iValue, CategoryProperty iProperty) throws JDMException {
		if (iValue == null) {
			throw new JDMException(1001,
					"The required argument iValue is null. Supply a non null value.");
		}
		if (mValues.contains(iValue)) {
			throw new JDMException(1015,
					"DuplicateEntry Multiple occurrences of " + iValue.toString()
							+ " in the category set.");
		}
		mValues.add(iValue);
		// A null property is not stored, so the value falls back to the default property.
		if (iProperty != null) {
			mProperties.put(iValue, iProperty);
		}
	}

	/**
	 * @return the category values, in the order they were added
	 */
	public Object[] getValues() {
		return mValues.toArray();
	}
}
