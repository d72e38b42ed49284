package com.cynotix.Persistence;

import java.util.HashMap;
import java.util.Map;

/**
 * The Factory is an abstract repository that is aware of all top level
 * persistent classes registered with it.
 */
public abstract class Factory {
	/**
	 * Maps each class alias to the name of a registered top level persistent class.
	 */
	private Map mClasses = new HashMap();

	/**
	 * Registers only the top level persistent classes. Nested persistent classes
	 * are unknown to the factory.
	 * @param iClassAlias an alias that can be used to identify the class.
	 * @param iTopLevelPers the name of the top level persistent class to register.
	 */
	public void addClass(String iClassAlias, String iTopLevelPers) {
		// Registering an alias that is already present replaces its class name, so the last
		// registration wins.
		mClasses.put(iClassAlias, iTopLevelPers);
	}
	
	/**
	 * Gets the name corresponding to a registered class alias.
	 * @param iClassAlias the alias that is used to identify a registered top level persistent class.
	 * @return the name of the registered class.
	 */
	public String getClassName(String iClassAlias) {
		// Returns null for an alias that was never registered.
		return (String) mClasses.get(iClassAlias);
	}
	
	/**
	 * The generic create() method that will instantiate the corresponding top level
	 * persistent class and will read the class content from the reading context.
	 * @param iReadingContext the persistent context from which the class reads its content.
	 * @param iClassAlias the alias that identifies a previously registered persistent class.
	 * @return an instance of the corresponding persistent class identified by the alias and 
	 * will read the class content from the reading context.
	 */
	public abstract TopLevelPersistent create(LoadingContext iReadingContext, String iClassAlias);

}
