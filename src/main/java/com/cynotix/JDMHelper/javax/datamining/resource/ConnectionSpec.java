package com.cynotix.JDMHelper.javax.datamining.resource;

import java.util.Locale;
import java.util.Properties;

/**
 * Specifications of a connection: user name, password, optional properties, URI and locale.
 * The values are stored as given.
 */
public class ConnectionSpec implements javax.datamining.resource.ConnectionSpec {

	/** Name of the user. */
	private String mUserName;

	/** Password of the user. */
	private String mPassword;

	/** Optional properties of the connection. */
	private Properties mProperties;

	/** URI of the data mining engine. */
	private String mURI;

	/** Locale of the connection; null until set. */
	private Locale mLocale;

	/**
	 * Builds the specifications of a connection.
	 * @param iUserName Name of the user, may be null.
	 * @param iPassword Password of the user, may be null.
	 * @param iProperties Optional properties, may be null.
	 * @param iURI URI of the data mining engine.
	 */
	public ConnectionSpec(String iUserName, String iPassword, Properties iProperties, String iURI)
	{
		mUserName = iUserName;
		mPassword = iPassword;
		mProperties = iProperties;
		mURI = iURI;
		mLocale = null;
	}

	/**
	 * Return the name of the user, null when none was given.
	 */
	public String getName()
	{
		return mUserName;
	}

	/**
	 * Return the password of the user, null when none was given.
	 */
	public String getPassword()
	{
		return mPassword;
	}

	/**
	 * Return the <melong>Locale</melong> of the specifications, null when none was set.
	 */
	public Locale getLocale()
	{
		return mLocale;
	}

	/**
	 * Set the <melong>Locale</melong> of the specifications. Null is accepted.
	 * @param iLocale the Locale to use.
	 */
	public void setLocale(Locale iLocale)
	{
		mLocale = iLocale;
	}
}
