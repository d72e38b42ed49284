package com.cynotix.Utils;

import com.cynotix.Configuration.BooleanOption;
import com.cynotix.Configuration.Option;
import com.cynotix.Log.Log;

/**
 * This class is intended to calculate the time spent to realize a task
 */
public class Chrono
{
	/**
	 * Option
	 */
	private static final BooleanOption
		PROFILE = new BooleanOption( "profile", "activate profiling information", false ) ;

	/**
	 * Start and end times, in milliseconds
	 */
	private long
		mStart = 0L ;
	private long
		mEnd = 0L ;

	/**
	 * Chrono name
	 */
	private String
		mTaskName ;

	/**
	 * Number of milliseconds in a second
	 */
	private static final long
		MS_PER_SECONDS = 1000L ;

	/**
	 * Number of milliseconds in a minute
	 */
	private static final long
		MS_PER_MINUTE = 60L * 1000L ;

	/**
	 * Number of milliseconds in a hour
	 */
	private static final long
		MS_PER_HOUR = 60L * 60L * 1000L ;

	/**
	 * Number of milliseconds in a day
	 */
	private static final long
		MS_PER_DAY = 24L * 60L * 60L * 1000L ;

	/**
	 * Obtain options of this service
	 * @return the option (PROFILE)
	 */
	public static Option[] getOptions()
	{
		// A new array is built on each call, so callers cannot change the shared option list
		// through the returned array.
		return new Option[]
		{
			PROFILE
		} ;
	}

	/**
	 * The constructor
	 * @param iTaskName the name of task
	 */
	public Chrono( String iTaskName )
	{
		// Timing starts at construction, so a Chrono is running as soon as it exists.
		start( iTaskName ) ;
	}

	/**
	 * The public method called by the constructor to start the chronometer
	 * @param iTaskName the name of the task
	 */
	public void start( String iTaskName )
	{
		mTaskName = iTaskName ;
		// Wall-clock milliseconds, so elapsed times have the resolution of
		// System.currentTimeMillis().
		mStart = System.currentTimeMillis() ;

		/* Report solution only if profile is active */
		if( PROFILE.getValue() )
		{
			Log.info( "Profile", "Starting '" + mTaskName + "'..." ) ;
		}
	}

	/**
	 * Stop the chronometer
	 */
	public void stop()
	{
		mEnd = System.currentTimeMillis() ;

		/* Report solution only if profile is active */
		if( PROFILE.getValue() )
		{
			report() ;
		}
	}

	/**
	 * Provide a chronometer report
	 */
	public void report()
	{
		// The PROFILE check is repeated here so that calling report() directly also logs nothing
		// while profiling is off.
		if( PROFILE.getValue() )
		{
			Log.info( "profile", "Elapsed time for '" + mTaskName + "': " ) ;
			Log.info( "profile", getElapsedString() ) ;
		}		
	}


	/**
	 * Obtain a time string about the time spent
	 * @return the String containing the result
	 */
	private String getElapsedString()
	{
		String
			lResult = new String() ;
		// Assumes stop() has set mEnd after the last start().
		long
			lElapsed = mEnd - mStart ;
	
		/* Special case */
		if( lElapsed == 0 )
		{
			return "0 ms" ;
		}
	
		/* Days provided 24h */
		if( lElapsed >= MS_PER_DAY )
		{
			long
				lDays = lElapsed / MS_PER_DAY ;

			lResult = lResult + lDays + " days " ;
			lElapsed -= lDays * MS_PER_DAY ;
		}

		/* Hours useful up to 24h */
		if( lElapsed >= MS_PER_HOUR )
		{
			long
				lHours = lElapsed / MS_PER_HOUR ;

			lResult = lResult + lHours + " hours " ;
			lElapsed -= lHours * MS_PER_HOUR ;
		}

		/* Minutes useful up to 1h */
		if( lElapsed >= MS_PER_MINUTE )
		{
			long
				lMinutes = lElapsed / MS_PER_MINUTE ;

			lResult = lResult + lMinutes + " mins " ;
			lElapsed -= lMinutes * MS_PER_MINUTE ;
		}

		/* Seconds useful up to 1m */
		if( lElapsed >= MS_PER_SECONDS )
		{
			long
				lSeconds = lElapsed / MS_PER_SECONDS ;

			lResult = lResult + lSeconds +  " secs " ;
			lElapsed -= lSeconds * MS_PER_SECONDS ;
		}

		/* Milliseconds up to 1s */
		if( lElapsed > 0 )
		{
			lResult = lResult + lElapsed + " ms" ;
		}
		
		return lResult ;
	}
}
