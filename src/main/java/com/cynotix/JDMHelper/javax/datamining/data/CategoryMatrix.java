package com.cynotix.JDMHelper.javax.datamining.data;

import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.data.CategorySet;

/**
 * A square matrix whose rows and columns are the categories of one category set. Each cell holds
 * a value object, for example a Long count or a Double cost.
 */
public class CategoryMatrix implements javax.datamining.data.CategoryMatrix {

	private CategorySet mCategorySet;
	// Row category to a Hashtable from column category to the cell value.
	private Hashtable mValues = new Hashtable();

	/**
	 * Creates a matrix with no cell set.
	 * @param iCategorySet the categories of the rows and the columns
	 */
	public CategoryMatrix(CategorySet iCategorySet) {
		mCategorySet = iCategorySet;
	}

	/**
	 * Stores a value in the cell of the given row and column, replacing any earlier value.
	 * @param iValue the value to store
	 * @param iRowCategory the row category (the actual value)
	 * @param iColumnCategory the column category (the predicted value)
	 */
	public void setValue(Object iValue, Object iRowCategory, Object iColumnCategory) {
		Hashtable lRow = (Hashtable) mValues.get(iRowCategory);
		if (lRow == null) {
			lRow = new Hashtable();
			mValues.put(iRowCategory, lRow);
		}
		lRow.put(iColumnCategory, iValue);
	}

	/**
	 * Returns the object stored in a cell.
	 * @param iRowCategory the row category
	 * @param iColumnCategory the column category
	 * @return the stored object, or null if the cell was never set
	 * @throws JDMException 1002 if either category is not in the category set
	 */
	public Object getValueObject(Object iRowCategory, Object iColumnCategory) throws JDMException {
		isCategoryExist(iRowCategory);
		isCategoryExist(iColumnCategory);
		Hashtable lRow = (Hashtable) mValues.get(iRowCategory);
		if (lRow == null) {
			return null;
		}
		return lRow.get(iColumnCategory);
	}

	/**
	 * Returns the value of a cell as a Double.
	 * @param iRowCategory the row category
	 * @param iColumnCategory the column category
	 * @return the cell value, or null if the cell was never set
	 * @throws JDMException 1002 if either category is not in the category set
	 */
	public Double getValue(Object iRowCategory, Object iColumnCategory) throws JDMException {
		Object lValue = getValueObject(iRowCategory, iColumnCategory);
		if (lValue == null) {
			return null;
		}
		// Confusion matrix cells hold Longs, so any Number is converted.
		return new Double(((Number) lValue).doubleValue());
	}

	/**
	 * @return the category set of the rows and the columns
	 */
	public CategorySet getCategorySet() {
		return mCategorySet;
	}

	/**
	 * @return a new collection of the categories of the rows and the columns, in the set's order
	 */
	public Collection getCategories() {
		return new Vector(Arrays.asList(mCategorySet.getValues()));
	}

	// Throws 1002 when iCategory is not a value of the category set.
	private void isCategoryExist(Object iCategory) throws JDMException {
		if (iCategory == null || !Arrays.asList(mCategorySet.getValues()).contains(iCategory)) {
			throw new JDMException(1002,
					"The category " + iCategory + " is not a category of this matrix.");
		}
	}
}
