/*
 * Reads and writes persistent values as attributes of one DOM element, mElement. The load methods
 * turn attribute text into typed values, and the save methods turn values into attribute text,
 * with null written as an empty string. Branches, sub-elements and collection savers append child
 * elements to the same document. doGetObjectPlace and doesObjectExists search the current element
 * and its following siblings for a matching name attribute. doPutHeader moves mElement down to a
 * new child, so later saves, and the subtree that closeDestination writes to the repository file,
 * both start from that child.
 */
package com.cynotix.Persistence;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Date;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PersistentContextXML implements PersistentContext {
	/**
	 * Target of every read and write; it is replaced only by doPutHeader.
	 */
	private Element mElement;
	private final static String REPOSITORY_PATH = "./PersistenceRepository.xml";

	public PersistentContextXML(Element iElement) {
		if (iElement == null) {
			throw new java.lang.IllegalArgumentException("The document object can't be null");
		}
		mElement = iElement;
	}

	public String[] listObjetcs() {
		return null;
	}

	public void doCloseDestination() {

	}

	/**
	 * Appends a child named after the object's class and makes it current, so the attributes
	 * written by the object's own save land on that child; a second call nests one level deeper.
	 */
	public void doPutHeader(TopLevelPersistent iObject, String iName) {
		Document lDocument = mElement.getOwnerDocument();
		Element lElement = lDocument.createElement(iObject.getClassName());
		mElement = (Element) mElement.appendChild(lElement);
	}

	public void doPutFooter(TopLevelPersistent iObject, String iName) {
	}

	public String load(String iKey) {
		return mElement.getAttribute(iKey);
	}

	public Integer loadInteger(String iKey) {
		String lValue = mElement.getAttribute(iKey);

		// DOM getAttribute returns an empty string for a missing attribute, so a missing value and
		// an empty one both give null; "12" gives 12, and "12.5" fails parsing and gives null.
		if (lValue.equals("")) {
			return null;
		}
		try {
			return new Integer(lValue);
		} catch (NumberFormatException e) {
			return null;
		}

	}

	public Double loadDouble(String iKey) {
		String lValue = mElement.getAttribute(iKey);

		// As with integers, a missing or empty attribute gives null; "1e3" parses to 1000.0, while
		// "abc" gives null.
		if (lValue.equals("")) {
			return null;
		}
		try {
			return new Double(lValue);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public Date loadDate(String iKey) {

		return null;
	}

	public LoadingContext createBranch(String iBranchName) {
		// Always appends a new empty child element rather than looking up an existing one with
		// that name.
		Element lElement = createElement(iBranchName);
		lElement = (Element) mElement.appendChild(lElement);

		return new PersistentContextXML(lElement);
	}

	private Element createElement(String iName) {
		return mElement.getOwnerDocument().createElement(iName);
	}

	private void addAttribute(String iName, String iValue) {
		// Storing null as an empty string lets loadInteger, loadDouble and loadBoolean read it
		// back as null, but load returns it as an empty string.
		if (iValue == null) {
			mElement.setAttribute(iName, "");
		} else {
			mElement.setAttribute(iName, iValue);
		}
	}

	public void save(String iKey, String iValue) {
		addAttribute(iKey, iValue);
	}

	public void save(String iKey, Integer iValue) {
		if (iValue == null) {
			save(iKey, "");
			return;
		}
		// For example, Integer 7 is stored as "7".
		save(iKey, String.valueOf(iValue.intValue()));
	}

	public void save(String iKey, Double iValue) {
		if (iValue == null) {
			save(iKey, "");
			return;
		}
		save(iKey, String.valueOf(iValue.doubleValue()));
	}

	public void save(String iKey, Date iValue) {
		if (iValue == null) {
			save(iKey, "");
		}

	}

	public Element getElement() {
		return mElement;
	}

	public String doGetClassName() {
		return getElementName();
	}

	public void save(String iKey, Boolean iValue) {
		if (iValue == null) {
			save(iKey, "");
			return;
		}
		save(iKey, String.valueOf(iValue.booleanValue()));

	}

	/**
	 * Unlike doPutHeader, this leaves the current element unchanged, and the returned context
	 * writes to the new child.
	 */
	public SavingContext createSubElement(String iName) {
		Document lDocument = mElement.getOwnerDocument();
		Element lElement = lDocument.createElement(iName);
		mElement.appendChild(lElement);
		return new PersistentContextXML(lElement);
	}

	public void closeDestination() {
		writeXmlToFile();
	}

	private void writeXmlToFile() {

		PrintWriter lOut = null;
		try {
			File lFile = new File(REPOSITORY_PATH);
			Element lElement = getElement();
			DOMSource lDomSource = new DOMSource(lElement);
			// Writes UTF-8 to a fixed path relative to the working directory, overwriting any
			// earlier file, and serializes only the current element's subtree.
			lOut = new PrintWriter(new BufferedWriter(new OutputStreamWriter(new FileOutputStream(lFile), "UTF-8")));
			StreamResult lStreamResult = new StreamResult(lOut);
			TransformerFactory lTransfFact = TransformerFactory.newInstance();
			Transformer lTransformer = lTransfFact.newTransformer();
			lTransformer.transform(lDomSource, lStreamResult);
		} catch (Exception e) {
			// Any failure is printed and swallowed, so callers get no signal; the writer is still
			// closed in finally.
			e.printStackTrace();

		} finally {
			if (lOut != null) {
				lOut.close();
			}
		}
	}

	public VectorSaver createVectorSaver(String iCollectionName, String iCollectionObjects, String iKeyName) {
		// Collection items are appended as children of the current element.
		return new VectorSaverXML(mElement, iCollectionName, iCollectionObjects, iKeyName);
	}

	public String getElementName() {
		return mElement.getNodeName();
	}

	public Boolean loadBoolean(String iKey) {
		String lBoolean = load(iKey);
		if (lBoolean.equals("")) {
			return null;
		}
		// Boolean parsing is true only for "true" in any case; any other non-empty text, such as
		// "yes", gives false rather than null.
		return new Boolean(lBoolean);
	}

	public boolean isElementPresent(String iElementAttribute, String iElementValue) {

		// getAttribute never returns null, so lAttVal becomes null only when the sibling elements
		// run out; an empty iElementValue matches an element that lacks the attribute.
		String lAttVal = mElement.getAttribute(iElementAttribute);
		Element lElement = mElement;
		while (lAttVal != null && !lAttVal.equals(iElementValue)) {
			lElement = getNextElement(lElement);
			if (lElement == null) {
				lAttVal = null;
			} else {
				lAttVal = lElement.getAttribute(iElementAttribute);
			}
		}
		if (lAttVal != null) {
			return true;
		}
		return false;

	}

	public LoadingContext doGetObjectPlace(String iObjectName) {
		Element lElement = mElement;
		// Searches the current element and its following sibling elements for one whose name
		// attribute matches.
		while (lElement != null && !lElement.getAttribute("name").equals(iObjectName)) {
			lElement = getNextElement(lElement);
		}
		// A match found here becomes a new context rooted at that element, which
		// PersistentManager.load then reads the class name from.
		if (lElement == null || !lElement.getAttribute("name").equals(iObjectName)) {
			return null;
		}
		return new PersistentContextXML(lElement);
	}

	public void doOpenDestination(String iClassName, String iObjectName) {

	}

	public String getClassName() {
		return mElement.getNodeName();
	}

	public VectorLoader getVectorLoader(String iCollectionObjectsName) {
		// The loader starts from the current element and looks for the item tag there or among its
		// descendants.
		return new VectorLoaderXML(mElement, iCollectionObjectsName);
	}

	public boolean doesObjectExists(String iObjectName) {
		Element lElement = mElement;
		// Same sibling scan as doGetObjectPlace, but it reports only whether a match exists.
		while (lElement != null && !lElement.getAttribute("name").equals(iObjectName)) {
			lElement = getNextElement(lElement);
		}
		if (lElement == null) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the next sibling of iNode that is an element, skipping text such as the whitespace
	 * of an indented file, or null when there is none.
	 */
	static Element getNextElement(Node iNode) {
		Node lNode = iNode.getNextSibling();
		while (lNode != null && !(lNode instanceof Element)) {
			lNode = lNode.getNextSibling();
		}
		return (Element) lNode;
	}

}
