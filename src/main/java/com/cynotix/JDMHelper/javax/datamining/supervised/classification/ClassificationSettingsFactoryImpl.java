package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.supervised.classification.ClassificationCapability;
import javax.datamining.supervised.classification.ClassificationSettingsFactory;

/**
 * This is the factory class for creating a ClassificationSettings object.

 */
public abstract class ClassificationSettingsFactoryImpl 
	extends Factory
    implements ClassificationSettingsFactory {
    /**
     * The method constructor.
     * @param iConnection The connection to the mining engine.
     */
    public ClassificationSettingsFactoryImpl(Connection iConnection) {
    	// Kept for create(). There is no accessor, so subclasses receive it only as the argument
    	// of doCreateClassificationSettings.
    	mConnection = iConnection;
    }
    /**
     * Creates an instance of the ClassificationSettings with a null name.
     * @return a new instance of the ClassificationSettings
     * @throws JDMException Thrown if this method can't properly complete because of the invalid data algorithm
     * settings or build settings.
     */
    public javax.datamining.supervised.classification.ClassificationSettings create() throws JDMException {
       // Always passes a null name and the connection given to the constructor. Any other defaults
       // are up to the subclass implementation.
       return doCreateClassificationSettings(null,mConnection);
    }
    
    /**
     * Creates an instance of the ClassificationSettings with given name.
     * @param iName The name of the ClassificationSettings to be created.
     * @param iConnection The connection to the mining engine.
     * @return a new instance of the ClassificationSettings.
     * @throws JDMException Thrown if the method can not complete properly.
     */
    public abstract javax.datamining.supervised.classification.ClassificationSettings doCreateClassificationSettings(String iName, Connection iConnection) throws JDMException;
	
    /**
     * This method determines if the specified algorithm supports the specified classification capability 
     * in this ClassificationSettings object.
     * @param iAlgorithm The name of the algorithm for which a capability should be queried.
     * @param iCapability The capability which should be queried.
     * @return true if the specified classification capability is supported by the specified algorithm 
     * in this classification settings object. Otherwise, returns false.
     * @throws JDMException The queried algorithm name is not one of the algorithms supported algorithms.
     */
    public abstract boolean supportsCapability(MiningAlgorithm iAlgorithm, ClassificationCapability iCapability) throws JDMException; 
    
    /**
     * This method determines if the current algorithm (which is already specified in the ClassificationSettings
     * object by setAlgorithm method call) supports this classification capability. In addition, if the value
     * of this capability is a range, this method determines if the specified value that comes from the 
     * algorithm settings is within the range of the specified ClassificationCapability.
     * @param iCapability The capability for which the support is queried.
     * @return true if this capability is supported and its value is set in the algorithm settings; otherwise false.
     * @throws JDMException Thrown if getAlgorithm method returns null. For example, 
     * this method is invoked without calling the setAlgorithm(MiningAlgorithm) method first.
     */
    public abstract boolean supportsCapability(ClassificationCapability iCapability) throws JDMException;
    
    
    /*-------------------------Private field---------------------------*/
    /**
     * The connection to the mining engine.
     */
    private Connection mConnection;
}
