package com.cynotix.Utils;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Vector;

/**
 * Holds one JDBC Connection opened in the constructor. Errors are printed to standard output
 * rather than thrown, so callers must check for null, 0 or false results.
 */
public class DBMSConnection
{
	/** A connexion with the database */
	private Connection
		mCon ;
	/** The status of the connection */
	private boolean
		mConnected ;

	private String
		mNameConnection ;
	private String
		mPasswordConnection ;
	private String
		mDbUrl ;
	private String
		mDbDriver ;

	private SimpleDateFormat
		mDateFormat = new SimpleDateFormat( "yyyy-MM-dd" ) ;

	/**
	 * Utility to create the mandatory couple data / type
	 * @param iData The value to keep
	 * @param iType The type to convert to
	 */
	public static HashMap makeAttribute( Object iData, String iType )
	{
		// The "data" and "type" keys are the ones read by runStatement and runStatementSelect. The
		// type names they recognise are "String" and "int", plus "double" and "Date" for selects.
		HashMap
			lValue = new HashMap() ;

		lValue.put( "data", iData ) ;
		lValue.put( "type", iType ) ;

		return lValue ;
	}

	/**
	 * The constructor
	 * Provide a DB connection in argument
	 * @param iLoginName Connection parameter
	 * @param iPassword Connection parameter
	 * @param iDriver Connection parameter
	 * @param iDbUrl Connection parameter
	 */
	public DBMSConnection( String iLoginName, String iPassword, String iDriver, String iDbUrl )
	{
		mDbDriver = iDriver ;
		mDbUrl = iDbUrl ;

		mNameConnection = iLoginName ;
		mPasswordConnection = iPassword ;

		// Only the constructor records the connection result; later calls to createConnection() do
		// not update mConnected.
		mConnected = createConnection() ;
	}

	/**
	 * Execute a simple statement
	 * @param iSqlQuery The simple statement
	 */
	public ResultSet runQuery( String iSqlQuery )
	{
		ResultSet
			lRs ;

		// Returns null when the query throws SQLException.
		try
		{
			Statement
				lStatement = mCon.createStatement() ;

			lRs = lStatement.executeQuery( iSqlQuery ) ;
			return lRs ;
		}
		catch( SQLException e )
		{
			System.out.println( "DBMSConnection.runQuery.SQLException " + e.getMessage() ) ;
			return null ;
		}
	}

	/**
	 * Execute a statemen with variablesd like :
	 *  update.setString( 1, "some text" );
	 *  update.setInt( 2, 454223165 );
	 * @param iSqlQuery The statement string
	 * @param iValues The arry of values (coded in a Vector, but that colud be an array)
	 */
	public int runStatement( String iSqlQuery, Vector iValues )
	{
		int
			lReturn = 0 ;
		PreparedStatement
			lPStatement = null ;

		try
		{
			lPStatement = mCon.prepareStatement( iSqlQuery ) ;
			lPStatement.clearParameters() ;
			// JDBC parameter indexes are 1-based, so element j binds to placeholder j + 1. Entries
			// whose type is neither "String" nor "int" leave their placeholder unbound.
			for( int j = 0; j < iValues.size(); j++ )
			{
				HashMap
					lVectValue = (HashMap)iValues.get( j ) ;
				// Both "data" and "type" must be non-null Strings here. An "int" value is parsed
				// without trimming.
				String
					lValue = new String( (String)lVectValue.get( "data" ) ),
					lType = new String( (String)lVectValue.get( "type" ) ) ;

				if( lType.equals( "String" ) )
				{
					lPStatement.setString( j + 1, lValue ) ;
				}
				else if( lType.equals( "int" ) )
				{
					lPStatement.setInt( j + 1, Integer.parseInt( lValue ) ) ;
				}
			}

			// Returns the update count. It is also 0 when a SQLException was caught.
			lReturn = lPStatement.executeUpdate() ;
		}
		catch( SQLException e )
		{
			System.out.println( "DBMSConnection.runStatement.SQLException " + e.getMessage() ) ;
		}
		finally
		{
			closeStatement( lPStatement ) ;
		}

		return lReturn ;
	}

