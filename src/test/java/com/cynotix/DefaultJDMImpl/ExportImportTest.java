package com.cynotix.DefaultJDMImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynotix.DefaultJDMImpl.javax.datamining.base.BuildSettings;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationSettingsFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.task.ExportTask;
import com.cynotix.DefaultJDMImpl.javax.datamining.task.ExportTaskFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.task.ImportTask;
import com.cynotix.DefaultJDMImpl.javax.datamining.task.ImportTaskFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.supervised.SupervisedSettings;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestMetrics;
import com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationTestTaskFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.task.ImportSummary;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.datamining.ExecutionState;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExportImportTest {

	private static final String[] NAMES = {"adult", "classModelSettings", "classModel", "classTest", "classMetrics"};
	private static final NamedObject[] TYPES = {NamedObject.physicalDataSet, NamedObject.buildSettings, NamedObject.model, NamedObject.task, NamedObject.testMetrics};
	private static final String[] DESCRIPTIONS = {"adultData", "targetClass", "builtModel", "testOfModel", "modelMetrics"};

	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	/**
	 * Saves a data set, classification settings, the model they build, a test task and the metrics
	 * it computes, describes each, and exports them all through the connection to a new file.
	 */
	private File export() throws Exception {
		Connection lConnection = TestSupport.connect();
		TestSupport.saveDataSet(lConnection, "adult", mFolder.getRoot());
		SupervisedSettings lSettings = (SupervisedSettings) ((ClassificationSettingsFactoryImpl) lConnection.getFactory("supervised.classification.ClassificationSettings")).create();
		lSettings.setTargetAttributeName("class");
		TestSupport.build(lConnection, lSettings, "adult", "classModel");
		MiningObject lTest = (MiningObject) ((ClassificationTestTaskFactoryImpl) lConnection.getFactory("supervised.classification.ClassificationTestTask")).create("adult", "classModel", "classMetrics");
		lConnection.saveObject("classTest", lTest, true);
		lConnection.execute("classTest");
		ExportTask lExport = (ExportTask) ((ExportTaskFactoryImpl) lConnection.getFactory("task.ExportTask")).create();
		for (int lIndex = 0; lIndex < NAMES.length; lIndex++) {
			lConnection.setDescription(NAMES[lIndex], TYPES[lIndex], DESCRIPTIONS[lIndex]);
			lExport.addObjectName(NAMES[lIndex], TYPES[lIndex]);
		}
		File lFile = mFolder.newFile("objects.txt");
		lExport.setURI(lFile.toURI().toString());
		lConnection.saveObject("export", lExport, true);
		assertEquals(ExecutionState.success, lConnection.execute("export").getLatestStatus().getState());
		return lFile;
	}

	// Whether this process holds the file open, as Linux lists its handles under /proc/self/fd.
	private static boolean isOpen(File iFile) throws Exception {
		File[] lHandles = new File("/proc/self/fd").listFiles();
		for (int lIndex = 0; lHandles != null && lIndex < lHandles.length; lIndex++) {
			if (lHandles[lIndex].getCanonicalFile().equals(iFile.getCanonicalFile()))
				return true;
		}
		return false;
	}

	@Test
	public void exportWritesOneLinePerNamedObject() throws Exception {
		File lFile = export();
		Map<String, String> lLines = new HashMap<String, String>();
		for (String lLine : Files.readAllLines(lFile.toPath()))
			lLines.put(lLine.substring(0, lLine.indexOf(" ")), lLine);
		assertEquals(new HashSet<String>(Arrays.asList(NAMES)), lLines.keySet());
		String[] lTypeWords = {"PhysicalDataSet", "ClassificationSettings", "ClassificationModel", "ClassificationTestTask", "ClassificationTestMetrics"};
		String[] lEnds = {" URI " + lFile.getParentFile().toURI() + "adult.csv ", " MiningFunction classification class ",
				" MiningFunction classification ", " TypeTask ClassificationTestTask ", " ModelName classModel TestDataName adult "};
		for (int lIndex = 0; lIndex < NAMES.length; lIndex++) {
			String lLine = lLines.get(NAMES[lIndex]);
			assertTrue(lLine, lLine.startsWith(NAMES[lIndex] + " " + DESCRIPTIONS[lIndex] + " Type " + lTypeWords[lIndex] + " CreationDate "));
			assertTrue(lLine, lLine.endsWith(lEnds[lIndex]));
		}
	}

	@Test
	public void importBringsEachObjectBackAndSummarisesThem() throws Exception {
		File lFile = export();
		// an old date in the file, so that the import time cannot match it
		Files.write(lFile.toPath(), new String(Files.readAllBytes(lFile.toPath())).replaceAll("CreationDate \\d+ ", "CreationDate 1000 ").getBytes());
		String lURI = lFile.toURI().toString();
		Connection lConnection = TestSupport.connect();
		ImportTask lImport = (ImportTask) ((ImportTaskFactoryImpl) lConnection.getFactory("task.ImportTask")).create(lURI, true);
		lImport.useOriginalCreationDates(true);
		lImport.setObjectNamesMap(Collections.singletonMap("classModelSettings", "importedSettings"));
		lConnection.saveObject("import", lImport, true);
		assertEquals(ExecutionState.success, lConnection.execute("import").getLatestStatus().getState());
		assertFalse(isOpen(lFile));
		for (int lIndex = 0; lIndex < NAMES.length; lIndex++) {
			String lName = lIndex == 1 ? "importedSettings" : NAMES[lIndex];
			MiningObject lObject = (MiningObject) lConnection.retrieveObject(lName, TYPES[lIndex]);
			assertEquals(lName, lObject.getName());
			assertEquals(DESCRIPTIONS[lIndex], lObject.getDescription());
			assertEquals(1000, lObject.getCreationDate().getTime());
		}
		assertFalse(lConnection.doesObjectExist("classModelSettings", NamedObject.buildSettings));
		assertEquals(MiningFunction.classification, ((BuildSettings) lConnection.retrieveObject("importedSettings", NamedObject.buildSettings)).getMiningFunction());
		TestMetrics lMetrics = (TestMetrics) lConnection.retrieveObject("classMetrics", NamedObject.testMetrics);
		assertEquals("classModel", lMetrics.getModelName());
		assertEquals("adult", lMetrics.getTestDataName());

		// create(uri, true) fills the summary before the task runs
		ImportSummary lSummary = (ImportSummary) lImport.getSummary();
		assertEquals(new HashSet<String>(Arrays.asList(NAMES)), new HashSet<String>(Arrays.asList(lSummary.getObjectNames())));
		assertEquals(new HashSet<String>(Arrays.asList(DESCRIPTIONS)), new HashSet<String>(Arrays.asList(lSummary.getObjectDescriptions())));
		for (int lIndex = 0; lIndex < NAMES.length; lIndex++)
			assertEquals(TYPES[Arrays.asList(NAMES).indexOf(lSummary.getObjectNames()[lIndex])], lSummary.getObjectTypes()[lIndex]);
	}
}
