/*
 * Saves each registered kind of settings through a PersistentManager into XML and loads it back,
 * checking that its name and the values set survive. saveAndLoad calls closeDestination, which
 * writes PersistenceRepository.xml in the working folder, and then parses that file. setUp keeps
 * any file already there and tearDown puts it back or deletes the new one, so the folder ends as
 * it began. The manager's PersistentFactory and the settings factories share the connection opened
 * in setUp.
 */
package com.cynotix.Persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cynotix.DefaultJDMImpl.TestSupport;
import com.cynotix.DefaultJDMImpl.javax.datamining.attributeimportance.AttributeimportanceSettings;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.utils.datamining.PersistentFactory;
import com.cynotix.JDMHelper.javax.datamining.association.AssociationSettings;
import com.cynotix.JDMHelper.javax.datamining.association.AssociationSettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.attributeimportance.AttributeImportanceSettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringSettings;
import com.cynotix.JDMHelper.javax.datamining.clustering.ClusteringSettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationSettings;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationSettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettings;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettingsFactoryImpl;
import com.cynotix.Utils.XMLUtilities;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;

import javax.datamining.clustering.AggregationFunction;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class PersistenceTest {

	/** Where closeDestination writes, relative to the working folder. */
	private static final File REPOSITORY = new File("PersistenceRepository.xml");

	/** A file already there before the test, put back after it. */
	private byte[] mKept;

	private Connection mConnection;
	private PersistentManager mManager;

	@Before
	public void setUp() throws Exception {
		// The file is read before any test writes it, so tearDown can restore its exact bytes.
		mKept = REPOSITORY.exists() ? Files.readAllBytes(REPOSITORY.toPath()) : null;
		mConnection = TestSupport.connect();
		mManager = new PersistentManager(new PersistentFactory(mConnection));
	}

	@After
	public void tearDown() throws Exception {
		// A kept file is written back unchanged; otherwise the file this test produced is removed.
		if (mKept != null)
			Files.write(REPOSITORY.toPath(), mKept);
		else
			REPOSITORY.delete();
	}

	/**
	 * Saves the settings under iName, writes them with closeDestination and loads them back from the
	 * parsed file.
	 */
	private Object saveAndLoad(TopLevelPersistent iSettings, String iName) throws Exception {
		PersistentContextXML lContext = new PersistentContextXML(TestSupport.newRoot());
		mManager.save(iSettings, lContext, iName, true);
		// closeDestination must come before the parse, because it writes the file the load reads.
		lContext.closeDestination();
		return mManager.load(new PersistentContextXML(XMLUtilities.getParsedDocument(REPOSITORY.toURI().toString())), iName);
	}

	@Test
	public void everyRegisteredSettingsComesBackFromTheFile() throws Exception {
		ClassificationSettings lClassification = (ClassificationSettings) ((ClassificationSettingsFactoryImpl) mConnection.getFactory("supervised.classification.ClassificationSettings")).create();
		lClassification.setDescription("bySex");
		lClassification.setTargetAttributeName("sex");
		lClassification.setCostMatrixName("costs");
		lClassification.usePriors(false);
		// The loaded object replaces the local one, so each later assertion reads only what came
		// back from the file.
		lClassification = (ClassificationSettings) saveAndLoad(lClassification, "classSettings");
		// The name was never set; it comes from the name the object was saved under.
		assertEquals("classSettings", lClassification.getName());
		assertEquals("bySex", lClassification.getDescription());
		assertEquals("sex", lClassification.getTargetAttributeName());
		assertEquals("costs", lClassification.getCostMatrixName());
		assertFalse(lClassification.getUsePriors());

		RegressionSettings lRegression = (RegressionSettings) ((RegressionSettingsFactoryImpl) mConnection.getFactory("supervised.regression.RegressionSettings")).create();
		lRegression.setTargetAttributeName("age");
		lRegression = (RegressionSettings) saveAndLoad(lRegression, "regSettings");
		assertEquals("regSettings", lRegression.getName());
		assertEquals("age", lRegression.getTargetAttributeName());

		ClusteringSettings lClustering = (ClusteringSettings) ((ClusteringSettingsFactoryImpl) mConnection.getFactory("clustering.ClusteringSettings")).create();
		lClustering.setMaxNumberOfClusters(3);
		lClustering.setMaxClusterCaseCount(500);
		lClustering.setMinClusterCaseCount(20);
		lClustering.setMaxLevels(4);
		lClustering = (ClusteringSettings) saveAndLoad(lClustering, "clustSettings");
		assertEquals("clustSettings", lClustering.getName());
		assertEquals(3, lClustering.getMaxNumberOfClusters());
		assertEquals(500, lClustering.getMaxClusterCaseCount());
		assertEquals(20, lClustering.getMinClusterCaseCount());
		assertEquals(4, lClustering.getMaxLevels());
		// The aggregation function was never set and comes back as systemDetermined.
		assertEquals(AggregationFunction.systemDetermined, lClustering.getAggregationFunction());

		AssociationSettings lAssociation = (AssociationSettings) ((AssociationSettingsFactoryImpl) mConnection.getFactory("association.AssociationSettings")).create();
		lAssociation.setMaxNumberOfRules(7);
		lAssociation.setMaxRuleLength(3);
		lAssociation.setMaxRuleComponentLength(2, true);
		lAssociation.setMinSupport(0.25);
		lAssociation.setMinConfidence(0.75);
		lAssociation = (AssociationSettings) saveAndLoad(lAssociation, "assocSettings");
		assertEquals("assocSettings", lAssociation.getName());
		assertEquals(7, lAssociation.getMaxNumberOfRules());
		assertEquals(3, lAssociation.getMaxRuleLength());
		assertEquals(2, lAssociation.getMaxRuleComponentLength(true));
		// A delta of 0.0 requires the support and confidence to come back exactly.
		assertEquals(0.25, lAssociation.getMinSupport().doubleValue(), 0.0);
		assertEquals(0.75, lAssociation.getMinConfidence().doubleValue(), 0.0);

		// The helper factory here creates the engine's AttributeimportanceSettings, as the cast
		// shows.
		AttributeimportanceSettings lImportance = (AttributeimportanceSettings) ((AttributeImportanceSettingsFactoryImpl) mConnection.getFactory("attributeimportance.AttributeImportanceSettings")).create();
		lImportance.setMaxAttributeCount(5);
		lImportance.setTargetAttributeName("age");
		lImportance = (AttributeimportanceSettings) saveAndLoad(lImportance, "aiSettings");
		assertEquals("aiSettings", lImportance.getName());
		assertEquals(5, lImportance.getMaxAttributeCount());
		assertEquals("age", lImportance.getTargetAttributeName());
	}

	@Test
	public void eachObjectOfADocumentLoadsAsItsOwnClass() throws Exception {
		Element lRoot = TestSupport.newRoot();
		// Both saves write under the same root, and both objects are then found under the root's
		// first child.
		mManager.save((TopLevelPersistent) ((ClassificationSettingsFactoryImpl) mConnection.getFactory("supervised.classification.ClassificationSettings")).create(), new PersistentContextXML(lRoot), "first", true);
		mManager.save((TopLevelPersistent) ((RegressionSettingsFactoryImpl) mConnection.getFactory("supervised.regression.RegressionSettings")).create(), new PersistentContextXML(lRoot), "second", true);
		PersistentContextXML lContext = new PersistentContextXML((Element) lRoot.getFirstChild());
		assertTrue(mManager.load(lContext, "first") instanceof ClassificationSettings);
		assertTrue(mManager.load(lContext, "second") instanceof RegressionSettings);
		// An unknown name gives null rather than an exception.
		assertNull(mManager.load(lContext, "third"));

		// The same document indented, as a tool writes it: whitespace stands between the elements.
		VectorSaver lItems = new PersistentContextXML(lRoot).createVectorSaver("items", "item", "key");
		// The vector saver adds an items list with two item entries, so the indented copy also
		// holds a list to walk.
		lItems.addItem("a");
		lItems.addItem("b");
		StringWriter lText = new StringWriter();
		Transformer lTransformer = TransformerFactory.newInstance().newTransformer();
		// Indenting puts whitespace text nodes between the elements, and the contexts must step
		// over them.
		lTransformer.setOutputProperty(OutputKeys.INDENT, "yes");
		lTransformer.transform(new DOMSource(lRoot), new StreamResult(lText));
		Element lIndented = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(lText.toString()))).getDocumentElement();
		// getElementsByTagName("*") returns elements only, so item(0) skips the whitespace that
		// getFirstChild would give.
		lContext = new PersistentContextXML((Element) lIndented.getElementsByTagName("*").item(0));
		assertTrue(mManager.load(lContext, "second") instanceof RegressionSettings);
		assertTrue(lContext.isElementPresent("name", "second"));
		assertFalse(lContext.isElementPresent("name", "third"));
		// The loader steps through the item elements: two items, the second with key b, and then
		// false at the end.
		VectorLoader lLoader = new PersistentContextXML(lIndented).getVectorLoader("item");
		assertTrue(lLoader.nextItem());
		assertTrue(lLoader.nextItem());
		assertEquals("b", lLoader.getAttributeValue("key"));
		assertFalse(lLoader.nextItem());
	}
}
