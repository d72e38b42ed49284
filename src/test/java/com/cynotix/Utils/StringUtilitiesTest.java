/*
 * Checks StringUtilities' splitting and joining with empty and null fields, case-insensitive
 * option lookup in an argument array, and reading a file with its line endings turned into
 * newlines.
 */
package com.cynotix.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StringUtilitiesTest {
	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	@Test
	public void splitAndJoinKeepEmptyFields() {
		String[] lFields = StringUtilities.split("a,,b,", ',');
		assertArrayEquals(new String[] { "a", "", "b", "" }, lFields);
		assertEquals("a,,b,", StringUtilities.join(lFields, ','));
		// A null element is joined as an empty string between the separators.
		assertEquals("a; ; b", StringUtilities.join(new String[] { "a", null, "b" }, "; "));
		assertNull(StringUtilities.split(null, ','));
	}

	@Test
	public void getArgumentReturnsTheValueAfterItsOption() {
		String[] lArgs = { "-one", "1", "-Two", "2", "-last" };
		// "-two" finds "-Two", so the lookup ignores case. "-last" has no value after it and gives
		// null.
		assertEquals("2", StringUtilities.getArgument(lArgs, "-two"));
		assertNull(StringUtilities.getArgument(lArgs, "-last"));
	}

	@Test
	public void readFileAsStringEndsEachLineWithNewline() throws Exception {
		File lFile = mFolder.newFile("lines.txt");
		Files.write(lFile.toPath(), "first\r\nsecond".getBytes("UTF-8"));
		// The CRLF becomes \n, and the last line, which has no terminator in the file, still gets
		// one.
		assertEquals("first\nsecond\n", StringUtilities.readFileAsString(lFile.getPath()));
	}
}
