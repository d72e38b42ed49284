package com.cynotix.DefaultJDMImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.cynotix.DefaultJDMImpl.javax.datamining.data.LogicalAttributeFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.LogicalDataFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalAttributeFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataRecordFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSet;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSetFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.TaxonomyFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationSettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.base.Model;
import com.cynotix.JDMHelper.javax.datamining.clustering.SimilarityMatrixFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.data.CategorySet;
import com.cynotix.JDMHelper.javax.datamining.data.CategorySetFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.data.PhysicalDataRecord;
import com.cynotix.JDMHelper.javax.datamining.data.TaxonomyTable;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationSettings;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.CostMatrix;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.CostMatrixFactoryImpl;

import java.io.File;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import com.cynotix.JDMHelper.javax.datamining.clustering.SimilarityMatrix;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.AttributeType;
import javax.datamining.data.CategoryProperty;
import javax.datamining.data.PhysicalAttributeRole;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataTest {

	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	@Test
	public void physicalDataSetFromFileIsSavedAndRetrieved() throws Exception {
		Connection lConnection = TestSupport.connect();
		PhysicalDataSetFactoryImpl lFactory = (PhysicalDataSetFactoryImpl) lConnection.getFactory("data.PhysicalDataSet");
		PhysicalDataSet lDataSet = (PhysicalDataSet) lFactory.create(TestSupport.writeDataFile(mFolder.getRoot(), "adult.csv"), true);
		assertEquals(16, lDataSet.getAttributeCount());
		assertEquals(AttributeDataType.stringType, lDataSet.getAttribute("sex").getDataType());
		PhysicalAttributeFactoryImpl lAttributeFactory = (PhysicalAttributeFactoryImpl) lConnection.getFactory("data.PhysicalAttribute");
		javax.datamining.data.PhysicalAttribute lAttribute = lAttributeFactory.create("id", AttributeDataType.integerType, PhysicalAttributeRole.data);
		assertEquals(PhysicalAttributeRole.data, ((com.cynotix.JDMHelper.javax.datamining.data.PhysicalAttribute) lAttribute).getRole());
		lConnection.saveObject("adult", lDataSet, false);
		assertSame(lDataSet, lConnection.retrieveObject("adult", NamedObject.physicalDataSet));
		try {
			lFactory.create(new File(mFolder.getRoot(), "missing.csv").toURI().toString(), true);
			fail();
		} catch (JDMException e) {
			assertEquals(1010, e.getErrorCode());
		}
	}

	@Test
	public void recordsHoldTheValuesSet() throws Exception {
		Connection lConnection = TestSupport.connect();
		TestSupport.saveDataSet(lConnection, "adult", mFolder.getRoot());
		ClassificationSettings lSettings = (ClassificationSettings) ((ClassificationSettingsFactoryImpl) lConnection.getFactory("supervised.classification.ClassificationSettings")).create();
		lSettings.setTargetAttributeName("class");
		TestSupport.build(lConnection, (MiningObject) lSettings, "adult", "model");
		Model lModel = (Model) lConnection.retrieveObject("model", NamedObject.model);
		PhysicalDataRecordFactoryImpl lFactory = (PhysicalDataRecordFactoryImpl) lConnection.getFactory("data.PhysicalDataRecord");
		PhysicalDataRecord lRecord = (PhysicalDataRecord) lFactory.create(lModel.getSignature());
		assertNull(lRecord.getValue("age"));
		lRecord.setValue("age", new Double(39));
		assertEquals(new Double(39), lRecord.getValue("age"));
		PhysicalDataRecord lEmpty = (PhysicalDataRecord) lFactory.create();
		lEmpty.setValue("sex", "Male");
		assertEquals("Male", lEmpty.getValue("sex"));
	}

	@Test
	public void logicalDataAndTaxonomyAreSavedAndRetrieved() throws Exception {
		Connection lConnection = TestSupport.connect();
		PhysicalDataSet lDataSet = TestSupport.saveDataSet(lConnection, "adult", mFolder.getRoot());
		LogicalData lLogicalData = (LogicalData) ((LogicalDataFactoryImpl) lConnection.getFactory("data.LogicalData")).create(lDataSet);
		assertEquals(16, lLogicalData.getAttributes().size());
		assertEquals(AttributeType.ordinal, lLogicalData.getAttribute("education-num").getAttributeType());
		LogicalAttributeFactoryImpl lAttributeFactory = (LogicalAttributeFactoryImpl) lConnection.getFactory("data.LogicalAttribute");
		lLogicalData.addAttribute(lAttributeFactory.create("score", AttributeType.numerical));
		lConnection.saveObject("logical", lLogicalData, false);
		assertEquals(AttributeType.numerical, ((LogicalData) lConnection.retrieveObject("logical", NamedObject.logicalData)).getAttribute("score").getAttributeType());
		TaxonomyTable lTable = (TaxonomyTable) ((TaxonomyFactoryImpl) lConnection.getFactory("data.Taxonomy")).createTable("adult");
		lConnection.saveObject("animals", lTable, false);
		TaxonomyTable lRetrieved = (TaxonomyTable) lConnection.retrieveObject("animals", NamedObject.taxonomy);
		assertEquals("adult", lRetrieved.getPhysicalDataName());
		try {
			// The default tree already holds human under ape.
			lRetrieved.getTaxonomy().addChild("ape", "human");
			fail();
		} catch (JDMException e) {
			assertEquals(1015, e.getErrorCode());
		}
	}

	@Test
	public void matricesOnACategorySetHoldTheValuesSet() throws Exception {
		Connection lConnection = TestSupport.connect();
		CategorySet lCategories = (CategorySet) ((CategorySetFactoryImpl) lConnection.getFactory("data.CategorySet")).create(AttributeDataType.stringType);
		lCategories.addCategory("yes", CategoryProperty.valid);
		lCategories.addCategory("no", CategoryProperty.valid);
		CostMatrix lCost = (CostMatrix) ((CostMatrixFactoryImpl) lConnection.getFactory("supervised.classification.CostMatrix")).create(lCategories);
		lCost.setValue("yes", "no", 5d);
		assertEquals(new Double(5d), lCost.getValue("yes", "no"));
		assertEquals(new Double(0d), lCost.getValue("no", "yes"));
		lConnection.saveObject("cost", lCost, false);
		assertSame(lCost, lConnection.retrieveObject("cost", NamedObject.costMatrix));
		SimilarityMatrix lSimilarity = (SimilarityMatrix) ((SimilarityMatrixFactoryImpl) lConnection.getFactory("clustering.SimilarityMatrix")).create(lCategories);
		lSimilarity.setSimilarityValue("yes", "no", 0.3d);
		assertEquals(new Double(0.3d), lSimilarity.getValue("no", "yes"));
		assertEquals(new Double(1d), lSimilarity.getValue("yes", "yes"));
		assertEquals(new Double(1d), lSimilarity.getValue("sex", new String("sex")));
	}

	@Test
	public void categoryRulesRejectDuplicatesAndUnknownCategories() throws Exception {
		Connection lConnection = TestSupport.connect();
		CategorySet lCategories = (CategorySet) ((CategorySetFactoryImpl) lConnection.getFactory("data.CategorySet")).create(AttributeDataType.stringType);
		lCategories.addCategory("yes", null);
		try {
			lCategories.addCategory("yes", CategoryProperty.valid);
			fail();
		} catch (JDMException e) {
			assertEquals(1015, e.getErrorCode());
		}
		CostMatrix lCost = (CostMatrix) ((CostMatrixFactoryImpl) lConnection.getFactory("supervised.classification.CostMatrix")).create(lCategories);
		try {
			lCost.getValue("yes", "maybe");
			fail();
		} catch (JDMException e) {
			assertEquals(1002, e.getErrorCode());
		}
	}

	@Test
	public void dataSetUriRules() throws Exception {
		PhysicalDataSetFactoryImpl lFactory = (PhysicalDataSetFactoryImpl) TestSupport.connect().getFactory("data.PhysicalDataSet");
		String[] lURIs = {null, "file:bad name.csv"};
		int[] lCodes = {1001, 1017};
		for (int lIndex = 0; lIndex < lURIs.length; lIndex++) {
			try {
				lFactory.create(lURIs[lIndex], true);
				fail(lURIs[lIndex]);
			} catch (JDMException e) {
				assertEquals(lCodes[lIndex], e.getErrorCode());
			}
		}
		// Only file: URIs are opened; another scheme still gets the fixed layout.
		assertEquals(16, ((PhysicalDataSet) lFactory.create("http://nowhere.invalid/adult.csv", true)).getAttributeCount());
	}
}
