package com.cynotix.Persistence;

/**
 * The Persistent interface describes the minimum functions that needs to be implemented by every persistent object. It
 * corresponds to all object of a project deriving directly or indirectly from the Persistent class. It should be the only
 * public interface methods of all persistent objects.
 */
public interface Persistent extends Loadable, Savable {
	
}