	/**
	 * Execute a select statement with variablesd like :
	 *  select( 1, "some text" );
	 *  select( 2, 454223165 );
	 * The values are bound to the query in place of each "?"
	 * @param iSqlQuery The statement string
	 * @param iValues The arry of values (coded in a Vector, but that colud be an array)
	 */
	public ResultSet runStatementSelect( String iSqlQuery, Vector iValues )
	{
		ResultSet
			lRes = null ;
		PreparedStatement
			lPStatement = null ;

		try
		{
			System.out.println( "DBMSConnection.runStatementSelect NEW() -> start => " + iSqlQuery ) ;

			lPStatement = mCon.prepareStatement( iSqlQuery ) ;
			lPStatement.clearParameters() ;
			// j is already the 1-based placeholder index, so the vector is read at j - 1.
			for( int j = 1; j <= iValues.size(); j++ )
			{
				HashMap
					lVectValue = (HashMap)iValues.get( j - 1 ) ;
				String
					lType = new String( (String)lVectValue.get( "type" ) ) ;

				if( lType.equals( "String" ) )
				{
					lPStatement.setString( j, (String)lVectValue.get( "data" ) ) ;
				}
				else if( lType.equals( "int" ) )
				{
					// Trimming lets values such as " 42 " parse. runStatementSelectOLD does not
					// trim.
					lPStatement.setInt( j, Integer.parseInt( ((String)lVectValue.get( "data" )).trim() ) ) ;
				}
				else if( lType.equals( "double" ) )
				{
					lPStatement.setDouble( j, Double.parseDouble( ((String)lVectValue.get( "data" )).trim() ) ) ;
				}
				else if( lType.equals( "Date" ) )
				{
					// A "Date" entry must hold a java.util.Date, which is converted through its
					// millisecond value.
					Date
						lSqlDat = new Date( ((java.util.Date)lVectValue.get( "data" )).getTime() ) ;

					lPStatement.setDate( j, lSqlDat ) ;
				}
			}

			/* Run the query */
			lRes = lPStatement.executeQuery() ;
		}
		catch( SQLException e )
		{
			System.out.println( "DBMSConnection.runQuery.SQLException " + e.getMessage() ) ;
		}
		catch( NumberFormatException e )
		{
			System.out.println( "DBMSConnection.runStatementSelect.NumberFormatException " + e.getMessage() ) ;
		}
		catch( NullPointerException e )
		{
			System.out.println( "DBMSConnection.runStatementSelect.NullPointerException " + e.getMessage() ) ;
		}
		catch( ClassCastException e )
		{
			System.out.println( "DBMSConnection.runStatementSelect.ClassCastException " + e.getMessage() ) ;
		}
		catch( ArrayIndexOutOfBoundsException e )
		{
			System.out.println( "DBMSConnection.runStatementSelect.ArrayIndexOutOfBoundsException" + e.getMessage() ) ;
		}

		// Null whenever any of the caught exceptions occurred, including a malformed number or a
		// missing entry. The statement is then closed; a result set keeps it open.
		if( lRes == null )
		{
			closeStatement( lPStatement ) ;
		}
		return lRes ;
	}

