package com.cynotix.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.Test;

public class DBMSConnectionTest {

	private static Vector values(Object... iAttributes) {
		Vector lValues = new Vector();
		for (int lIndex = 0; lIndex < iAttributes.length; lIndex += 2) {
			lValues.add(DBMSConnection.makeAttribute(iAttributes[lIndex], (String) iAttributes[lIndex + 1]));
		}
		return lValues;
	}

	@Test
	public void storesAndSelectsThroughBoundValues() throws Exception {
		DBMSConnection lConnection = new DBMSConnection("sa", "", "org.h2.Driver", "jdbc:h2:mem:dbms");
		assertTrue(lConnection.isConnected());
		lConnection.runStatement("CREATE TABLE ITEM (ID INT, LABEL VARCHAR(20), PRICE DOUBLE, BOUGHT DATE)", new Vector());
		String lInsert = "INSERT INTO ITEM VALUES (?, ?, ?, ?)";
		assertEquals(1, lConnection.runStatement(lInsert, values("1", "int", "pen", "String", "2.5", "String", "2020-01-05", "String")));
		assertEquals(1, lConnection.runStatement(lInsert, values("2", "int", "ink", "String", "4", "String", "2020-02-01", "String")));

		ResultSet lCount = lConnection.runQuery("SELECT COUNT(*) FROM ITEM");
		assertTrue(lCount.next());
		assertEquals(2, lCount.getInt(1));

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
	public void failuresGiveNullZeroOrFalse() {
		assertFalse(new DBMSConnection("sa", "", "no.such.Driver", "jdbc:h2:mem:none").isConnected());
		DBMSConnection lConnection = new DBMSConnection("sa", "", "org.h2.Driver", "jdbc:h2:mem:dbmsfail");
		assertNull(lConnection.runQuery("SELECT * FROM MISSING"));
		assertEquals(0, lConnection.runStatement("DELETE FROM MISSING WHERE ID = ?", values("1", "int")));
		assertNull(lConnection.runStatementSelect("SELECT ? FROM DUAL", values("x", "int")));
		lConnection.closeConnection();
	}
}
