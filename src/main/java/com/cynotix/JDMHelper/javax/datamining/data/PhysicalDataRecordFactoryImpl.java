package com.cynotix.JDMHelper.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.data.ModelSignature;
import javax.datamining.data.PhysicalDataRecordFactory;

/**
 * Base factory for physical data records. Subclasses build the records.
 */
public abstract class PhysicalDataRecordFactoryImpl extends Factory implements PhysicalDataRecordFactory {

	/**
	 * The connection.
	 */
	private Connection mConnection;

	/**
	 * Creates a new PhysicalDataRecordFactoryImpl.
	 * @param iConnection the connection
	 */
	public PhysicalDataRecordFactoryImpl(Connection iConnection) {
		mConnection = iConnection;
	}

	/**
	 * Creates a record without attributes.
	 * @return the new record
	 * @throws JDMException if the record cannot be created
	 */
	public abstract javax.datamining.data.PhysicalDataRecord create() throws JDMException;

	/**
	 * Creates a record with one attribute per attribute of a model signature.
	 * @param iSignature the model signature
	 * @return the new record
	 * @throws JDMException if the record cannot be created
	 */
	public abstract javax.datamining.data.PhysicalDataRecord create(ModelSignature iSignature)
			throws JDMException;

	/**
	 * @return the connection.
	 */
	protected final Connection getConnection() {
		return mConnection;
	}
}