	/**
	 * Execute a select statement with variablesd like :
	 *  select( 1, "some text" );
	 *  select( 2, 454223165 );
	 * @param iSqlQuery The statement string
	 * @param iValues The arry of values (coded in a Vector, but that colud be an array)
	 */
	public ResultSet runStatementSelectOLD( String iSqlQuery, Vector iValues )
	{
		ResultSet
			lRes = null ;
		PreparedStatement
			lPStatement = null ;

		try
		{
			lPStatement = mCon.prepareStatement( iSqlQuery ) ;
			lPStatement.clearParameters() ;
			for( int j = 1; j <= iValues.size(); j++ )
			{
				HashMap
					lVectValue = (HashMap)iValues.get( j - 1 ) ;
				String
					lType = new String( (String)lVectValue.get( "type" ) ) ;

				if( lType.equals( "String" ) )
				{
					lPStatement.setString( j, (String)lVectValue.get( "data" ) ) ;
				}
				else if( lType.equals( "int" ) )
				{
					lPStatement.setInt( j, Integer.parseInt( (String)lVectValue.get( "data" ) ) ) ;
				}
				else if( lType.equals( "double" ) )
				{
					lPStatement.setDouble( j, Double.parseDouble( (String)lVectValue.get( "data" ) ) ) ;
				}
				else if( lType.equals( "Date" ) )
				{
					Date
						lSqlDat = new Date( ((java.util.Date)lVectValue.get( "data" )).getTime() ) ;

					lPStatement.setDate( j, lSqlDat ) ;
				}
			}

			lRes = lPStatement.executeQuery() ;
		}
		catch( SQLException e )
		{
			// The message is skipped when the driver reports that the statement produced no result
			// set; null is still returned.
			if( ! "No ResultSet was produced".equals( e.getMessage() ) )
			{
				System.out.println( "DBMSConnection.runStatementSelect.SQLException " + e.getMessage() ) ;
			}
		}
		catch( ClassCastException e )
		{
			System.out.println( "DBMSConnection.runStatementSelect.ClassCastException " + e.getMessage() ) ;
		}
		catch( ArrayIndexOutOfBoundsException e )
		{
			System.out.println( "DBMSConnection.runStatementSelect.ArrayIndexOutOfBoundsException" + e.getMessage() ) ;
		}

		if( lRes == null )
		{
			closeStatement( lPStatement ) ;
		}
		return lRes ;
	}

	/**
	 * Close a statement, if one was prepared
	 * @param iStatement The statement, or null
	 */
	private static void closeStatement( Statement iStatement )
	{
		try
		{
			if( iStatement != null )
			{
				iStatement.close() ;
			}
		}
		catch( SQLException e )
		{
			System.out.println( "DBMSConnection.closeStatement.SQLException " + e.getMessage() ) ;
		}
	}

	/**
	 * Create the connection with the database
	 * mNameConnection - Connection parameters
	 * mPasswordConnection - Connection parameters
	 */
	public boolean createConnection()
	{
		try
		{
			// Loading the driver class lets it register with DriverManager before the connection
			// is requested.
			Class.forName( mDbDriver ) ;
			mCon = DriverManager.getConnection( mDbUrl, mNameConnection, mPasswordConnection ) ;

			return true ;
		}
		catch( SQLException e )
		{
			System.out.println( "DBMSConnection.doCreateConnection.SQLException : \n\t" + e.getMessage() ) ;
		}
		catch( ClassNotFoundException e )
		{
			System.out.println( "DBMSConnection.doCreateConnection.ClassNotFoundException :\n\t" + e.getMessage() ) ;
		}
		// On failure mCon keeps its previous value, which is null on the first attempt.
		return false ;
	}

	/**
	 * Close the DB conection
	 */
	public void closeConnection()
	{
		// If no connection was ever opened, mCon is null and the resulting NullPointerException is
		// caught and printed.
		try
		{
			mCon.close() ;
		}
		catch( SQLException e )
		{
			System.out.println( "DBMSConnection.doCloseConnection.SQLException : \n\t" + e.getMessage() ) ;
		}
		catch( NullPointerException lException )
		{
			System.out.println( "DBMSConnection.closeConnection.NullPointerException :\n\t" + lException.getMessage() ) ;
		}
	}

	/**
	 * return the Connection object
	 */
	public Connection getConnection()
	{
		return mCon ;
	}

	/**
	 * return the status of the connection
	 */
	public boolean isConnected()
	{
		return mConnected ;
	}
}
