package com.cynotix.JDMHelper.javax.datamining.resource;

import com.cynotix.JDMHelper.javax.datamining.Constant;
import com.cynotix.JDMHelper.javax.datamining.HashTableMetaDataRepository;
import com.cynotix.JDMHelper.javax.datamining.IRepository;
import com.cynotix.JDMHelper.javax.datamining.MetaDataRepository;
import com.cynotix.Persistence.PersistentContext;
import com.cynotix.Persistence.PersistentManager;
import com.cynotix.Persistence.TopLevelPersistent;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.datamining.ExecutionHandle;
import javax.datamining.ExecutionStatus;
import javax.datamining.Factory;
import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.MiningFunction;
import javax.datamining.MiningObject;
import javax.datamining.MiningTask;
import javax.datamining.NamedObject;
import javax.datamining.base.BuildSettings;
import javax.datamining.base.Model;
import javax.datamining.base.Task;
import javax.datamining.data.LogicalData;
import javax.datamining.data.PhysicalDataSet;
import javax.datamining.data.Taxonomy;
import javax.datamining.resource.PersistenceOption;
import javax.datamining.supervised.TestMetrics;
import javax.datamining.supervised.classification.CostMatrix;
import javax.datamining.task.apply.ApplySettings;

/**
 * This class overloads the <melink>javax.datamining.resource.Connection</melink> class
 * in order to add the features needed by the JDM specification 
 * of the JDM Helper implementation. In particular, this class manages repositories.
 * This class must be subclassed by a <melink>javax.datamining.resource.Connection</melink> 
 * implementation.<br />
 * A repository is a memory allocation that contains the Java objects of {@link javax.datamining}. These objects can correspond
 * in particular to a task, a view, a result,... These repository can fit the MetaDataRepository's implementations
 * proposed by this Framework : {@link com.cynotix.JDMHelper.javax.datamining.HashTableMetaDataRepository}.<br />
 * The {@link Connection} class has to be implemented carefully, especially the methods below :
 * <ul>
 * <li>{@link #supportsCapability(NamedObject, PersistenceOption)}</li> 
 * <li>{@link #doCloseConnection()}</li>
 * <li>{@link #supportsCapability(MiningFunction, MiningAlgorithm, MiningTask)}</li>
 * <li>{@link #retrieveModelObjects(MiningFunction, MiningAlgorithm, Date, Date)}</li>
 * </ul>
 *
 */
public abstract class Connection implements javax.datamining.resource.Connection {
	
	/** Repository. */
    private MetaDataRepository mMetaDataRepository;
	
	/** Metadata of the connection. */
    private ConnectionMetaData mConnectionMetaData;
	
	/** Specifications of the connection. */
    private ConnectionSpec mConnectionSpec;
	
	/** Maximum authorized length for the names. */
	private Integer         mMaxNameLength;
	
	/** Maximum authorized length for the descriptions. */
	private Integer        mMaxDescriptionLength;
	
	/** List of models loaded in memory. */
	private Hashtable       mLoadedModels;

	/** List of {@link ExecutionHandle}. */
	private Hashtable       mExecutionHandleMap;
		
	/** The connection is closed. */
    private Boolean         mIsClosed  = new Boolean(false);
	
	/** Locale of the connection. */
	private Locale 			mLocale;
	
	/** Internal String used in order to build the JDM implementations' class name. */
	private final static String          DEFAULT_PREFIX = "com.cynotix.JDMHelper.";
	
	/** Manager of persistent objects. */
	private PersistentManager mPersistentManager = null;
	
	/**
	 * Constructor without connection specifications. The connection metadata
	 * is built from the given package.
	 * @param iConnectionPackageName Name of the package describing the implementation.
	 */
	public Connection(String iConnectionPackageName)
	{
		mConnectionMetaData = initConnectionMetaData(iConnectionPackageName);
		mConnectionSpec = null;
		// Null lengths mean "not computed"; getMaxNameLength and getMaxDescriptionLength fill them
		// on first use.
		mMaxNameLength = null;
		mMaxDescriptionLength = null;
		mMetaDataRepository = new HashTableMetaDataRepository();
		mLoadedModels = new Hashtable();
		mExecutionHandleMap = new Hashtable();
    }

    /**
	 * Constructor for the creation of a new connection from its specifications.
     * @param iSpec Connection's specifications.
     * @param iConnectionPackageName Name of the package describing the implementation.
     * @throws JDMException If an error occurs.
	 */
	public Connection(javax.datamining.resource.ConnectionSpec iSpec, String iConnectionPackageName) throws JDMException
	{
		mConnectionMetaData = initConnectionMetaData(iConnectionPackageName);
		// mConnectionSpec is still null here, so only mLocale is set and the spec is not written
		// to. iSpec must not be null.
		setLocale(iSpec.getLocale());
		// iSpec must be this package's ConnectionSpec, or the cast throws ClassCastException.
		mConnectionSpec = (ConnectionSpec)iSpec;
		mMaxNameLength = null;
	    mMaxDescriptionLength = null;
		mMetaDataRepository = new HashTableMetaDataRepository();
		mLoadedModels = new Hashtable();
		mExecutionHandleMap = new Hashtable();
	}	    
	
	/**
	 * JDM Helper internal constructor used for the persistence classes.
	 */	
	public Connection(  ConnectionMetaData iConnectionMetaData,
				   ConnectionSpec iConnectionSpec,
				   Integer iMaxNameLength,
				   Integer iMaxDescriptionLength,
				   MetaDataRepository iMetaDataRepository,
				   Hashtable iLoadedModels)
		throws JDMException
	{
		mConnectionMetaData = iConnectionMetaData;
		mConnectionSpec = iConnectionSpec;
		// The spec is assigned first, so setLocale also writes the spec's own locale back to it.
		// iConnectionSpec must not be null.
		setLocale(iConnectionSpec.getLocale());
		mMaxNameLength = iMaxNameLength;
   		mMaxDescriptionLength = iMaxDescriptionLength;
	    try
	    {
		    // The repository is copied, not shared, and must be a HashTableMetaDataRepository. A
		    // failed copy ends the process with status 1 instead of throwing.
		    mMetaDataRepository = new HashTableMetaDataRepository((HashTableMetaDataRepository)iMetaDataRepository);
		}
		catch (JDMException e)
		{
			System.err.println(e.getMessage());
			System.exit(1);
		}
		// The loaded-models table is shared by reference with the caller, so loads and unloads on
		// either side are seen by both.
		mLoadedModels = iLoadedModels;
		mExecutionHandleMap = new Hashtable();
	}	    


