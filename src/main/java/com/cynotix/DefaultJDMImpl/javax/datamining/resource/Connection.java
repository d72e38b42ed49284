/*
 * Default JDM connection that provides persistence, describes which mining functions and
 * algorithms it supports, and fetches stored models. Persistence combines a PersistentManager
 * built over a PersistentFactory with an XML context whose root element is created in a new
 * in-memory document. Capability questions are answered from fixed tables: only transient
 * persistence is reported, and the algorithm checks depend on the mining function. Models are read
 * from the metadata repository and filtered by function and algorithm, and closing the connection
 * closes that repository.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.resource;

import com.cynotix.DefaultJDMImpl.utils.datamining.PersistentFactory;
import com.cynotix.JDMHelper.javax.datamining.HashTableMetaDataRepository;
import com.cynotix.JDMHelper.javax.datamining.resource.ConnectionMetaData;
import com.cynotix.Persistence.Factory;
import com.cynotix.Persistence.PersistentContext;
import com.cynotix.Persistence.PersistentContextXML;
import com.cynotix.Persistence.PersistentManager;

import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.MiningFunction;
import javax.datamining.MiningTask;
import javax.datamining.NamedObject;
import javax.datamining.base.Model;
import javax.datamining.resource.ConnectionSpec;
import javax.datamining.resource.PersistenceOption;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Connection extends com.cynotix.JDMHelper.javax.datamining.resource.Connection {

	private static final String PREFIX = "com.cynotix.DefaultJDMImpl.";

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.resource.Connection#initPersistentManager()
	 */
	protected PersistentManager initPersistentManager( ) {
		// An existing manager is reused, so a new factory and manager are built only when none is
		// present yet.
		PersistentManager lPersistentManager = getPersistentManager();
		if ( lPersistentManager != null )
			return lPersistentManager;
		
		Factory lPersistentFactory = new PersistentFactory (this);
		lPersistentManager = new PersistentManager( lPersistentFactory );

		return lPersistentManager;
	} // initPersistentManager


	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.resource.Connection#initPersistentContext()
	 */
	protected PersistentContext initPersistentContext( ) {
		// Each call builds a separate, empty XML root.
		return new PersistentContextXML( getRepositoryXML () );

	} // initPersistentContext


	
	private Element getRepositoryXML () {

		DocumentBuilderFactory lFactory = DocumentBuilderFactory.newInstance();

		DocumentBuilder lParser = null;
		try {
			// When the parser cannot be configured, the exception is printed and null is returned,
			// so the context receives a null root.
			lParser = lFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			return null;
		} catch (Throwable e) {
			e.printStackTrace();
		}

		// The document is created in memory, not parsed from storage, so it starts with nothing
		// but the root element appended below.
		Document lDocument = lParser.newDocument();

		Element lElement = lDocument.createElement ( "KXEN_Objects" );
		lDocument.appendChild(lElement);   

		return lDocument.getDocumentElement();
	}
	public Connection(String iConnectionPackageName) {
		super(iConnectionPackageName);
	}
	
	/**
	 * Unlike the constructor that takes only a package name, this one installs a new hash-table
	 * metadata repository.
	 */
	public Connection(ConnectionSpec iSpec, String iConnectionPackageName) throws JDMException {
		super(iSpec, iConnectionPackageName);
		this.setMetaDataRepository( new HashTableMetaDataRepository() );
	}
	public Connection(ConnectionMetaData iConnectionMetaData, com.cynotix.JDMHelper.javax.datamining.resource.ConnectionSpec iConnectionSpec, Integer iMaxNameLength, Integer iMaxDescriptionLength, HashTableMetaDataRepository iMetaDataRepository, Hashtable iLoadedModels) throws JDMException {
		super(iConnectionMetaData, iConnectionSpec, iMaxNameLength, iMaxDescriptionLength, iMetaDataRepository, iLoadedModels);
	}
	public Connection(Connection iConnection) throws JDMException {
		super(iConnection);
	}


	
	protected String getPrefix() {
		return Connection.PREFIX;
	}


	public MiningFunction[] getSupportedFunctions() {
		// Fills the five slots by name. If a lookup throws, the error is printed and the remaining
		// slots stay null, but the array is still returned.
		MiningFunction[] lMiningFunctArray = new MiningFunction [5];
		try {
			lMiningFunctArray [0] = MiningFunction.valueOf("attributeImportance");
			lMiningFunctArray [1] = MiningFunction.valueOf("regression");
			lMiningFunctArray [2] = MiningFunction.valueOf("clustering");
			lMiningFunctArray [3] = MiningFunction.valueOf("classification");
			lMiningFunctArray [4] = MiningFunction.valueOf("association");
		} catch (JDMException e) {
			System.err.println (e);
		}
		return lMiningFunctArray;
	}

	public MiningAlgorithm[] getSupportedAlgorithms(MiningFunction iFunction) {
		MiningAlgorithm[] lArray = null;
		// Association and attribute importance give an empty array. A function that matches no
		// branch gives null.
		if (iFunction.equals(MiningFunction.association)) {
			return new MiningAlgorithm [0];
		} else if (iFunction.equals (MiningFunction.attributeImportance)) {
			return new MiningAlgorithm [0];
		}else if (iFunction.equals (MiningFunction.classification)) {
			lArray = new MiningAlgorithm [4];
			lArray [0] = MiningAlgorithm.svmClassification;
			lArray [1] = MiningAlgorithm.naiveBayes;
			lArray [2] = MiningAlgorithm.feedForwardNeuralNet;
			lArray [3] = MiningAlgorithm.decisionTree;
		} else if (iFunction.equals (MiningFunction.regression)) {
			lArray = new MiningAlgorithm [2];
			lArray [0] = MiningAlgorithm.svmRegression;
			lArray [1] = MiningAlgorithm.feedForwardNeuralNet;
		} else if (iFunction.equals (MiningFunction.clustering)) {
			lArray = new MiningAlgorithm [1];
			lArray [0] = MiningAlgorithm.kMeans;
		}
		return lArray;
	}

	public boolean supportsCapability(MiningFunction iFunction, MiningAlgorithm iAlgorithm, MiningTask iTaskType) throws JDMException {
		// A null function is rejected with code 1001 before any other test.
		if (iFunction == null) {
			throw new JDMException (1001, "The required arguement iFunction is null. Supply a non null value.");
		}
		if (iAlgorithm != null && iFunction == null && iTaskType == null) {
			throw new JDMException (1001, "The required arguement iFunction and iTaskType are null. Supply another combination of arguments.");
		}
		
		// With no algorithm the answer is true whatever the task type.
		if (iAlgorithm == null && iTaskType == null)
			return true;
		
		if (iAlgorithm == null ) {
			return true;
		}
		// An import task is never supported, whatever the function and algorithm.
		if (iTaskType != null && iTaskType.equals(MiningTask.importTask)) {
			return false;
		}
		
		// Classification accepts every algorithm except svmRegression and kMeans, so
		// (classification, naiveBayes, null) gives true.
		if (iFunction.equals(MiningFunction.classification)) {
			if (!iAlgorithm.equals(MiningAlgorithm.svmRegression) && 
			    !iAlgorithm.equals(MiningAlgorithm.kMeans)) {
				return true;
			}
		} else if (iFunction.equals (MiningFunction.regression)) {
			// Regression accepts only these three algorithms, so (regression, naiveBayes, null)
			// falls through and returns false.
			if (iAlgorithm.equals (MiningAlgorithm.decisionTree) || 
					iAlgorithm.equals (MiningAlgorithm.svmRegression) ||
					iAlgorithm.equals (MiningAlgorithm.feedForwardNeuralNet))
					return true;
		} else if (iFunction.equals (MiningFunction.clustering)) {
			if (iAlgorithm.equals(MiningAlgorithm.kMeans)) {
				return true;
			}
		}
		// Reached by any function other than classification, regression and clustering, and by any
		// algorithm that its function's branch did not accept.
		return false;
	}


	public Collection retrieveModelObjects(MiningFunction iFunction, MiningAlgorithm iAlgorithm, Date iCreatedAfter, Date iCreatedBefore) throws JDMException {
		
		// The repository applies the date bounds. Models are then kept only when their mining
		// function is the same instance as iFunction, and so is their algorithm; a null argument
		// places no constraint.
		Iterator lIterator = this.getMetaDataReposotory().retrieveObjects(iCreatedAfter, iCreatedBefore, NamedObject.model).iterator();
		// Matches are collected in the repository's iteration order. The result is empty, not
		// null, when nothing matches.
		Collection lOutputCollection = new Vector();
		while (lIterator.hasNext()) {
			Model lModel = (Model) lIterator.next();
			if (((iFunction == null) || (lModel.getMiningFunction() == iFunction)) && ((iAlgorithm == null) || (lModel.getMiningAlgorithm() == iAlgorithm))) {
				lOutputCollection.add(lModel);
			} 
		}
		
		return lOutputCollection;
	}

	protected final void doCloseConnection() throws JDMException {
		this.getMetaDataReposotory().close();
	}

	
	public boolean supportsCapability (NamedObject iNamedObject, PersistenceOption iPersistenceOption) throws JDMException {
		// The object type is not consulted, so the answer depends only on the option being
		// transientObject.
		if (iPersistenceOption.equals(PersistenceOption.transientObject)) {
			return true;
		}
		return false;
	}

	
	public NamedObject[] getNamedObjects(PersistenceOption iPersistenceOption) {
		if (iPersistenceOption.equals(PersistenceOption.transientObject)) {
			// Every named object type is listed for transient persistence, and null is returned
			// for any other option.
			return NamedObject.values();
		}
		return null;
	}
}
