package com.cynotix.Persistence;

/**
 * The Loadable defines the common load() interface for all persistent objects. 
 * It should only be implemented by persistent classes.
 */
public interface Loadable {
/**
 * Loads the object from the specified context using the load() methods contained within the context.
 * @param iLoadingContext the context that currently contain the object being loaded, provides
 * the load() methods and performs all type conversions.
 */
	public void load(LoadingContext iLoadingContext);
}
