package com.cynotix.DefaultJDMImpl;

import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSetFactoryImpl;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.ConnectionFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.task.BuildTaskFactoryImpl;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.datamining.ExecutionHandle;
import javax.datamining.JDMException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * What the job tests share: a connection from the default factory, a small data file, a saved
 * data set and a model built by a BuildTask that the connection runs.
 */
public final class TestSupport {

	private TestSupport() {
	}

	public static Connection connect() throws JDMException {
		return (Connection) new ConnectionFactoryImpl().getConnection();
	}

	/**
	 * A new document's root element, for the persistence contexts to write into.
	 */
	public static Element newRoot() throws Exception {
		Document lDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		return (Element) lDocument.appendChild(lDocument.createElement("Repository"));
	}

	/**
	 * Writes a small data file and gives its file: URI. The engine checks that the file opens and
	 * gives every data set its fixed attribute layout.
	 */
	public static String writeDataFile(File iFolder, String iFileName) throws IOException {
		File lFile = new File(iFolder, iFileName);
		try (FileWriter lWriter = new FileWriter(lFile)) {
			lWriter.write("39,State-gov,77516,Bachelors,13,Never-married,Adm-clerical,Not-in-family,White,Male,2174,0,40,United-States,0\n");
			lWriter.write("50,Self-emp-not-inc,83311,Bachelors,13,Married-civ-spouse,Exec-managerial,Husband,White,Male,0,0,13,United-States,1\n");
		}
		return lFile.toURI().toString();
	}

	/**
	 * Saves under iName a physical data set made by the connection's factory on a new data file.
	 */
	public static com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSet saveDataSet(Connection iConnection, String iName, File iFolder) throws Exception {
		PhysicalDataSetFactoryImpl lFactory = (PhysicalDataSetFactoryImpl) iConnection.getFactory("data.PhysicalDataSet");
		com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSet lDataSet =
			(com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSet) lFactory.create(writeDataFile(iFolder, iName + ".csv"), true);
		iConnection.saveObject(iName, lDataSet, false);
		return lDataSet;
	}

	/**
	 * Saves the settings, then a BuildTask on them, and runs it by name through the connection.
	 */
	public static ExecutionHandle build(Connection iConnection, MiningObject iSettings, String iDataName, String iModelName) throws JDMException {
		iConnection.saveObject(iModelName + "Settings", iSettings, true);
		BuildTaskFactoryImpl lFactory = (BuildTaskFactoryImpl) iConnection.getFactory("task.BuildTask");
		MiningObject lTask = (MiningObject) lFactory.create(iDataName, iModelName + "Settings", iModelName);
		iConnection.saveObject(iModelName + "Build", lTask, true);
		return iConnection.execute(iModelName + "Build");
	}
}
