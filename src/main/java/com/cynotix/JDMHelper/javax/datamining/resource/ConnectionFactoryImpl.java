package com.cynotix.JDMHelper.javax.datamining.resource;

import javax.datamining.JDMException;
import javax.datamining.resource.ConnectionCapability;

/**
 * Root class of the connection factories. A <melink>javax.datamining.resource.ConnectionFactory</melink>
 * implementation subclasses it and supplies the connections and their specifications.
 */
public abstract class ConnectionFactoryImpl implements javax.datamining.resource.ConnectionFactory {

	/**
	 * Returns a new connection with no specifications.
	 */
	public abstract javax.datamining.resource.Connection getConnection();

	/**
	 * Returns a new connection built from the given specifications.
	 * @throws JDMException If an error occurs.
	 */
	public abstract javax.datamining.resource.Connection getConnection(javax.datamining.resource.ConnectionSpec iSpec)
		throws JDMException;

	/**
	 * Returns a new connection built from a connector connection.
	 * @throws JDMException If an error occurs.
	 */
	public abstract javax.datamining.resource.Connection getConnection(javax.resource.cci.Connection iConnection)
		throws JDMException;

	/**
	 * Returns a new connection built from another one.
	 * @throws JDMException If an error occurs.
	 */
	public abstract javax.datamining.resource.Connection getConnection(javax.datamining.resource.Connection iConnection)
		throws JDMException;

	/**
	 * Returns the specifications of the connections made by this factory.
	 */
	public abstract javax.datamining.resource.ConnectionSpec getConnectionSpec();

	/**
	 * Returns true if the factory supports the capability.
	 * @throws JDMException If an error occurs.
	 */
	public abstract boolean supportsCapability(ConnectionCapability iConnectionCapability)
		throws JDMException;
}
