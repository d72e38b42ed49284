package com.cynotix.Log;

/**
 * Writes informational messages, each with its category, to the standard output.
 */
public class Log
{
	/**
	 * @param iCategory the category of the message, such as "profile"
	 * @param iMessage the message
	 */
	public static void info( String iCategory, String iMessage )
	{
		System.out.println( "[" + iCategory + "] " + iMessage ) ;
	}
}
