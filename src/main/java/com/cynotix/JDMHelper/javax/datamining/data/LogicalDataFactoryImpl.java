package com.cynotix.JDMHelper.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.util.Iterator;

import javax.datamining.JDMException;
import javax.datamining.data.AttributeType;
import javax.datamining.data.LogicalDataFactory;
import javax.datamining.data.PhysicalAttribute;
import javax.datamining.data.PhysicalDataSet;

/**
 * Base factory for logical data. The logical data is derived from a physical data set: one
 * logical attribute per physical attribute, whose type and categories the subclass decides.
 */
public abstract class LogicalDataFactoryImpl extends Factory implements LogicalDataFactory {

	/**
	 * The connection.
	 */
	private Connection mConnection;

	/**
	 * Creates a new LogicalDataFactoryImpl.
	 * @param iConnection the connection
	 */
	public LogicalDataFactoryImpl(Connection iConnection) {
		mConnection = iConnection;
	}

	/**
	 * Creates logical data with one attribute per attribute of the data set, in the same order
	 * and with the same names.
	 * @param iPhysicalDataSet the physical data set
	 * @return the new logical data, without a name
	 * @throws JDMException 1001 if iPhysicalDataSet is null
	 */
	public javax.datamining.data.LogicalData create(PhysicalDataSet iPhysicalDataSet) throws JDMException {
		if (iPhysicalDataSet == null) {
			throw new JDMException(1001,
					"The required argument iPhysicalDataSet is null. Supply a non null value.");
		}
		LogicalData lLogicalData = new LogicalData(null, getConnection());
		Iterator lIterator = iPhysicalDataSet.getAttributes().iterator();
		while (lIterator.hasNext()) {
			PhysicalAttribute lPhysicalAttribute = (PhysicalAttribute) lIterator.next();
			lLogicalData.addAttribute(new LogicalAttribute(lPhysicalAttribute.getName(),
					doGetAttributeType(lPhysicalAttribute), doGetCategorySet(lPhysicalAttribute)));
		}
		return lLogicalData;
	}

	/**
	 * Gives the mining type of the logical attribute made from a physical attribute.
	 * @param iPhysicalAttribute the physical attribute
	 * @return the attribute type
	 * @throws JDMException if the type cannot be found
	 */
	protected abstract AttributeType doGetAttributeType(PhysicalAttribute iPhysicalAttribute)
			throws JDMException;

	/**
	 * Gives the category set of the logical attribute made from a physical attribute.
	 * @param iPhysicalAttribute the physical attribute
	 * @return the category set, or null if the attribute has none
	 * @throws JDMException if the set cannot be built
	 */
	protected abstract CategorySet doGetCategorySet(PhysicalAttribute iPhysicalAttribute)
			throws JDMException;

	/**
	 * @return the connection.
	 */
	protected final Connection getConnection() {
		return mConnection;
	}
}
