package com.cynotix.Persistence;

/**
 * The PersistentContext interface defines the methods that can be used to abstract
 * a persistent object from its Saving and Loading contexts.
 */
public interface PersistentContext extends LoadingContext, SavingContext {
	/**
	 * @return an array of names of object found in this current context.
	 */
	public String[] listObjetcs();
	/**
	 * Checks if an object is present in the current context.
	 * @param iObjectName the name of the object to be retrieved.
	 * @return true: the object is present in the context, false otherwise.
	 */
	public boolean doesObjectExists(String iObjectName);
}
