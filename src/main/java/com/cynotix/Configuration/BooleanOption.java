package com.cynotix.Configuration;

/**
 * An on/off option: it holds its default until the configuration sets it.
 */
public class BooleanOption extends Option
{
	private boolean
		mValue ;

	/**
	 * @param iName the option name
	 * @param iDescription what the option does
	 * @param iDefaultValue the value until one is set
	 */
	public BooleanOption( String iName, String iDescription, boolean iDefaultValue )
	{
		super( iName, iDescription ) ;
		mValue = iDefaultValue ;
	}

	public boolean getValue()
	{
		return mValue ;
	}

	public void setValue( boolean iValue )
	{
		mValue = iValue ;
	}
}
