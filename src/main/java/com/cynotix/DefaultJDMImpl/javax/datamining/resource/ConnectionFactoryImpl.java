/*
 * Creates default connections and builds a ConnectionSpec from a URI held since construction. Each
 * getConnection call builds a new Connection and passes the package name of this factory's runtime
 * class. The copy variants need the argument to be this implementation's Connection, because it is
 * cast to that class. getConnectionSpec takes the user name and password out of the URI and
 * returns null when that fails. The only capability reported is connectionSpec.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.resource;

import com.cynotix.JDMHelper.utils.datamining.Utils;

import java.net.URI;
import java.net.URISyntaxException;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.resource.ConnectionCapability;
import javax.datamining.resource.ConnectionSpec;

public class ConnectionFactoryImpl extends com.cynotix.JDMHelper.javax.datamining.resource.ConnectionFactoryImpl {

	private URI mURI;

	/**
	 * Initialize ConnectionFactory supplying an empty URI.
	 * @throws JDMException 
	 */
	public ConnectionFactoryImpl () throws JDMException {
		this ("");
	}
	
	/**
	 * Provided an URI, initialize the ConnectionFactory.
	 * @param iUri
	 * @throws JDMException
	 */
	public ConnectionFactoryImpl (String iUri) throws JDMException {
		try {
			mURI = new URI (iUri);
		} catch (URISyntaxException e) {
			// A malformed URI string is raised again as a JDMException with code 1017 and the
			// parser's message.
			throw new JDMException (1017, e.getMessage());
		}
	}
	
	public javax.datamining.resource.Connection getConnection() {

		// The package comes from the runtime class, so a subclass in another package passes its
		// own package name.
		return new Connection( this.getClass().getPackage().getName() );
	}

	public javax.datamining.resource.Connection getConnection(ConnectionSpec iSpec)
			throws JDMException {

		return new Connection( iSpec, this.getClass().getPackage().getName());
	}

	public javax.datamining.resource.Connection getConnection(javax.resource.cci.Connection iConnection)
			throws JDMException {

		// A connection of any other class fails the cast with a ClassCastException.
		return new Connection ((com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection) iConnection);
	}

	public javax.datamining.resource.Connection getConnection(javax.datamining.resource.Connection iConnection)
			throws JDMException {

		return new Connection ((com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection) iConnection);
	}

	
	
	public ConnectionSpec getConnectionSpec() {
		try {
			// Index 0 holds the user name and index 1 the password. The full URI string is also
			// passed to the spec.
			String[] lConnectionInfo = Utils.getUserPassword(mURI);
			return new com.cynotix.JDMHelper.javax.datamining.resource.ConnectionSpec (
					lConnectionInfo[0], // the username
					lConnectionInfo[1], // the password
					null, // The Properties
					mURI.toString());
		} catch (JDMException e) {
			return null;
		}
	}

	public boolean supportsCapability(
			ConnectionCapability iConnectionCapability) throws JDMException {
		// A null capability is an argument error with code 1502, not a false answer.
		if (iConnectionCapability == null) {
			throw new JDMIllegalArgumentException (1502, "iConnectionCapability is null");
		}
		if (iConnectionCapability.equals (ConnectionCapability.connectionSpec)) {
			return true;
		}
		return false;
	}
}
