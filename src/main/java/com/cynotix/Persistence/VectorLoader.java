/*
 * Base for iterating a saved collection. It stores the collection, item and key names given at
 * construction. Subclasses step through the items with nextItem and read each item's attributes
 * with getAttributeValue.
 */
package com.cynotix.Persistence;

public abstract class VectorLoader
{
	private String mCollectionName;
	private String mCollectionObjectsName;	
	private String mKeyName;
	public VectorLoader(String iCollectionName, String iObjectsName, String iKeyName)
    {
		mCollectionName = iCollectionName;
		mCollectionObjectsName = iObjectsName;
		mKeyName = iKeyName;
    }

	public abstract boolean nextItem();

	public abstract String getAttributeValue(String iAttribute);
	
	public String getCollectionName() {
		return mCollectionName;
	}

	public String getCollectionObjectsName() {
		return mCollectionObjectsName;
	}

	public String getKeyName() {
		return mKeyName;
	}

}
