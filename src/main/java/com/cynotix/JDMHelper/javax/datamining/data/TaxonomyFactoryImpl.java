package com.cynotix.JDMHelper.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.data.TaxonomyCapability;
import javax.datamining.data.TaxonomyFactory;

/**
 * Base factory for taxonomies. It creates empty taxonomy tables; a subclass may fill them.
 */
public abstract class TaxonomyFactoryImpl extends Factory implements TaxonomyFactory {

	/**
	 * The connection.
	 */
	private Connection mConnection;

	/**
	 * Creates a new TaxonomyFactoryImpl.
	 * @param iConnection the connection
	 */
	public TaxonomyFactoryImpl(Connection iConnection) {
		mConnection = iConnection;
	}

	/**
	 * Creates an empty taxonomy table, without a name and with no root.
	 * @param iPhysicalDataName the name of the physical data holding the taxonomy
	 * @return the new taxonomy table, a com.cynotix.JDMHelper TaxonomyTable
	 * @throws JDMException if the table cannot be created
	 */
	public javax.datamining.data.TaxonomyTable createTable(String iPhysicalDataName) throws JDMException {
		return new TaxonomyTable(null, iPhysicalDataName, getConnection());
	}

	/**
	 * @see javax.datamining.data.TaxonomyFactory#supportsCapability(javax.datamining.data.TaxonomyCapability)
	 */
	public abstract boolean supportsCapability(TaxonomyCapability iCapability);

	/**
	 * @return the connection.
	 */
	protected final Connection getConnection() {
		return mConnection;
	}
}
