package com.cynotix.JDMHelper.javax.datamining;

/**
 * Constants which parameter the access to the JDM solution
 */
public class Constant
{
	/**
	 * Number of the Named objects
	 */
	public static final int NB_NAMED_OBJECTS=8;
	
    /**
     * Identifier of all the Model
     */
    public static final String MODEL_ID  = ":com.cynotix.JDMHelper.javax.datamining.base.model:";  
	  
	/**
	 * This class is not instantiable.
	 */
	private Constant() {};
	
	
	/**
	 * Suffix appended to a MetadataFactory name
	 */
	public static final String SUFFIX_FACTORY_NAME="FactoryImpl";
	
	
	/**
	 * Default name for saving score value
	 */
	public static final String DEFAULT_SCORE_NAME="kx_score";
	
	
	/**
	 * Default name for saving the probability value
	 */
	public static final String DEFAULT_PROBA_NAME="kx_probability";
		
	//////////////////////Version management ///////////////////////////////
	
	/**
	 *  Current version 
	 */
	private static String sVersion=null;
	
	
	
	/**
	 * Return the version of the JDM package
	 */
	public static String getVersion()
	{
		// Returns null until setVersion has been called. The value is a static field, so every
		// caller in the same class loader sees the same version.
		return sVersion;
	}

	
   /**
	* Set the version of the JDM Helper Version in String.
	*/
	public static void setVersion(String iNewVersion)
	{
		// Any value, including null, replaces the previous one without checks.
		sVersion=iNewVersion;
	}
	 
}
