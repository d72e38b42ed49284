package com.cynotix.Configuration;

/**
 * A named configuration option that a service publishes (see Chrono.getOptions).
 */
public abstract class Option
{
	private String
		mName ;
	private String
		mDescription ;

	/**
	 * @param iName the option name
	 * @param iDescription what the option does
	 */
	public Option( String iName, String iDescription )
	{
		mName = iName ;
		mDescription = iDescription ;
	}
}
