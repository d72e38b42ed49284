package com.cynotix.JDMHelper.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.Factory;

import javax.datamining.JDMException;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.CategorySetFactory;

/**
 * Factory for category sets. It has no connection: the connection builds it with its
 * no-argument constructor.
 */
public class CategorySetFactoryImpl extends Factory implements CategorySetFactory {

	/**
	 * Creates a new CategorySetFactoryImpl. Connection.getFactory calls it through newInstance.
	 */
	public CategorySetFactoryImpl() {
	}

	/**
	 * Creates an empty category set.
	 * @param iDataType the data type of the category values
	 * @return the new category set
	 * @throws JDMException 1001 if iDataType is null
	 */
	public javax.datamining.data.CategorySet create(AttributeDataType iDataType) throws JDMException {
		if (iDataType == null) {
			throw new JDMException(1001,
					"The required argument iDataType is null. Supply a non null value.");
		}
		return new CategorySet(iDataType);
	}
}
