/*
 * Base for writing a collection. It keeps the collection, item and key names passed at
 * construction. Subclasses implement addItem to start an item from its key value, and save to set
 * further attributes of an item.
 */
package com.cynotix.Persistence;

public abstract class VectorSaver
{
	private String mCollectionName;
	private String mCollectionObjectsName;
	private String mKeyName;
	public VectorSaver(String iCollectionName, String iObjectsName, String iKeyName)
    {
		mCollectionName = iCollectionName;
		mCollectionObjectsName = iObjectsName;
		mKeyName = iKeyName;
    }
	
    public abstract void addItem(String iKeyValue);
	 public abstract void save(String iAttribute, String iValue);

	public String getCollectionName() {
		return mCollectionName;
	}

	public String getCollectionObjects() {
		return mCollectionObjectsName;
	}

	public String getKeyName() {
		return mKeyName;
	}


}
