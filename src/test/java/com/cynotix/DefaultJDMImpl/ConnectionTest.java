package com.cynotix.DefaultJDMImpl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cynotix.DefaultJDMImpl.javax.datamining.association.AssociationSettingsFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.ConnectionFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettings;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.task.BuildTaskFactoryImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;
import javax.datamining.association.AssociationCapability;
import javax.datamining.resource.ConnectionSpec;
import javax.datamining.resource.PersistenceOption;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConnectionTest {
	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	private static RegressionSettings regressionSettings(Connection iConnection) throws JDMException {
		RegressionSettings lSettings = (RegressionSettings) ((RegressionSettingsFactoryImpl) iConnection.getFactory("supervised.regression.RegressionSettings")).create();
		lSettings.setTargetAttributeName("age");
		return lSettings;
	}

	private static void assertCode(int iCode, JDMException iException) {
		assertEquals(iCode, iException.getErrorCode());
	}

	@Test
	public void specFromUriCarriesUserAndPasswordAndConnects() throws Exception {
		ConnectionFactoryImpl lFactory = new ConnectionFactoryImpl("file://user:secret@localhost/data");
		ConnectionSpec lSpec = lFactory.getConnectionSpec();
		assertEquals("user", lSpec.getName());
		assertEquals("secret", lSpec.getPassword());
		Connection lConnection = (Connection) lFactory.getConnection(lSpec);
		assertNotNull(lConnection.getMetaData());
		assertTrue(lConnection.getFactory("resource.Connection") instanceof ConnectionFactoryImpl);
	}

	@Test
	public void copiedConnectionSharesRepositoryAndLoadedModels() throws Exception {
		ConnectionFactoryImpl lFactory = new ConnectionFactoryImpl();
		Connection lConnection = (Connection) lFactory.getConnection();
		TestSupport.saveDataSet(lConnection, "data", mFolder.getRoot());
		TestSupport.build(lConnection, regressionSettings(lConnection), "data", "model");
		Connection lCopy = (Connection) lFactory.getConnection(lConnection);
		lCopy.requestModelLoad("model");
		assertArrayEquals(new String[] {"model"}, lConnection.getLoadedModels());
		lConnection.close();
		try {
			lConnection.getMetaData();
			fail();
		} catch (JDMException e) {
			assertCode(1031, e);
		}
	}

	@Test
	public void metadataAndCapabilities() throws Exception {
		Connection lConnection = TestSupport.connect();
		assertNotNull(lConnection.getMetaData());
		assertTrue(Arrays.asList(lConnection.getSupportedFunctions()).contains(MiningFunction.regression));
		assertArrayEquals(new MiningAlgorithm[] {MiningAlgorithm.kMeans}, lConnection.getSupportedAlgorithms(MiningFunction.clustering));
		assertTrue(lConnection.supportsCapability(MiningFunction.clustering, MiningAlgorithm.kMeans, null));
		assertFalse(lConnection.supportsCapability(MiningFunction.clustering, MiningAlgorithm.naiveBayes, null));
		assertTrue(lConnection.supportsCapability(NamedObject.model, PersistenceOption.transientObject));
		assertEquals(9, lConnection.getNamedObjects(PersistenceOption.transientObject).length);
		assertEquals(0, lConnection.getMaxNameLength());
		assertEquals(0, lConnection.getMaxDescriptionLength());
		// no algorithm falls through to the capability alone
		assertFalse(((AssociationSettingsFactoryImpl) lConnection.getFactory("association.AssociationSettings")).supportsCapability(null, AssociationCapability.supplementaryAttributes));
		lConnection.setLocale(Locale.FRANCE);
		assertEquals(Locale.FRANCE, lConnection.getLocale());
	}

	@Test
	public void maxNameLengthCountsModelsWhenRecomputed() throws Exception {
		Connection lConnection = TestSupport.connect();
		TestSupport.saveDataSet(lConnection, "d", mFolder.getRoot());
		lConnection.saveObject("s", regressionSettings(lConnection), false);
		BuildTaskFactoryImpl lFactory = (BuildTaskFactoryImpl) lConnection.getFactory("task.BuildTask");
		lConnection.saveObject("t", (MiningObject) lFactory.create("d", "s", "aLongModelName"), false);
		lConnection.execute("t");
		// Removing the longest saved name makes the connection scan the repositories again.
		lConnection.removeObject("d", NamedObject.physicalDataSet);
		assertEquals("aLongModelName".length(), lConnection.getMaxNameLength());
	}

	@Test
	public void saveRenameRemoveAndList() throws Exception {
		Connection lConnection = TestSupport.connect();
		assertTrue(lConnection.isEmpty());
		MiningObject lFirst = TestSupport.saveDataSet(lConnection, "first", mFolder.getRoot());
		TestSupport.saveDataSet(lConnection, "second", mFolder.getRoot());
		assertEquals(new HashSet(Arrays.asList("first", "second")), new HashSet(lConnection.getObjectNames(NamedObject.physicalDataSet)));
		lConnection.renameObject("first", "renamed", NamedObject.physicalDataSet);
		assertEquals(new HashSet(Arrays.asList("renamed", "second")), new HashSet(lConnection.getObjectNames(NamedObject.physicalDataSet)));
		assertSame(lFirst, lConnection.retrieveObject("javax.datamining.data.PhysicalDataSet:renamed"));
		assertEquals("renamed", lFirst.getName());
		lConnection.removeObject("second", NamedObject.physicalDataSet);
		assertEquals(Arrays.asList("renamed"), lConnection.getObjectNames(NamedObject.physicalDataSet));
		try {
			lConnection.retrieveObject("second", NamedObject.physicalDataSet);
			fail();
		} catch (JDMException e) {
			assertCode(1028, e);
		}
	}

	@Test
	public void saveReplaceDescribeAndDates() throws Exception {
		Connection lConnection = TestSupport.connect();
		MiningObject lData = TestSupport.saveDataSet(lConnection, "data", mFolder.getRoot());
		try {
			lConnection.saveObject("data", lData, false);
			fail();
		} catch (JDMException e) {
			assertCode(1027, e);
		}
		lConnection.saveObject("data", lData, true);
		// A null upper bound is no limit, so an object saved in the same millisecond is listed.
		assertEquals(1, lConnection.retrieveObjects(null, null, NamedObject.physicalDataSet).size());
		assertTrue(lConnection.retrieveObjects(lConnection.getCreationDate("data", NamedObject.physicalDataSet), null, NamedObject.physicalDataSet).isEmpty());
		assertEquals(0, lConnection.getMaxDescriptionLength());
		lConnection.setDescription("data", NamedObject.physicalDataSet, "adult sample");
		assertEquals(12, lConnection.getMaxDescriptionLength());
		assertEquals("adult sample", lConnection.getDescription("data", NamedObject.physicalDataSet));
		assertTrue(lConnection.doesObjectExist("data", NamedObject.physicalDataSet));
	}

	@Test
	public void findLoadAndUnloadModels() throws Exception {
		Connection lConnection = TestSupport.connect();
		TestSupport.saveDataSet(lConnection, "data", mFolder.getRoot());
		TestSupport.build(lConnection, regressionSettings(lConnection), "data", "model");
		Collection lModels = lConnection.retrieveModelObjects(MiningFunction.regression, null, null, null);
		assertEquals(1, lModels.size());
		assertSame(lConnection.retrieveObject("model", NamedObject.model), lModels.iterator().next());
		assertTrue(lConnection.retrieveModelObjects(MiningFunction.clustering, null, null, null).isEmpty());
		// a null function places no constraint
		assertEquals(new ArrayList(lModels), new ArrayList(lConnection.retrieveModelObjects(null, null, null, null)));
		lConnection.requestModelLoad("model");
		assertArrayEquals(new String[] {"model"}, lConnection.getLoadedModels());
		lConnection.requestModelUnload("model");
		assertEquals(0, lConnection.getLoadedModels().length);
		try {
			lConnection.requestModelUnload("model");
			fail();
		} catch (JDMException e) {
			assertCode(1028, e);
		}
	}
}
