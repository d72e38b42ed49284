/*
 * Exercises DBMSConnection against in-memory H2 databases: a table, inserts and a select through
 * typed bound values, and plain queries. It also covers the null, zero or false results expected
 * when the driver, table or binding fails. A JDK proxy replaces the private mCon field to record
 * each prepared statement, so the tests can count them and check that each one was closed.
 */
package com.cynotix.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.Test;

public class DBMSConnectionTest {

	/**
	 * Turns alternating value and type-name arguments into the Vector of attributes the statement
	 * methods bind, so values("1", "int", "pen", "String") gives two attributes. The argument
	 * count must be even.
	 */
	private static Vector values(Object... iAttributes) {
		Vector lValues = new Vector();
		for (int lIndex = 0; lIndex < iAttributes.length; lIndex += 2) {
			lValues.add(DBMSConnection.makeAttribute(iAttributes[lIndex], (String) iAttributes[lIndex + 1]));
		}
		return lValues;
	}

	/**
	 * Puts a connection in front of iConnection's own that keeps each statement it prepares, and
	 * returns them.
	 */
	private static Vector recordStatements(DBMSConnection iConnection) throws Exception {
		final Vector lPrepared = new Vector();
		Field lField = DBMSConnection.class.getDeclaredField("mCon");
		lField.setAccessible(true);
		final Connection lReal = (Connection) lField.get(iConnection);
		// The handler forwards each call to the real connection and unwraps
		// InvocationTargetException, so the caller sees the original exception. Only the results
		// of prepareStatement are kept.
		lField.set(iConnection, Proxy.newProxyInstance(DBMSConnectionTest.class.getClassLoader(), new Class[] { Connection.class }, (iProxy, iMethod, iArgs) -> {
			try {
				Object lResult = iMethod.invoke(lReal, iArgs);
				if (iMethod.getName().equals("prepareStatement"))
					lPrepared.add(lResult);
				return lResult;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}));
		return lPrepared;
	}

	private static void assertAllClosed(Vector iStatements) throws Exception {
		for (Object lStatement : iStatements)
			assertTrue(((Statement) lStatement).isClosed());
	}

	@Test
	public void storesAndSelectsThroughBoundValues() throws Exception {
		DBMSConnection lConnection = new DBMSConnection("sa", "", "org.h2.Driver", "jdbc:h2:mem:dbms");
		assertTrue(lConnection.isConnected());
		Vector lPrepared = recordStatements(lConnection);
		lConnection.runStatement("CREATE TABLE ITEM (ID INT, LABEL VARCHAR(20), PRICE DOUBLE, BOUGHT DATE)", new Vector());
		String lInsert = "INSERT INTO ITEM VALUES (?, ?, ?, ?)";
		assertEquals(1, lConnection.runStatement(lInsert, values("1", "int", "pen", "String", "2.5", "String", "2020-01-05", "String")));
		assertEquals(1, lConnection.runStatement(lInsert, values("2", "int", "ink", "String", "4", "String", "2020-02-01", "String")));
		// Expects one prepared statement per runStatement call, the CREATE included, and all of
		// them closed afterwards.
		assertEquals(3, lPrepared.size());
		assertAllClosed(lPrepared);

		ResultSet lCount = lConnection.runQuery("SELECT COUNT(*) FROM ITEM");
		assertTrue(lCount.next());
		assertEquals(2, lCount.getInt(1));

		// Expects the binding to accept " 1 " with spaces as an int, the price as a double and a
		// Date at noon of the stored day, and still find only the 'pen' row.
		ResultSet lRows = lConnection.runStatementSelect(
				"SELECT LABEL FROM ITEM WHERE ID = ? AND LABEL = ? AND PRICE = ? AND BOUGHT = ?",
				values(" 1 ", "int", "pen", "String", "2.5", "double", new GregorianCalendar(2020, 0, 5, 12, 0).getTime(), "Date"));
		assertTrue(lRows.next());
		assertEquals("pen", lRows.getString(1));
		assertFalse(lRows.next());

		lConnection.closeConnection();
		assertTrue(lConnection.getConnection().isClosed());
	}

	@Test
	public void failuresGiveNullZeroOrFalse() throws Exception {
		// An unknown driver class gives an unconnected object rather than an exception.
		assertFalse(new DBMSConnection("sa", "", "no.such.Driver", "jdbc:h2:mem:none").isConnected());
		DBMSConnection lConnection = new DBMSConnection("sa", "", "org.h2.Driver", "jdbc:h2:mem:dbmsfail");
		Vector lPrepared = recordStatements(lConnection);
		assertNull(lConnection.runQuery("SELECT * FROM MISSING"));
		assertEquals(0, lConnection.runStatement("DELETE FROM MISSING WHERE ID = ?", values("1", "int")));
		assertNull(lConnection.runStatementSelect("SELECT ? FROM DUAL", values("x", "int")));
		// Across the three failing calls only one statement is expected to be prepared, and it
		// must be closed even though its execution failed.
		assertEquals(1, lPrepared.size());
		assertAllClosed(lPrepared);
		lConnection.closeConnection();
	}
}
