package com.cynotix.Persistence;

import java.util.Date;

/**
 * The Loading context is a "source" visitor. Its role is to read parameters of different types from the source
 * and supply them to the client as non-nullable values and perform the necessary type conversions.
 * There is no guarantee that the source will respect the request for type conversion and thus the 
 * loading context should handle these cases by returning null.
 */
public interface LoadingContext {
	/**
	 * Loads a value as a string variable.
	 * @param iKey identifying key of the source value to be loaded.
	 * @return the loaded value.
	 */
	public String load (String iKey);
	/**
	 * Loads a value as an integer variable. If a non numeric value is contained 
	 * within the source then null will be returned.
	 * @param iKey identifying key of the source value to be loaded.
	 * @return the loaded non-null value or null if not possible.
	 */
	public Integer loadInteger (String iKey);
	/**
	 * Loads a value as a double variable. If a non numeric value is contained 
	 * within the source then null will be returned.
	 * @param iKey identifying key of the source value to be loaded.
	 * @return the loaded non-null value or null if not possible.
	 */
	public Double loadDouble (String iKey);
	/**
	 * Loads a value as a date variable. There is no guarantee that the source
	 * will respect this request and thus can contain different type for this value, and as such
	 * the implementing class should return null if type conversion is not possible.
	 * @param iKey identifying key of the source value to be loaded.
	 * @return the loaded non-null value or null if not possible.
	 */
	public Date loadDate (String iKey);
	/**
	 * Loads a boolean value. If the source value cannot be converted this returns null. 
	 * @param iKey identifying key of the source value to be loaded.
	 * @return the loaded non-null value or null if not possible.
	 */
	public Boolean loadBoolean (String iKey);
	
	/**
	 * Instantiates (if necessary) a branch of element(s) from the source context.
	 * Only top level persistent objects have the right to this operation. create() is
	 * in charge of instantiating the top level persistent object, and from there, this
	 * method is supposed to be used to instantiate the corresponding element branches of
	 * the source context.
	 * @param iElementName the name of the element which content should be retrieved and used
	 * to instantiate the new context.
	 * @return an instantiated loading context that shares its content with the source.
	 */
	public LoadingContext createBranch(String iElementName);
	
	/**
	 * Checks whether a given sub-element is present in the source context.
	 * @param iAttName the attribute used to identify the sub-element. 
	 * @param iValueName the value of the attribute that identifies the sub-element whithin the
	 * source context.
	 * @return true: the sub-element has been found. false: the sub element was not
	 * found.
	 */
	public boolean isElementPresent(String iAttName, String iValueName);
	
	/**
	 * Identifies the name of the element that is loaded in the context.
	 * @return The name of the persistent object that is loaded by the current
	 * loading context instance.
	 */
	public String getElementName();
	
	/**
	 * @return the name of the class of the current context.
	 */
	public String getClassName();
	
	/**
	 * Gets the loading context corresponding to a given main object.
	 * @param iObjectName the name of the object that should be loaded in the current context.
	 * @return the new object instance that is ready to be loaded by the client.
	 */
	public LoadingContext doGetObjectPlace(String iObjectName);
	
	/**
	 * Extracts the class name of the object in the context.
	 * @return the class name of the object in the context.
	 */
	public String doGetClassName();

	/**
	 * Retrieves an object that allows to navigate through the collection.
	 * @param iCollectionObjectsName the name of the collection to which the current context is positioned.
	 * @return an object that allows to navigate through the items of the collection in the current context.
	 */
	public VectorLoader getVectorLoader(String iCollectionObjectsName);

}
