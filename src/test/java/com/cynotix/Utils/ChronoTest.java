/*
 * Checks that a Chrono prints a start line and an elapsed-time report only while the boolean
 * profile option is on, by capturing standard output around one start and stop of a timer.
 */
package com.cynotix.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.cynotix.Configuration.BooleanOption;

public class ChronoTest {

	/**
	 * Routes System.out into a buffer and runs one timer. The finally block restores the stream
	 * and turns the option off, so later tests see neither change.
	 */
	private static String run(boolean iProfile) {
		BooleanOption lProfile = (BooleanOption) Chrono.getOptions()[0];
		PrintStream lOut = System.out;
		ByteArrayOutputStream lBuffer = new ByteArrayOutputStream();
		lProfile.setValue(iProfile);
		System.setOut(new PrintStream(lBuffer, true));
		try {
			new Chrono("job").stop();
		} finally {
			System.setOut(lOut);
			lProfile.setValue(false);
		}
		return lBuffer.toString();
	}

	@Test
	public void profileLogsStartAndElapsedTime() {
		String[] lLines = run(true).split("\\R");
		assertEquals(3, lLines.length);
		assertEquals("[Profile] Starting 'job'...", lLines[0]);
		assertEquals("[profile] Elapsed time for 'job': ", lLines[1]);
		assertTrue(lLines[2], lLines[2].matches("\\[profile\\] \\d.*"));
	}

	@Test
	public void noProfileLogsNothing() {
		assertEquals("", run(false));
	}
}
