/*
 * Runs the default engine's TestCapabilities over the DefaultJDMImpl package and compares sample
 * entries with the answers the factories give when asked directly. It then writes the HTML report
 * into a temporary folder and checks its lines. Keys are the asked arguments joined by spaces,
 * sometimes preceded by the factory's class name, and the values are Booleans.
 */
package com.cynotix.JDMHelper.utils.datamining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynotix.DefaultJDMImpl.javax.datamining.association.AssociationSettingsFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.task.BuildTaskFactoryImpl;
import com.cynotix.Utils.StringUtilities;

import java.io.File;
import java.util.Hashtable;

import javax.datamining.MiningAlgorithm;
import javax.datamining.MiningFunction;
import javax.datamining.association.AssociationCapability;
import javax.datamining.task.BuildTaskCapability;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The capabilities report of the default engine, as its program collects and writes it.
 */
public class TestCapabilitiesTest {

	@Rule
	public TemporaryFolder mFolder = new TemporaryFolder();

	@Test
	public void reportAsksEachFactoryAndWritesOneLinePerCapability() throws Exception {
		com.cynotix.DefaultJDMImpl.utils.datamining.TestCapabilities lReport = new com.cynotix.DefaultJDMImpl.utils.datamining.TestCapabilities();
		Hashtable lCapabilities = lReport.getSupportCapabilitiesPackage("com.cynotix.DefaultJDMImpl");

		// The keys naming the factory class exist only when the factory loaded and was asked.
		String lAssociationFactory = AssociationSettingsFactoryImpl.class.getName();
		// Each factory is made with a null connection and asked the same question. Comparing
		// through Boolean.valueOf checks that the report agrees, whatever the answer is.
		assertEquals(Boolean.valueOf(new AssociationSettingsFactoryImpl(null).supportsCapability(AssociationCapability.supplementaryAttributes)),
				lCapabilities.get(lAssociationFactory + " AssociationCapability supplementaryAttributes"));
		assertEquals(Boolean.valueOf(new AssociationSettingsFactoryImpl(null).supportsCapability(MiningAlgorithm.decisionTree, AssociationCapability.automatedDataPreparation)),
				lCapabilities.get("MiningAlgorithm decisionTree AssociationCapability automatedDataPreparation"));
		assertEquals(Boolean.valueOf(new BuildTaskFactoryImpl(null).supportsCapability(MiningFunction.regression, MiningAlgorithm.svmRegression, BuildTaskCapability.dataMapping)),
				lCapabilities.get("MiningFunction regression MiningAlgorithm svmRegression BuildTaskCapability dataMapping"));

		File lFile = new File(mFolder.getRoot(), "report.html");
		lReport.setReportName(lFile.getPath());
		lReport.createFile(lCapabilities);
		String lHtml = StringUtilities.readFileAsString(lFile.getPath());
		// The split keeps trailing empty pieces because of -1. The report therefore holds one more
		// <BR> than it has entries.
		assertEquals(lCapabilities.size(), lHtml.split("<BR>", -1).length - 2);
		// An entry prints its key and then a space, with an unsupported answer shown as false in
		// red.
		assertTrue(lHtml.contains("<BR>MiningFunction regression MiningAlgorithm svmRegression BuildTaskCapability dataMapping <font color= red>false</font>"));
	}
}