	/** Copy the internal fields of one connection to another one. */
	public Connection(Connection iConnection) throws JDMException
	{
		// getMetaData and getExecutionHandle throw when iConnection is closed, so a closed
		// connection cannot be copied.
		mConnectionMetaData = (ConnectionMetaData) iConnection.getMetaData();
		mConnectionSpec 	= (ConnectionSpec)iConnection.getConnectionSpec();
		if (mConnectionSpec != null) {
			setLocale(mConnectionSpec.getLocale());
		} else {
			mLocale = null;
		}
	
		// Reading the lengths may first compute and cache them on iConnection.
		mMaxNameLength = new Integer(iConnection.getMaxNameLength());
		mMaxDescriptionLength = new Integer(iConnection.getMaxDescriptionLength());
		// The repository, loaded models and handle map are shared with iConnection, not copied.
		// Objects saved, models loaded or tasks executed through either connection are seen by both.
		mMetaDataRepository = (HashTableMetaDataRepository)iConnection.getMetaDataReposotory();
		mLoadedModels = iConnection.mLoadedModels;
		mExecutionHandleMap = iConnection.getExecutionHandle();
	}

	/**
	 * JDM Helper internal. Returns the MetaDataRepository.
	 * @return Repository.
	 */	
	public final MetaDataRepository getMetaDataReposotory()
	{
		return mMetaDataRepository;
	}
	
	/**
	 * JDM Helper internal. Set the MetaDataRepository.
	 */	
	protected final void setMetaDataRepository(MetaDataRepository iMetaDataRepository)
	{
		 mMetaDataRepository = iMetaDataRepository;
	}
	
	/**
  	 * Closes the connection. After this method is called, the connection is
	 * marked as closed.
	 * 
	 * @throws JDMException if an error occurs
     * @see Connection#isClosed()
	 */
	public void close() throws JDMException
	{		
  		// The flag is set before doCloseConnection, so the connection counts as closed even if
  		// that call throws. Only getMetaData and getExecutionHandle check the flag; other methods
  		// keep working after close.
  		mIsClosed = new Boolean(true);
   		doCloseConnection();
	}
	
	/**
	 * Closes the connection.
	 * 
	 * @throws JDMException if an error occurs
	 */
	protected abstract void doCloseConnection() throws JDMException;
	
	/**
	 * Internal method used in order to retrieve an class name.
	 * @param iPrefix String containing the package prefix used.
	 * @param iObjectName Name of the object in order to have its class name.
	 * @return The class name.
	 */
	private String getClassName(String iPrefix, String iObjectName)
	{
		String lObjectName;
	
		// Short and fully qualified JDM names give the same class name; "javax.datamining." is
		// inserted only when missing.
		if (iObjectName.startsWith("javax.datamining."))
		{
			lObjectName = new StringBuffer().append(iPrefix).append(iObjectName).toString();
		}
		else
		{
			lObjectName = new StringBuffer().append(iPrefix).append("javax.datamining.").append(iObjectName).toString();
		}
		return lObjectName;
	}
	
	/**
	 * Internal method used in order to retrieve an class name of an object Factory.
	 * @param iPrefix String containing the package prefix used.
	 * @param iObjectName Name of the object in order to have its class factory name.
	 * @return The factory class name.
	 */	
	private String getFactoryClassName(String iPrefix, String iObjectName)
	{
		// For example, with the default prefix, "resource.ConnectionSpec" and
		// "javax.datamining.resource.ConnectionSpec" both become
		// "com.cynotix.JDMHelper.javax.datamining.resource.ConnectionSpecFactoryImpl".
		return getClassName(iPrefix, new StringBuffer().append(iObjectName).append(Constant.SUFFIX_FACTORY_NAME).toString());
	}
	
	/**
	 * Internal method used in order to retrieve an class name of an object Factory.
	 * @param iObjectName Name of the object in order to have its class factory name.
	 * @return The factory class name.
	 */	
	private String getFactoryClassName(String iObjectName)
	{
		return getFactoryClassName(getPrefix(), iObjectName);
	}

	/**
	 * Creates the specified <melong>JDM</melong> factory object.
	 * 
	 * @param <b>String<b> iObjectName: the name of the <melong>JDM</melong> 
	 * factory object, minus the package specifiers.
	 * @throws JDMException If an error occurs.
	 * @return Factory the new factory, or null if it can't be created
	 */
	public Factory getFactory(String iObjectName) throws JDMException
	{
		Factory lFactory;
		
		try
		{
			String lObjectName = getFactoryClassName(iObjectName);
			Class lClass;
			try
			{
				// The prefix from getPrefix() is tried first so a subclass can supply its own
				// factories, then the default package. When getPrefix() is not overridden both
				// attempts name the same class, and the second failure leads to null.
				lClass = Class.forName(lObjectName);								
			}
			catch (ClassNotFoundException e)
			{
				lObjectName = getFactoryClassName(DEFAULT_PREFIX, iObjectName);
				lClass = Class.forName(lObjectName);
			}
			// These factories are built with their no-argument constructor and get no reference to
			// this connection. Every other factory needs a public constructor taking a connection.
			if (	iObjectName.startsWith("resource.Connection") ||
					iObjectName.startsWith("javax.datamining.resource.Connection") ||
					iObjectName.startsWith("data.CategorySet") ||
					iObjectName.startsWith("javax.datamining.data.CategorySet") ||
					iObjectName.startsWith("supervised.classification.CostMatrix") ||
					iObjectName.startsWith("javax.datamining.supervised.classification.CostMatrix") ||
					iObjectName.startsWith("data.LogicalAttribute") ||
					iObjectName.startsWith("javax.datamining.data.LogicalAttribute"))
			{
				return (Factory)lClass.newInstance();
			}
			else
			{
				// getConstructor matches parameter types exactly, so this first finds only a
				// factory constructor declared for this connection's own runtime class. A subclass
				// connection whose factory declares the base Connection type is caught by the
				// fallback below.
				Class lConnectionClass = this.getClass();
					
				Class[] lConstructArgs  = {lConnectionClass};
					
				Constructor lConstruct;
				try
				{
					lConstruct = lClass.getConstructor(lConstructArgs);
				}
				catch (NoSuchMethodException e)
				{
					Class lJDMHelperClass = Class.forName("com.cynotix.JDMHelper.javax.datamining.resource.Connection");
					Class[] lDefaultConstructArgs = {lJDMHelperClass};
					lConstruct = lClass.getConstructor(lDefaultConstructArgs);
				}
					
				Object[] lArgs = {this};
					
				return (Factory)lConstruct.newInstance(lArgs);
			}
		}
		catch (Exception e)
		{
			lFactory = null;
		}
		return lFactory;
	}

