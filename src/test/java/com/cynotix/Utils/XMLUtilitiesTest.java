/*
 * Checks XMLUtilities and XMLIterator on files written to a JUnit temporary folder. The tests
 * parse a document from a file URI and iterate the root's direct children by tag name. They also
 * apply an XSLT stylesheet from a reader to an output file, refuse to expand an external entity,
 * and get null for a file that does not exist.
 */
package com.cynotix.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class XMLUtilitiesTest {
	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	/**
	 * Writes iText as UTF-8 to a new file under the rule's folder. newFile fails if the name
	 * already exists, so each call needs a distinct name.
	 */
	private File write(String iName, String iText) throws Exception {
		File lFile = mFolder.newFile(iName);
		Files.write(lFile.toPath(), iText.getBytes("UTF-8"));
		return lFile;
	}

	@Test
	public void parsesIteratesAndTransforms() throws Exception {
		// The nested item with id x, the comment and the text nodes sit among or below the root's
		// children, so the iterator must pass over them.
		File lXml = write("data.xml", "<root> <item id='1'/><!-- note --><other><item id='x'/></other> text <item id='2'/></root>");
		File lXsl = write("ids.xsl", "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
				+ "<xsl:output method='text'/><xsl:template match='/'>"
				+ "<xsl:for-each select='root/item'><xsl:value-of select='@id'/>;</xsl:for-each>"
				+ "</xsl:template></xsl:stylesheet>");

		// Only the direct children with the tag are visited, in document order
		XMLIterator lIterator = new XMLIterator(XMLUtilities.getParsedDocument(lXml.toURI().toString()), "item");
		assertTrue(lIterator.hasNext());
		assertEquals("1", lIterator.nextElement().getAttribute("id"));
		assertEquals("2", lIterator.nextElement().getAttribute("id"));
		assertFalse(lIterator.hasNext());
		// Past the last match, next returns null rather than throwing.
		assertNull(lIterator.next());

		File lOut = new File(mFolder.getRoot(), "ids.txt");
		try (Reader lReader = new FileReader(lXml)) {
			XMLUtilities.process(XMLUtilities.createXslTransformer(lXsl.getPath()), lReader, lOut);
		}
		// The stylesheet writes each id of root/item followed by a semicolon, giving "1;2;". The
		// final newline is added by readFileAsString.
		assertEquals("1;2;\n", StringUtilities.readFileAsString(lOut.getPath()));
	}

	@Test
	public void externalEntitiesAreNotRead() throws Exception {
		File lSecret = write("secret.txt", "secret");
		// The DOCTYPE declares an external entity that points at a file holding "secret", and the
		// parsed text must not contain it.
		File lXml = write("entity.xml", "<!DOCTYPE root [<!ENTITY ext SYSTEM '" + lSecret.toURI() + "'>]><root>&ext;</root>");
		Element lRoot = XMLUtilities.getParsedDocument(lXml.toURI().toString());
		assertFalse(lRoot.getTextContent().contains("secret"));
		assertNull(XMLUtilities.getParsedDocument(new File(mFolder.getRoot(), "missing.xml").toURI().toString()));
	}
}
