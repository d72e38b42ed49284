package com.cynotix.JDMHelper.utils.datamining;

import java.io.File;
import java.net.URI;
import java.util.Date;
import java.util.List;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;

/**
 * Static helpers shared by the JDM implementations: URI reading, list to array copies and
 * bound checks.
 */
public final class Utils {

	private Utils()
	{
	}

	/**
	 * Reads the user name and the password from the user information of a URI, such as
	 * "scott:tiger" in "http://scott:tiger@host/".
	 * @param iURI the URI to read.
	 * @return {user name, password}. Without user information both are null; without ':' the
	 * whole user information is the user name and the password is null.
	 * @throws JDMException 1001 if iURI is null.
	 */
	public static String[] getUserPassword(URI iURI) throws JDMException
	{
		if (iURI == null)
		{
			throw new JDMException(1001, "The required argument iURI is null. Supply a non null value.");
		}
		String lUserInfo = iURI.getUserInfo();
		if (lUserInfo == null)
		{
			return new String[] {null, null};
		}
		// The password starts after the first ':', so it may itself contain ':'.
		int lSeparator = lUserInfo.indexOf(':');
		if (lSeparator < 0)
		{
			return new String[] {lUserInfo, null};
		}
		return new String[] {lUserInfo.substring(0, lSeparator), lUserInfo.substring(lSeparator + 1)};
	}

	/**
	 * Gives the local file of a "file" URI.
	 * @param iURI the URI, may be null.
	 * @return the file, or null when iURI is null or does not name a local file.
	 */
	public static File getFileFromURI(URI iURI)
	{
		if (iURI == null)
		{
			return null;
		}
		try
		{
			return new File(iURI);
		}
		catch (IllegalArgumentException e)
		{
			// Not an absolute "file" URI without authority, query or fragment.
			return null;
		}
	}

	/**
	 * Copies a list of String into an array of the same size and order.
	 */
	public static String[] getStringArray(List iList)
	{
		return (String[]) iList.toArray(new String[iList.size()]);
	}

	/**
	 * Copies a list of Date into an array of the same size and order.
	 */
	public static Date[] getDateArray(List iList)
	{
		return (Date[]) iList.toArray(new Date[iList.size()]);
	}

	/**
	 * Copies a list of object types into an array of the same size and order.
	 */
	public static NamedObject[] getObjectArray(List iList)
	{
		return (NamedObject[]) iList.toArray(new NamedObject[iList.size()]);
	}

	/**
	 * Tests whether iValue lies between iMin and iMax, bounds included.
	 */
	public static boolean isBetween(double iValue, double iMin, double iMax)
	{
		return (iValue >= iMin) && (iValue <= iMax);
	}
}