    /**
     * Return the JDM properties associated with this connection. The properties are 
	 * represented by an instance of the subinterface ConnectionMetaData.
     * 
     * @return ResourceMetaData the connection metadata
     * @throws JDMException If the connection is closed
     * @see javax.datamining.resource.ConnectionMetaData
     */
    public javax.datamining.resource.ConnectionMetaData getMetaData()
    	throws JDMException
    {
    	// Throws 1031 once close has been called.
    	isClosed();
    	return mConnectionMetaData;
    }
    
    
	/**
	 * Returns a list of <melong>MiningFunction</melong> that are supported by this implementation
	 * of the <melong>JDM</melong> API.
	 * 
	 * @return MiningFunction[] the supported functions.
	 */
	public abstract MiningFunction[] getSupportedFunctions();
	
	/**
	 * Returns a list of <melong>MiningAlgorithm</melong> that
	 * are supported by this implementation
	 * of the <melong>JDM</melong> API.
	 * @param  iFunction: the mining function
	 * @return MiningAlgrithm[] The mining algorithm that are supoorted by this function.
  	 */
	abstract public MiningAlgorithm[] getSupportedAlgorithms(MiningFunction iFunction);
	
	/**
	 * Queries the capabilities of the  <melong>JDM</melong> API.
	 * @param  iMiningFunction the specified function.
     * @param  iAlgorithm the specified algorithm.
	 * @param  iMiningTask The specified task.
     * 
	 * @return <b>boolean<b> Return true if task is supported for that function
	 * and algorithm in this JDM implementation.
	 * @exception JDMException If an error occurs.
  	 */
	abstract public boolean supportsCapability(
		  MiningFunction iMiningFunction, 
		  MiningAlgorithm iAlgorithm,
		  MiningTask  iMiningTask) throws JDMException;
		  
    /**
     * Get the maximum size of names as the implementation understands it.
     * @return <b>int<b> the maximum length
     */
    public int getMaxNameLength()
    {
    	// A null cache means not yet computed. The largest repository maximum is stored and reused
    	// until it is cleared or changed by save, rename or remove. For example, maxima 12, 30 and
    	// 7 give 30, and values of 0 or below leave 0.
    	if (getMaxNameLengthResource() == null)
    	{
			int lMaxNameLength = 0;
			try
	    	{
				// The metadata repository must be a HashTableMetaDataRepository. Otherwise the
				// cast throws ClassCastException, which the catch below does not handle.
				IRepository lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.model);
				if (lRepository.getMaxNameLength() > lMaxNameLength)
				{
					lMaxNameLength = lRepository.getMaxNameLength();
				}			
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.buildSettings);
				if (lRepository.getMaxNameLength() > lMaxNameLength)
				{
					lMaxNameLength = lRepository.getMaxNameLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.task);
				if (lRepository.getMaxNameLength() > lMaxNameLength)
				{
					lMaxNameLength = lRepository.getMaxNameLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.logicalData);
				if (lRepository.getMaxNameLength() > lMaxNameLength)
				{
					lMaxNameLength = lRepository.getMaxNameLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.physicalDataSet);
				if (lRepository.getMaxNameLength() > lMaxNameLength)
				{
					lMaxNameLength = lRepository.getMaxNameLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.taxonomy);
				if (lRepository.getMaxNameLength() > lMaxNameLength)
				{
					lMaxNameLength = lRepository.getMaxNameLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.costMatrix);
				if (lRepository.getMaxNameLength() > lMaxNameLength)
				{
					lMaxNameLength = lRepository.getMaxNameLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.applySettings);
				if (lRepository.getMaxNameLength() > lMaxNameLength)
				{
					lMaxNameLength = lRepository.getMaxNameLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.testMetrics);
				if (lRepository.getMaxNameLength() > lMaxNameLength)
				{
					lMaxNameLength = lRepository.getMaxNameLength();
				}
			}
	    	catch (JDMException e)
	    	{
				// A failing repository stops the scan. The maximum of the repositories read before
				// it is cached as the result and not recomputed later.
				System.err.println(e);
			}
	    	
