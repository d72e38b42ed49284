/*
 * Checks DateUtilities' ISO date handling: formatting and parsing with a space or a T separator, a
 * bare date read as noon, and comparisons across those forms. It also covers parse errors,
 * concurrent parsing from several threads, and stringToCalendar's day-month-year reading with its
 * null and current-time results.
 */
package com.cynotix.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.Test;

public class DateUtilitiesTest {

	@Test
	public void isoDateTimesKeepTheAfternoon() throws Exception {
		Date lDate = new GregorianCalendar(2020, 0, 5, 15, 30, 45).getTime();
		String lText = DateUtilities.getISODateTimeFormat().format(lDate);
		assertEquals("2020-01-05 15:30:45", lText);
		assertEquals(lDate, DateUtilities.isoStringToDate(lText));
		assertEquals(lDate, DateUtilities.isoStringToDate(DateUtilities.getISODateTimeFormatT().format(lDate)));
		// A date alone is read as noon of that day
		assertEquals(new GregorianCalendar(2020, 0, 5, 12, 0).getTime(), DateUtilities.isoStringToDate("2020-01-05"));
		// Compares equal because the bare date is read as 12:00, the same instant as the T form.
		assertEquals(0, DateUtilities.compareISODate("2020-01-05", "2020-01-05T12:00:00"));
		assertTrue(DateUtilities.compareISODate("2020-01-05 13:00:00", "2020-01-05 01:00:00") > 0);
	}

	@Test
	public void threadsParseIsoDatesAtTheSameTime() throws Exception {
		final Vector lWrong = new Vector();
		Thread[] lThreads = new Thread[8];
		for (int lThread = 0; lThread < lThreads.length; lThread++) {
			final int lDay = lThread + 1;
			lThreads[lThread] = new Thread() {
				public void run() {
					Date lExpected = new GregorianCalendar(2020, 0, lDay, 10 + lDay, lDay).getTime();
					for (int lCount = 0; lCount < 2000; lCount++) {
						try {
							if (!lExpected.equals(DateUtilities.isoStringToDate("2020-01-0" + lDay + " " + (10 + lDay) + ":0" + lDay + ":00")))
								lWrong.add("day " + lDay);
						} catch (Exception e) {
							lWrong.add(e.toString());
						}
					}
				}
			};
			lThreads[lThread].start();
		}
		for (int lThread = 0; lThread < lThreads.length; lThread++)
			lThreads[lThread].join();
		assertEquals("[]", lWrong.toString());
	}

	@Test(expected = ParseException.class)
	public void unreadableIsoDateThrows() throws Exception {
		DateUtilities.isoStringToDate("05/01/2020");
	}

	@Test
	public void stringToCalendarReadsTwentyFourHours() {
		Calendar lCalendar = DateUtilities.stringToCalendar("05 Jan 2020 12:30:00");
		assertEquals(new GregorianCalendar(2020, 0, 5, 12, 30).getTime(), lCalendar.getTime());
		assertNull(DateUtilities.stringToCalendar("yesterday"));
		long lNow = System.currentTimeMillis();
		// A blank string gives a calendar no earlier than the moment just before the call, that
		// is, the current time.
		assertTrue(DateUtilities.stringToCalendar(" ").getTimeInMillis() >= lNow);
	}
}
