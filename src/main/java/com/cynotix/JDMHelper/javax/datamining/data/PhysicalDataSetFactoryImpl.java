package com.cynotix.JDMHelper.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.data.PhysicalDataSetCapability;
import javax.datamining.data.PhysicalDataSetFactory;

/**
 * Base factory for physical data sets. Subclasses build the data set for a URI.
 */
public abstract class PhysicalDataSetFactoryImpl extends Factory implements PhysicalDataSetFactory {

	/**
	 * The connection.
	 */
	private Connection mConnection;

	/**
	 * Creates a new PhysicalDataSetFactoryImpl.
	 * @param iConnection the connection
	 */
	public PhysicalDataSetFactoryImpl(Connection iConnection) {
		mConnection = iConnection;
	}

	/**
	 * Creates a physical data set.
	 * @param iURI the URI of the data
	 * @param iIsImportMetaData true to read the attributes at once
	 * @return the new data set
	 * @throws JDMException if the data set cannot be created
	 */
	public abstract javax.datamining.data.PhysicalDataSet create(String iURI, boolean iIsImportMetaData)
			throws JDMException;

	public abstract boolean supportsCapability(PhysicalDataSetCapability iCapability);

	/**
	 * @return the connection.
	 */
	protected final Connection getConnection() {
		return mConnection;
	}
}
