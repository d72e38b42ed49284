package com.cynotix.JDMHelper.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.PhysicalAttributeCapability;
import javax.datamining.data.PhysicalAttributeFactory;
import javax.datamining.data.PhysicalAttributeRole;

/**
 * Base factory for physical attributes. Subclasses tell which capabilities they support.
 */
public abstract class PhysicalAttributeFactoryImpl extends Factory implements PhysicalAttributeFactory {

	/**
	 * The connection.
	 */
	private Connection mConnection;

	/**
	 * Creates a new PhysicalAttributeFactoryImpl.
	 * @param iConnection the connection
	 */
	public PhysicalAttributeFactoryImpl(Connection iConnection) {
		mConnection = iConnection;
	}

	/**
	 * Creates a physical attribute without description.
	 * @param iName the attribute name
	 * @param iDataType the storage data type
	 * @param iRole the role, may be null
	 * @return the new attribute
	 * @throws JDMException 1001 if iName is null
	 */
	public javax.datamining.data.PhysicalAttribute create(String iName, AttributeDataType iDataType,
			PhysicalAttributeRole iRole) throws JDMException {
		return new PhysicalAttribute(iName, null, iRole, iDataType);
	}

	public abstract boolean supportsCapability(PhysicalAttributeCapability iCapability);

	/**
	 * @return the connection.
	 */
	protected final Connection getConnection() {
		return mConnection;
	}
}
