package com.cynotix.JDMHelper.javax.datamining.resource;

/**
 * Properties of a connection: the versions of the API and the provider. Built once by
 * {@link Connection#initConnectionMetaData(String)}; the values are stored as given and may be
 * null when the package manifest does not carry them.
 */
public class ConnectionMetaData implements javax.datamining.resource.ConnectionMetaData {

	/** Version of the specification. */
	private String mVersion;

	/** Major version of the API. */
	private int mMajorVersion;

	/** Minor version of the API. */
	private int mMinorVersion;

	/** Name of the provider. */
	private String mProviderName;

	/** Version of the provider. */
	private String mProviderVersion;

	/**
	 * Builds the metadata of a connection.
	 * @param iVersion Version of the specification.
	 * @param iMajorVersion Major version of the API.
	 * @param iMinorVersion Minor version of the API.
	 * @param iProviderName Name of the provider.
	 * @param iProviderVersion Version of the provider.
	 */
	public ConnectionMetaData(String iVersion, int iMajorVersion, int iMinorVersion,
							  String iProviderName, String iProviderVersion)
	{
		mVersion = iVersion;
		mMajorVersion = iMajorVersion;
		mMinorVersion = iMinorVersion;
		mProviderName = iProviderName;
		mProviderVersion = iProviderVersion;
	}
}