		    setMaxNameLength(new Integer (lMaxNameLength));
		}
		
		return getMaxNameLengthResource().intValue();
	}
	    
	/**
    * Get the maximum size of descriptions as the implementation understands it.
    *
    * @return <b>int<b> the maximum length
    */
    public int getMaxDescriptionLength()
    {
		IRepository lRepository = null;
		// Same lazy scheme as getMaxNameLength, over a list that starts with the model repository.
		if (getMaxDescriptionLengthResource() == null)
    	{
			int lMaxDescriptionLength = 0;
			try
	    	{
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.model);
				if (lRepository.getMaxDescriptionLength() > lMaxDescriptionLength)
				{
					lMaxDescriptionLength = lRepository.getMaxDescriptionLength();
				}			
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.buildSettings);
				if (lRepository.getMaxDescriptionLength() > lMaxDescriptionLength)
				{
					lMaxDescriptionLength = lRepository.getMaxDescriptionLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.task);
				if (lRepository.getMaxDescriptionLength() > lMaxDescriptionLength)
				{
					lMaxDescriptionLength = lRepository.getMaxDescriptionLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.logicalData);
				if (lRepository.getMaxDescriptionLength() > lMaxDescriptionLength)
				{
					lMaxDescriptionLength = lRepository.getMaxDescriptionLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.physicalDataSet);
				if (lRepository.getMaxDescriptionLength() > lMaxDescriptionLength)
				{
					lMaxDescriptionLength = lRepository.getMaxDescriptionLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.taxonomy);
				if (lRepository.getMaxDescriptionLength() > lMaxDescriptionLength)
				{
					lMaxDescriptionLength = lRepository.getMaxDescriptionLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.costMatrix);
				if (lRepository.getMaxDescriptionLength() > lMaxDescriptionLength)
				{
					lMaxDescriptionLength = lRepository.getMaxDescriptionLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.applySettings);
				if (lRepository.getMaxDescriptionLength() > lMaxDescriptionLength)
				{
					lMaxDescriptionLength = lRepository.getMaxDescriptionLength();
				}
				lRepository = ((HashTableMetaDataRepository)getMetaDataReposotory()).getRepository(NamedObject.testMetrics);
				if (lRepository.getMaxDescriptionLength() > lMaxDescriptionLength)
				{
					lMaxDescriptionLength = lRepository.getMaxDescriptionLength();
				}
			}
	    	catch (JDMException e)
	    	{
				// As for names, a failure caches the partial maximum.
				System.err.println(e);
			}
	    
		    setMaxDescriptionLength(new  Integer (lMaxDescriptionLength));
    	}
		return getMaxDescriptionLengthResource().intValue();
    }    
    
    /**
     * Reads the description of a specific <melong>JDM</melong> object.
     * 
     * @param  iObjectName name of the <melong>JDM</melong> object to describe
     * @param  iObjectType type of of the <melong>JDM</melong> object to describe
     * @return <b>String<b>  representing the <melong>JDM</melong> object
     * @throws JDMException if the repository can not access the object or if the object does not exist.
     * @see Connection#setDescription(String, NamedObject, String)
     */
     public String getDescription(String iObjectName, NamedObject iObjectType)
     		throws JDMException
 	{
    	return mMetaDataRepository.getDescription(iObjectName, iObjectType);
	}    

	/**
     * Changes the description of a specific <melong>JDM</melong> object.
     * 
     * @param <b>String<b> iObjectName the <melong>JDM</melong> object whose description is to be changed
     * @param <b>NamedObject<b> iObjectType type of the <melong>JDM</melong> object to describe
     * @param <b>String<b> iDescription new description for the <melong>JDM</melong> object
     * @throws JDMException if the repository can not access the object or if the object does not exist.
     * @see Connection#getDescription(String, NamedObject)
    */
	public void setDescription(	String      iObjectName, 
								NamedObject iObjectType,
								String      iDescription) throws JDMException
	{
    	mMetaDataRepository.setDescription(iObjectName, iObjectType, iDescription);
    	// the cached maximum is rebuilt on the next getMaxDescriptionLength
    	setMaxDescriptionLength(null);
	}

    
   	/**
    * <p>
    * Saves a named <melong>JDM</melong> object. Models, test metrics and
    * execution handles can't be saved.
    * </p>
    * 
    * @param <b>String<b>      iName the name of the <melong>JDM</melong> object to be saved
    * @param <b>MiningObject<b>  iObject the <melong>JDM</melong> object to save
    * @param <b>boolean<b> iReplace: if false, the save operation will fail if an object 
    * with the specified name already exists
    * @throws JDMException If an error occurs or the object type is not supported
	*/
	public void saveObject(	String          iName,
							MiningObject    iObject,
							boolean         iReplace)
           throws JDMException
    {

		if (  iObject instanceof Task ||
			  iObject instanceof LogicalData ||
			  iObject instanceof PhysicalDataSet ||
			  iObject instanceof Taxonomy ||
 			  iObject instanceof BuildSettings ||
 			  iObject instanceof CostMatrix ||
 			  iObject instanceof ApplySettings ||
			  iObject instanceof TestMetrics || 
			  iObject instanceof Model || 
			  iObject instanceof ExecutionHandle)
		{
			// These types pass the first check only to be rejected with code 1010 and a message
			// naming them. Other types get the generic "unsupported feature" error, also code
			// 1010.
			if (  iObject instanceof Model ||
				  iObject instanceof TestMetrics || 
				  iObject instanceof ExecutionHandle)
			{
				throw new JDMException(1010, "invalid object type: model, test metrics  or executionHandle can't be saved!");
			}
			boolean lSavedInExternalRep = false;
			if (!lSavedInExternalRep)
			{

				// The object always goes to the metadata repository and must be a
				// com.cynotix.JDMHelper MiningObject, or the cast throws ClassCastException.
				MetaDataRepository lMetaDataRepository = getMetaDataReposotory();
				lMetaDataRepository.saveObject(
						iName, 
						(com.cynotix.JDMHelper.javax.datamining.MiningObject)iObject,
						iReplace);
			}
			// This point is reached only after a successful save, because an exception above
			// leaves both caches untouched. The cached maximum grows to this name when it is
			// longer. With no cached value, this name's length alone becomes the cache, without a
			// scan of the repository.
			if (((getMaxNameLengthResource() != null) && (iName.length() > getMaxNameLengthResource().intValue())) || (getMaxNameLengthResource() == null))
	    	{
				setMaxNameLength(new Integer(iName.length()));
	    	}
			// The description cache is raised only when already computed. A null cache is left for
			// getMaxDescriptionLength to build, and a null description never changes it.
			if ((iObject.getDescription() != null) &&
				(getMaxDescriptionLengthResource() != null) && 
				(iObject.getDescription().length() > getMaxDescriptionLengthResource().intValue()))
	    	{
				setMaxDescriptionLength(new Integer(iObject.getDescription().length()));
	    	}
		}
		else
		{
			throw new JDMException(1010, "unsupported feature");
		}
	}
	  
	/**
    * <p>
    * Removes a named <melong>JDM</melong> object from the repository. 
    * </p>
    * 
    * @param <b>String<b>      iName the name of the <melong>JDM</melong> object to be removed
    * @param <b>NamedObject<b> iObjectType that indicates the type of mining object to remove
    * @exception JDMException If an error occurs
    * @see Connection#retrieveObjects
    */        
	public void removeObject(String iName, NamedObject iObjectType)
		throws JDMException
	{
		// The object is read before removal. A missing object then fails before anything changes,
		// and its description is kept for the cache check at the end.
		MiningObject lMiningObject = retrieveObject(iName, iObjectType);
        mMetaDataRepository.removeObject(iName, iObjectType);
        // Only a removed name exactly as long as the cached maximum can lower it. The cache is
        // cleared and rebuilt from the repository, which no longer holds this object.
        if ((mMaxNameLength != null) && (iName.length() == mMaxNameLength.intValue()))
        {
        	mMaxNameLength = null;
        	getMaxNameLength();
        }
        if (iObjectType.equals(NamedObject.task))
        {
        	mExecutionHandleMap.remove(iName);
       	}
   		// Loaded models are keyed by name only, so a loaded model with this name is unloaded
   		// whatever iObjectType is. getLoadedModels returns a copy of the keys, so unloading inside
   		// the loop is allowed.
   		String[] lLoadModels = getLoadedModels();
   		for (int lModelIndex = 0; lModelIndex < lLoadModels.length; lModelIndex++)
		{
			if (lLoadModels[lModelIndex].equals(iName))
			{
				requestModelUnload(iName);
			}
		}
        // Same rule as for names, using the description of the object read before removal.
        if ((mMaxDescriptionLength != null) && (lMiningObject.getDescription() != null) && (lMiningObject.getDescription().length() == mMaxDescriptionLength.intValue()))
        {
        	mMaxDescriptionLength = null;
        	getMaxDescriptionLength();
        }
	}
	    
	/**
	 * Renames a named <melong>JDM</melong> object.
	 * 
	 * @param   iOldName  the name of the <melong>JDM</melong> object to be renamed
	 * @param   iNewName  the new name
	 * @param   iObjectType of the <melong>JDM</melong> object to be renamed
	 * @throws  JDMException  if an error occurs
	 */
	public void renameObject(	String      iOldName,
								String      iNewName,
								NamedObject iObjectType)
	    throws JDMException
   {
		// For tasks, the handle history moves to the new name before the repository rename. A task
		// with no history gets no entry.
		if (iObjectType.equals(NamedObject.task))
		{
			Collection lExecutionHandleCollection = (Collection)mExecutionHandleMap.get(iOldName);
		 	mExecutionHandleMap.remove(iOldName);
		 	if (lExecutionHandleCollection != null)
		 	{
		 		mExecutionHandleMap.put(iNewName, lExecutionHandleCollection);
		 	}
		}
      	mMetaDataRepository.renameObject(iOldName, iNewName, iObjectType);
    	String[] lLoadModels = getLoadedModels();
    	for (int lModelIndex = 0; lModelIndex < lLoadModels.length; lModelIndex++)
		{
			if (lLoadModels[lModelIndex].equals(iOldName))
			{
				// The model is fetched again from the repository under the new name.
				// requestModelLoad throws if no model has that name.
				requestModelUnload(iOldName);
				requestModelLoad(iNewName);
			}
		}
		// The cached maximum is only raised here, never lowered. A null cache stays null and is
		// rebuilt on the next read.
		if ((mMaxNameLength != null) && (iNewName.length() > mMaxNameLength.intValue()))
   		{
   			mMaxNameLength = new Integer(iNewName.length());
   		}
   }
   
    /**
	 * <p>
	 * Returns a boolean indicating whether a <melong>JDM</melong> object with the 
	 * specified name exists in the repository.
	 * </p>
     *
	 * @param  iObjectName the name of the <melong>JDM</melong> object to search
	 * @param  iObjectType of the <melong>JDM</melong> object to search.
	 * @return true if the object exists
	 * @exception JDMException If there is a failure trying to determine whether 
	 * an object exists.
 	 */
	public final boolean doesObjectExist(String iObjectName, NamedObject iObjectType)
    	throws JDMException
    {
    	return mMetaDataRepository.doesObjectExists(iObjectName, iObjectType);
    }

   	/** 
   	 * <p>Retrieves a <melong>JDM</melong> object from the repository.</p>
   	 * 
	 * @param <b>String<b> iObjectName the name of the <melong>JDM</melong> object to retrieve
 	 * @param <b>NamedObject<b> iObjectType the type of the <melong>JDM</melong> object to retrieve
  	 * @return <melong>MiningObject<melong> the <melong>JDM</melong> object
	 * @throws JDMException If the repository can not access the object or if the object does not exist.
  	 */
	public final MiningObject retrieveObject(String iObjectName, NamedObject iObjectType)
    	throws JDMException
    {
		MiningObject lMiningObject = null;
		
			if (lMiningObject != null)
			{
				return lMiningObject;
			}
	    return mMetaDataRepository.retrieveObject(iObjectName, iObjectType);
    }

	/**
	 * Initialize a PersistentManager. 
	 * @return PersistentManager
	 */
	protected abstract PersistentManager initPersistentManager();
	
	/**
	 * Initialize a PersistentContext. 
	 * @return PersistentContext
	 */
	protected abstract PersistentContext initPersistentContext();
	
	/**
	 * Return the PersistentManager. 
	 * @return PersistentManager
	 */
	protected PersistentManager getPersistentManager()
	{
		return mPersistentManager;
	}
	
	/**
	 * Retrieve an object from its external repository.
	 * @param iName String name of the object to retrieve.
	 * @return MiningObject
	 */
	protected final MiningObject doRetreiveObject(String iName)
	{
		// Each call creates a new manager and context. The manager is kept, so
		// getPersistentManager returns the last one created.
		mPersistentManager = initPersistentManager();
		PersistentContext lPersistentContext = initPersistentContext();
		TopLevelPersistent lObject = mPersistentManager.load(lPersistentContext, iName);
		return (MiningObject)lObject;
	}

	/**
	 * Store an object within its external repository.
	 * @param iName String name of the object to save.
	 * @param iObject MiningObject
	 * @param iReplace true to replace an existing object.
	 * @return true if the object is persistent and has been saved.
	 */
	protected final boolean doSavedInExternalRepository(String iName, MiningObject iObject, boolean iReplace)
	{
		// Only TopLevelPersistent objects go to the external repository; false tells the caller
		// nothing was written.
		if (iObject instanceof TopLevelPersistent)
		{
			mPersistentManager = initPersistentManager();
			PersistentContext lPersistentContext = initPersistentContext();
			TopLevelPersistent lPers = (TopLevelPersistent)iObject;
			mPersistentManager.save(lPers, lPersistentContext, iName, iReplace);
			lPersistentContext.closeDestination();
			// After a save, the stored manager is replaced by a new one from
			// initPersistentManager.
			mPersistentManager = initPersistentManager();
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the object belonging to a specified path.
	 * @param iObjectIdentifier:	a concatenation of the complete
     *								object type ("javax.datamining").<ObjectType>
     *								and the object name. For example,
     *								"javax.datamining.model.TreeModel:MyTreeModel"
	 * @exception JDMException: If the path is invalid or the object doesn't been found.
  	 */
	public MiningObject retrieveObject(String iObjectIdentifier) throws JDMException
	{
		// For "javax.datamining.model.TreeModel:MyTreeModel", ':' is at 32 and the last '.' at 22.
		// The type is then "treemodel" and the name "MyTreeModel".
		int lIndexStartName = iObjectIdentifier.indexOf(":");
		// lastIndexOf covers the whole identifier, so the object name must not contain '.'. A dot
		// there, or a missing ':', puts the start index past the end index, and substring throws
		// StringIndexOutOfBoundsException rather than JDMException.
		int lIndexType = iObjectIdentifier.lastIndexOf('.') + 1;
	    if (!iObjectIdentifier.startsWith(getPrefix()) && !iObjectIdentifier.startsWith("javax.datamining."))
		{
			throw new JDMException(1023, "invalid beginning of type name. Must start by javax.datamining. or " + this.getPrefix() + ".javax.datamining.");
		}
		// Only the last type segment is used, lowercased. The package part is checked only for how
		// it begins.
		String lType = iObjectIdentifier.substring(lIndexType, lIndexStartName).toLowerCase();
		String lName = iObjectIdentifier.substring(lIndexStartName + 1);
    	NamedObject lNamedObject = com.cynotix.JDMHelper.javax.datamining.MiningObject.getNamedObject(lType);
    	return retrieveObject(lName, lNamedObject);
    }
    
 	/**
     * Returns a list of <melong>JDM</melong> objects specified by the parameters
     * defined here.
	 * @param   iCreatedAfter: a Java date specifying the lower limit or a null (no limit)
	 * @param   iCreatedBefore: a Java date specifying the upper limit or a null (no limit)
	 * @param   iObjectType: an Enum that indicates the type of mining object
	 * @return Collection of <melong>MiningObject</melong>s of the specified type 
	 * and date range.
	 * @exception JDMException If an error occurs
 	*/
	public Collection retrieveObjects(Date iCreatedAfter, Date iCreatedBefore, NamedObject iObjectType)
        throws JDMException
    {
		return mMetaDataRepository.retrieveObjects(iCreatedAfter, iCreatedBefore, iObjectType);
	}
        

 	/**
     * Gets a list of object names by type for those objects that exist in the
     * repository.
     * 
     * @param   iObjectType: an Enum that indicates the type of <melong>JDM</melong> object
	 * @return Collection of object names
	 * @exception JDMException If an error occurs
  	 */
	public Collection getObjectNames(NamedObject iObjectType)
    	throws JDMException
    {
		return mMetaDataRepository.getObjectNames(iObjectType);
	}	
	
	/**
     * Gets the date for a specific <melong>JDM</melong> object.
     * 
     * @param  iObjectName: the name of the <melong>JDM</melong> object
     * @param  iObjectType: type of the <melong>JDM</melong> object
     * @return        the object's date or null, if no date stored
     * @exception JDMException if an error occurs
     */
    public Date getCreationDate(String iObjectName, NamedObject iObjectType)
        throws JDMException
    {
		return mMetaDataRepository.getCreationDate(iObjectName, iObjectType);
	}
    

    /** 
     * Retrieves multiple objects of the specified type created in the
     * specified date range. The minor type is ignored.
     *
     * @param                 iCreatedAfter: a Java Date indicating the
     *                        lower boundary of the date range or null for no boundary
     * @param                 iCreatedBefore: a Java Date indicating the upper 
     *                        boundary of the date range or null for no boundary
     * @param                 iObjectType: an Enum that indicates the
     *                        type of <melong>JDM</melong> object
 	 * @param                 iMinorType: an Enum that indicates the 
     *                        specific subtype of <melong>JDM</melong> object
	 * @return              Collection of <melong>JDM</melong> objects
     *
     * @exception JDMException if an error occurs
     */
     public Collection retrieveObjects(Date iCreatedAfter, Date iCreatedBefore, NamedObject iObjectType, javax.datamining.Enum iMinorType)
		throws JDMException
	{
		return retrieveObjects(iCreatedAfter, iCreatedBefore, iObjectType);
	}
   
	/**                                         
     * Retrieves model objects of the specified function and algorithm
     * optionally filtered by a date range.
     * 
     * @param   iFunction specifying an <melong>MiningFunction</melong> 
     * @param   iAlgorithm specifying an <melong>MiningAlgorithm</melong> 
     * @param   iDateRangeStart: the start date for getting the models created
     * @param   iDateRangeEnd: the end date for getting the models created
     *
     * @return  Collection of <melong>MiningModel</melong>
     *
     * @exception JDMException    if an error occurs
     */
	public abstract Collection retrieveModelObjects(MiningFunction iFunction, MiningAlgorithm  iAlgorithm, Date iDateRangeStart, Date iDateRangeEnd)
		throws JDMException;
	
	/**
     * Gets a handle on the most recent execution of the specified
     * task.
     * 
	 * @param <b>String<b> iName Name of the <melong>MiningTask</melong>. 
     * @return ExecutionHandle
     * @throws JDMException if an error occurs.
   	 */
	public ExecutionHandle getLastExecutionHandle(String iName)
	 	throws JDMException
	{
		// The handle comes from the task object itself, not from the history kept by execute. The
		// stored task must be a com.cynotix.JDMHelper Task.
		com.cynotix.JDMHelper.javax.datamining.base.Task lTask = (com.cynotix.JDMHelper.javax.datamining.base.Task)mMetaDataRepository.retrieveObject(iName, NamedObject.task);
		return lTask.getExecutionHandle();
	}

	/**
     * <p>Gets all of the ExecutionHandles for previous
     * executions of the specified task.</p>
     * 
	 * @param <b>String<b> iName Name of the <melong>MiningTask</melong>. 
	 * @return ExecutionHandle[], or null if the task has never been executed
	 * @throws JDMException if an error occurs.
  	 */
	public ExecutionHandle[] getExecutionHandles(String iName)
		throws JDMException
	{
		// Only executions recorded in this connection's map are listed, oldest first. When there
		// are none, the result is null, not an empty array.
		Collection lExecutionHandlesCollection = (Collection)mExecutionHandleMap.get(iName);
		if (lExecutionHandlesCollection == null)
		{
			return null;
		}
		ExecutionHandle[] lExecutionHandlesArray = new ExecutionHandle[lExecutionHandlesCollection.size()];
		int lExecutionHandleIndex = 0;
		for (Iterator lExecutionHandleIterator = lExecutionHandlesCollection.iterator(); lExecutionHandleIterator.hasNext();)
		{
			lExecutionHandlesArray[lExecutionHandleIndex++] = (ExecutionHandle)lExecutionHandleIterator.next();
		}
		return lExecutionHandlesArray;
	}
	
	/**
  	 * Execute a task.
  	 *
     * @param <b>String<b> iTaskName Name of the <melong>MiningTask</melong>. 
  	 * @return ExecutionHandle.
	 * @throws JDMException if an error occurs.
	 */
	public ExecutionHandle execute(String iTaskName)
	    throws JDMException
	{
		com.cynotix.JDMHelper.javax.datamining.base.Task lTask = (com.cynotix.JDMHelper.javax.datamining.base.Task)mMetaDataRepository.retrieveObject(iTaskName, NamedObject.task);
		ExecutionHandle lExecutionHandle = lTask.start();
		// The handle is recorded only after start returns, so a start that throws leaves no entry.
		setExecutionHandle(iTaskName, lExecutionHandle);
		return lExecutionHandle;
	}
	    
	/**
     * <p>Executes the task.</p>
     * 
     * @param <b>Task<b> iTask A reference to some specific task. 
     * @param <b>Long<b> iTimeout the time to wait for completion, or null to return the latest status
  	 * @return ExecutionStatus.
	 * @throws JDMException if an error occurs.
	 */
    public ExecutionStatus execute(Task iTask, Long iTimeout)
        throws JDMException
    {
		com.cynotix.JDMHelper.javax.datamining.base.Task lTask = (com.cynotix.JDMHelper.javax.datamining.base.Task)iTask;
		ExecutionHandle lExecutionHandle = lTask.start();
		// Handles are keyed by the task's name, so the task need not be saved in the repository,
		// and tasks with the same name share one history.
		setExecutionHandle(iTask.getName(), lExecutionHandle);
		if (iTimeout == null)
		{
			return lExecutionHandle.getLatestStatus();
		}
		else
		{
			// The Long is narrowed to int, so values beyond the int range wrap.
			return lExecutionHandle.waitForCompletion(iTimeout.intValue());
		}		
	}
	
    /**
     * <p>Loads a model from the underlying repository.</p>
     * 
     * @param   iModelName: the name of the model to load
     * @exception     JDMException
     * @see #requestModelUnload
     * @see #getLoadedModels
     */
    public void requestModelLoad(String iModelName)
    	throws JDMException
    {
    	Model lModel = (Model)mMetaDataRepository.retrieveObject(iModelName, NamedObject.model);
    	// Loading the same name again replaces the earlier entry. Hashtable rejects a null key or
    	// value with NullPointerException.
    	mLoadedModels.put(iModelName, lModel);
    }


    /**
     * <p>Removes a model from the list of loaded models.</p>
     * 
     * @param <b>String<b> iModelName the name of the model to unload
     * @throws JDMException if the model is not loaded
     */
    public void requestModelUnload(String iModelName)
    	throws JDMException
   	{
    	// Throws 1028 when the name is not in the loaded table, whatever the repository holds.
    	if (mLoadedModels.remove(iModelName) == null)
   		{
   			throw new JDMException(1028, "The model " + iModelName + " doesn't exist in the repository.");
    	}
    }


    /**
     * Obtains a list of names of all the loaded models.
     *
     * @return  a list of models
     */
    public String[] getLoadedModels()
    {
    	// Returns a snapshot in Hashtable key order, which is unspecified, so callers may unload
    	// while walking it.
    	Enumeration lEnum = mLoadedModels.keys();
    	String[] lLoadedModelsNames = new String[mLoadedModels.size()];
    	int lIndex = 0;
		while (lEnum.hasMoreElements())
		{
			lLoadedModelsNames[lIndex++] = (String)lEnum.nextElement();
		}
		return lLoadedModelsNames;
     }
    
	
    /**
     * Gets an indication as to whether there is contain any objects at all
     *
     * @return		true if the repository is empty
     *               otherwise false
     */
    public boolean isEmpty()
    	throws JDMException
    {
    	return mMetaDataRepository.isEmpty();
    }
    
    /**
     * <p>Return the specifications of this connection.</p>
     *
     * @return ConnectionSpec the connection specifications 
     */
    public final javax.datamining.resource.ConnectionSpec getConnectionSpec()
    {
    	return mConnectionSpec;
    }    

    /**
     * Return the <melong>ExecutionHandle</melong>s of the tasks, by task name.
      * @return <melong>ExecutonHandle</melong>
      * @throws JDMException If the connection is closed
      */
    public final Hashtable getExecutionHandle() throws JDMException
   {  	
    	// The live map is returned, not a copy; changes through it affect this connection.
    	isClosed();
   		return mExecutionHandleMap;
    }  

	/**
	 *  Set the <melong>ExecutionHandle<melong>.
	 */
	private void setExecutionHandle(String iTaskName, ExecutionHandle iExecutionHandle)
	{
		Collection lExecutionHandlesCollection;
			
		// Handles accumulate in insertion order. The first execution under a name creates its
		// Vector.
		if (mExecutionHandleMap.containsKey(iTaskName))
		{
			lExecutionHandlesCollection = (Collection)mExecutionHandleMap.get(iTaskName);
			lExecutionHandlesCollection.add(iExecutionHandle);
		}
		else
		{
			lExecutionHandlesCollection = new Vector();
			lExecutionHandlesCollection.add(iExecutionHandle);
		}
		mExecutionHandleMap.put(iTaskName, lExecutionHandlesCollection);
	}

    /**
     * Set the maximum name length.
     * @param iMaxNameLength:	maximum name length.
     */
    protected final void setMaxNameLength(Integer iMaxNameLength)
    {
    	mMaxNameLength = iMaxNameLength;
    }

    /**
     * Set the maximum description length.
     * @param iMaxDescriptionLength:	maximum description length.
     */
    protected final void setMaxDescriptionLength(Integer iMaxDescriptionLength)
    {
    	mMaxDescriptionLength = iMaxDescriptionLength; 	
    }
    
    /**
     * Get the maximum name length.
     * @return Integer maximum name length.
     */
    protected final Integer getMaxNameLengthResource()
    {
    	return mMaxNameLength;
    }
         
    /**
     * Get the maximum description length.
     * @return Integer maximum description length.
     */
    protected final Integer getMaxDescriptionLengthResource()
    {
    	return mMaxDescriptionLength;
    }

	/**
	 * Return the prefix in order to retrieve any information specific to package of the Factory
	 * @return The desired prefix. For exemple "com.cynotix.JDMHelper.".
	 */
	protected String getPrefix()
	{
		return DEFAULT_PREFIX;
	}
	
	/**
	 * Build the connection metadata from the versions of the given package.
	 */
	protected final ConnectionMetaData initConnectionMetaData(String iPackageName)
	{
		// Package.getPackage returns null when no class of that package has been loaded or the
		// name does not match, and the next line then throws NullPointerException. Version and
		// vendor come from the package manifest and may be null.
		Package lPackage = Package.getPackage(iPackageName);
		return new ConnectionMetaData(lPackage.getSpecificationVersion(), 1, 0, lPackage.getImplementationVendor(), 
								lPackage.getImplementationVersion());
	}

	/**
     * <p>Throws a JDMException if the Connection has been closed. </p>
     *
     * @exception JDMException
     * 
     * @see com.cynotix.JDMHelper.javax.datamining.resource.Connection#close
     */
    private void isClosed() throws JDMException
    {
		// The flag is auto-unboxed; only close ever sets it to true.
		if(mIsClosed)
		{
	    	throw new JDMException(1031, "The connection is closed.");
		}
    }

	/**
     * Set the <melong>Locale</melong> for this Connection and its
     * specifications, if any.
     * 
     * @param iLocale the Locale to use for this Connection
     */
	public final void setLocale(Locale iLocale) throws JDMException
	{
		mLocale = iLocale;
		// Without a spec, only the connection's own locale changes.
		if (mConnectionSpec != null)
		{
			mConnectionSpec.setLocale(iLocale);
		}
	}
     
	/**
	 * Return the <melong>Locale<melong>.
	 */
	public final Locale getLocale()
	{
		return mLocale;
	}
	    
 	/************************************************************************************************************
	 *********************** Query methods of this implementation of the <melong>JDM</melong> API. ***************
	 ************************************************************************************************************/


	/**
	 * Queries <melong>NamedObject</melong> capabilities of the  <melong>JDM</melong> API.
	 * @param  iObjectType: the type of the named object.
	 * @param <melong>PersistenceOption<melong> iOperation the persistence operation.
	 * @return <b>boolean<b> Return true if the operation is supported for that object type in this JDM implementation.
	 * @exception JDMException If an error occurs.
  	 */
	public abstract boolean supportsCapability(NamedObject iObjectType, PersistenceOption iOperation) throws JDMException;


 	/************************************************************************************************************
	 *************************** Metadata methods of this implementation of the <melong>JDM</melong> API. ********
	 ************************************************************************************************************/
	 
	/**
	 * Returns, for persistence operations, a list of <melong>MiningObject</melong>s
	 * supported by this implementation of the <melong>JDM</melong> API.
	 * @param <melong>PersistenceOption<melong> iOperation the persistence operation.
	 * @return NamedObject[] An array of NamedObject objects supoorted by this operations.
	 * @exception JDMException If an error occurs.
  	 */
	abstract public NamedObject[] getNamedObjects(PersistenceOption iOperation) throws JDMException;
}
