package com.cynotix.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This class is an utility class for date parsing + conversion
 */
public final class DateUtilities
{
    /** Lazily created shared formats */
    private static SimpleDateFormat kISODateTimeFormat = null;
    /**
     * Each getter creates its format on first use and returns the same instance afterwards, so all
     * callers share one SimpleDateFormat.
     */
    private static SimpleDateFormat kISODateTimeFormatT = null;
    private static SimpleDateFormat kISODateFormat = null;

    private DateUtilities()
    {
        /* Utility class */
    }

    public static SimpleDateFormat getISODateTimeFormat()
    {
        if (kISODateTimeFormat == null)
        {
            kISODateTimeFormat = new SimpleDateFormat("yyyy'-'MM'-'dd' 'HH':'mm':'ss");
        }
        return kISODateTimeFormat;
    }

    public static SimpleDateFormat getISODateTimeFormatT()
    {
        if (kISODateTimeFormatT == null)
        {
            kISODateTimeFormatT = new SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss");
        }
        return kISODateTimeFormatT;
    }

    public static SimpleDateFormat getISODateFormat()
    {
        if (kISODateFormat == null)
        {
            kISODateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        return kISODateFormat;
    }

    /**
     * Returns the most appropriate of the ISO date format methods.
     * getISODateTimeFormat(), getISODateTimeFormatT(), and getISODateFormat() 
     * will be tried until one of them parses the input string.
     * @throws ParseException if <code>iDate</code> cannot be parsed in one of the formats
     */
    private static SimpleDateFormat getBestFormat(String iDate) throws ParseException
    {
        // The order matters: parse(String) accepts trailing text, so "2020-01-05 10:00:00" would
        // also match the date-only pattern. Trying that pattern last keeps the time part.
        try
        {
            getISODateTimeFormat().parse(iDate);
            return getISODateTimeFormat();
        }
        catch (ParseException e)
        {
            try
            {
                getISODateTimeFormatT().parse(iDate);
                return getISODateTimeFormatT();
            }
            catch (ParseException lException)
            {
                try
                {
                    getISODateFormat().parse(iDate);
                    return getISODateFormat();
                }
                catch (ParseException lException2)
                {
                    // Only the date-only pattern's exception reaches the caller.
                    throw lException2;
                }
            }
        }
    }

    
    /**
     * Convert a String, following the "dd MMM yyyy HH:mm:ss" format, in a Calendar
     * @param iDate the String to parse
     * @return the Calendar object in which is found the Date
     */    
    public static Calendar stringToCalendar(String iDate)
    {
    	// Locale.US makes month abbreviations such as "Jan" parse whatever the default locale is.
    	SimpleDateFormat lDf = new SimpleDateFormat(  "dd MMM yyyy HH:mm:ss", Locale.US ) ;
    	String lDateValue = iDate ;
    	Calendar lCalendar = Calendar.getInstance() ;
    	 
    	// Null or blank input returns a Calendar set to the current time; an unparsable string
    	// returns null.
    	if( lDateValue != null && ! lDateValue.trim().equals( "" ) )
    	{
    		Date lDate = null ;
    		
    		try
    		{
    			lDate = lDf.parse( lDateValue ) ;
    		}
    		catch( ParseException e )
    		{
    			System.out.println( "DateUtilities.ParseException" ) ;
    			return null ;
    		}
    		catch( NullPointerException e )
    		{
    			System.out.println( "DateUtilities.NullPointerException" ) ;
    			return null ;
    		}

    		if( iDate.length() > 0 )
    		{
    			lCalendar.setTime( lDate ) ;
    		}
    	}
    	
    	return lCalendar ;
    }


    
    /**
     * Use the best ISO format (getISODateTimeFormat(), getISODateTimeFormatT(), or getISODateFormat()) 
     * to parse the string <code>iDate</code> as a Date. The formats are shared, so one thread
     * parses at a time.
     * @throws ParseException if <code>iDate</code> cannot be parsed in one of the formats
     */
    public static synchronized Date isoStringToDate(String iDate)
        throws ParseException
    {
        // Figure out the best ISO date format
        SimpleDateFormat lFormat = getBestFormat(iDate);
        
        Date lDate = null;

        // If the string is just a date (without time), then move
        // it from midnight to noon, to prevent time zone adjustments
        // that would push the date (or DST effect), back to the previous day

        if (lFormat == getISODateFormat())
        {
            // parse the string as a date (midnight)
            lDate = lFormat.parse(iDate);
            // move it to noon 
            lDate.setHours(12);
            return lDate;
        }
        else
        {
            return lFormat.parse(iDate);
        }
    }

    /**
     * Compare two dates, both dates should be in either 
     * YYYY-MM-DD, YYYY-MM-DD hh:mm:ss or YYYY-MM-DDThh:mm:ss format else a
     * ParseException will be thrown. 
     * @param iDateA first date
     * @param iDateB seconde date
     * @return <0 if iDateA < iDateB
     * @return ==0 if iDateA == iDateB
     * @return >0 if iDateA > iDateB
     * @throws ParseException
     */
    public static int compareISODate(String iDateA, String iDateB)
        throws ParseException
    {
        // Both strings go through isoStringToDate, so a date-only value is compared as noon of
        // that day.
        Date lDateA = isoStringToDate(iDateA);
        Date lDateB = isoStringToDate(iDateB);

        return lDateA.compareTo(lDateB);

    }
}
