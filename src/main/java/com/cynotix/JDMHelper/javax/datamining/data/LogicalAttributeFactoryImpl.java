package com.cynotix.JDMHelper.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.Factory;

import javax.datamining.JDMException;
import javax.datamining.data.AttributeType;
import javax.datamining.data.LogicalAttributeCapability;
import javax.datamining.data.LogicalAttributeFactory;

/**
 * Base factory for logical attributes. It has no connection: the connection builds it with its
 * no-argument constructor.
 */
public abstract class LogicalAttributeFactoryImpl extends Factory implements LogicalAttributeFactory {

	/**
	 * Creates a new LogicalAttributeFactoryImpl. Connection.getFactory calls it through
	 * newInstance.
	 */
	public LogicalAttributeFactoryImpl() {
	}

	/**
	 * Creates a logical attribute with no category set.
	 * @param iName the attribute name
	 * @param iAttributeType the mining type of the attribute
	 * @return the new logical attribute
	 * @throws JDMException 1001 if iName is null
	 */
	public javax.datamining.data.LogicalAttribute create(String iName, AttributeType iAttributeType)
			throws JDMException {
		return new LogicalAttribute(iName, iAttributeType, null);
	}

	/**
	 * @see javax.datamining.data.LogicalAttributeFactory#supportsCapability(javax.datamining.data.LogicalAttributeCapability)
	 */
	public abstract boolean supportsCapability(LogicalAttributeCapability iCapability);
}
