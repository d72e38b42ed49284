/*
 * Runs a top level object's save through a saving context and rebuilds objects from a loading
 * context through the factory. Saving also records the name and replace flag that the getters
 * return.
 */
package com.cynotix.Persistence;

/**
 * The PersistentManager saves and loads top level persistent objects,
 * creating loaded objects through its factory.
 */

public class PersistentManager {
	private boolean mReplaceExisting;
	private String mObjectToSaveName;
	private Factory mFactory;

	public PersistentManager(Factory iFactory) {
		mFactory = iFactory;

	}

	protected Factory getFactory() {
		return mFactory;
	}

	public String[] listObjetcs(PersistentContext iPersistentContext) {
		return iPersistentContext.listObjetcs();
	}

	public void save(TopLevelPersistent iObject, SavingContext iSavingContext,
			String iName, boolean iReplaceExisting) {
		mObjectToSaveName = iName;
		mReplaceExisting = iReplaceExisting;

		// The context must see open, header, the object's own save, footer and close in this
		// order; for XML, the header creates the element that the object's attributes go into.
		iSavingContext.doOpenDestination(iObject.getClassName(), iName);
		iSavingContext.doPutHeader(iObject, iName);
		iObject.save(iSavingContext, iName);
		iSavingContext.doPutFooter(iObject, iName);
		iSavingContext.doCloseDestination();
	}

	public TopLevelPersistent load(LoadingContext iLoadingContext, String iName) {
		TopLevelPersistent lPersistent = null;

		// Returns null when no object of that name is found.
		LoadingContext lLoadingCtx = iLoadingContext.doGetObjectPlace(iName);

		if (lLoadingCtx == null) {
			return null;
		}

		// The class name read from the context is passed to the factory as the alias; with XML
		// contexts it is the element's tag name.
		String lClassName = lLoadingCtx.doGetClassName();
		lPersistent = mFactory.create(lLoadingCtx, lClassName);

		return lPersistent;
	}

	public String getObjectToSaveName() {
		return mObjectToSaveName;
	}

	public boolean replaceExisting() {
		return mReplaceExisting;
	}


}
