/*
 * Keeps mining objects in memory in a Hashtable keyed by name, and implements IRepository's
 * lookup, save, rename, listing and date-range queries on top of it. Every method reads or writes
 * that one table, and the table may be shared. The Hashtable constructor adopts the caller's
 * table, and the copy constructor reuses the other repository's table, so a change made through
 * either is seen by both. saveObject stamps the creation date and the name that getCreationDate,
 * retrieveObjects and the name-length query later read back.
 */
package com.cynotix.JDMHelper.javax.datamining;

import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.datamining.JDMException;

public class HashtableRepository implements IRepository{

	/**
	 * Maps names to objects; keys are read back as String and values cast to MiningObject, so only
	 * String keys and mining objects should be put in it.
	 */
	private Hashtable mRepository;

	public HashtableRepository() {
		this.mRepository = new Hashtable();
	}
	/**
	 * Adopts iRepository itself rather than copying its entries, so later changes to the caller's
	 * table show up here.
	 */
	public HashtableRepository(Hashtable iRepository){
		this.mRepository = iRepository;
	}
	public HashtableRepository(HashtableRepository iHashtableRepository){
		// Shares the other repository's table, so a save, remove or close on either one affects
		// both.
		this.mRepository = iHashtableRepository.getRepository();	
	}
	
	public Hashtable getRepository(){
		return this.mRepository;
	}
		
	
	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#close()
	 */
	public void close() {
		// Empties the table key by key but keeps the same table object, so repositories sharing it
		// also see it empty and this instance can still be used after close.
		Enumeration lEnum = mRepository.keys();
		while (lEnum.hasMoreElements()){
			mRepository.remove(lEnum.nextElement());
		}

	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#retrieveObject(java.lang.String)
	 */
	public javax.datamining.MiningObject retrieveObject(String iName) {
		// The explicit check is needed because Hashtable rejects a null key with
		// NullPointerException; an absent name also returns null.
		if ( iName == null) return null;
		if ( !mRepository.containsKey(iName) ) return null;
		return (javax.datamining.MiningObject)mRepository.get(iName);
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#getObjectNames()
	 */
	public Collection getObjectNames() {
		Collection lCollection = new Vector();
		Enumeration lEnum = mRepository.keys();
		while (lEnum.hasMoreElements()){
			lCollection.add(lEnum.nextElement());
		}
		return lCollection;
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#getCreationDate(java.lang.String)
	 */
	public Date getCreationDate(String iObjectName) {
		// The name must be present: for an unknown name get returns null and the next line throws
		// NullPointerException; the value must also be this package's MiningObject or the cast
		// fails.
		MiningObject lMiningObject = (MiningObject)mRepository.get(iObjectName);
		return lMiningObject.getCreationDate();
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#retrieveObjects(java.util.Date, java.util.Date)
	 */
	public Collection retrieveObjects(Date iCreatedAfter, Date iCreatedBefore) {

		Enumeration lEnum = mRepository.keys();
		// A null upper bound means no upper limit.
		if (iCreatedBefore == null )
			iCreatedBefore = new Date(Long.MAX_VALUE);
		List lList = new Vector();
		Date lCreationDate;
		// Both bounds are exclusive, and a null lower bound runs only the upper test; with after
		// 10:00 and before 12:00, an object from 11:00 is kept but one from exactly 10:00 is not.
		if (iCreatedAfter == null ){
			while (lEnum.hasMoreElements()){
				String lName = (String)lEnum.nextElement();
				// Each key is looked up again through getCreationDate, so every value in the table
				// must be this package's MiningObject for the query to succeed.
				lCreationDate = getCreationDate(lName);
				if (lCreationDate.before(iCreatedBefore))
					lList.add(mRepository.get(lName));

			}
		}else{
			while (lEnum.hasMoreElements()){
				String lName = (String)lEnum.nextElement();
				lCreationDate = getCreationDate(lName);
				if( lCreationDate.before(iCreatedBefore) && lCreationDate.after(iCreatedAfter) )
				lList.add(mRepository.get(lName));
			}
		}
		return lList;
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#doesObjectExists(java.lang.String)
	 */
	public boolean doesObjectExists(String iObjectName) {
		// Hashtable.containsKey throws NullPointerException on a null name, whereas retrieveObject
		// returns null for it.
		return mRepository.containsKey(iObjectName);
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#removeObject(java.lang.String)
	 */
	public void removeObject(String iName) {
		// Removing a name that is not present leaves the table unchanged.
		mRepository.remove(iName);
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#renameObject(java.lang.String, java.lang.String)
	 */
	public void renameObject(String iOldName, String iNewName)
			throws JDMException {
		// The old name must be present. An existing entry under iNewName is overwritten. setName
		// throws JDMException 1001 on a null new name, before the entry leaves the table.
		MiningObject lMiningObject = (MiningObject)mRepository.get(iOldName);
		lMiningObject.setName(iNewName);
		// Removing before putting means a rename to the same name puts the entry back instead of
		// losing it.
		mRepository.remove(iOldName);
		mRepository.put(iNewName, lMiningObject);

	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#saveObject(java.lang.String, com.cynotix.JDMHelper.javax.datamining.MiningObject, boolean)
	 */
	public void saveObject(String iObjectName, MiningObject iObject,
			boolean iReplace) throws JDMException {
		
		// The date is stamped before the duplicate check, so the passed object's creation date
		// changes even when 1027 is thrown below.
		iObject.setCreationDate(new Date());
	
		// The object takes the name it is stored under, so later saves under getName() and
		// exports find it again.
		if ( iReplace ){
			iObject.setName(iObjectName);
			mRepository.put(iObjectName, iObject);
		}else{
			// Without replace, an existing name fails with 1027 and the table is left as it was.
			if (mRepository.containsKey(iObjectName))
				throw new JDMException(1027, "An object with this name already exists in the metadata repository.");
			iObject.setName(iObjectName);
			mRepository.put(iObjectName, iObject);
		}

	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#isEmpty()
	 */
	public boolean isEmpty() {
		return mRepository.isEmpty();
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#keys()
	 */
	public Enumeration keys() {
		return mRepository.keys();
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#getNames()
	 */
	public String[] getNames() {
		Enumeration lEnum = mRepository.keys();
		int lIndex = 0;
		// The array is sized from size(); its order follows the Hashtable's enumeration, which is
		// neither sorted nor insertion order.
		String[] lKeys = new String[mRepository.size()];
		while (lEnum.hasMoreElements()){
			lKeys[lIndex++] = (String)lEnum.nextElement();
		}
		return lKeys;
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#getMaxNameLength()
	 */
	public int getMaxNameLength() {
		// Starting at 0 makes an empty repository report 0; for names "a" and "abc" the loop ends
		// at 3.
		int lMaxNamesLength = 0;
		Enumeration lEnum = mRepository.keys();
		while (lEnum.hasMoreElements()){
			String lName = (String)lEnum.nextElement();
			if (lName.length() > lMaxNamesLength)
				lMaxNamesLength = lName.length();
		}
		return lMaxNamesLength;
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#getMaxDescriptionLength()
	 */
	public int getMaxDescriptionLength() {
		int lMaxDescriptionLength = 0;
		Enumeration lEnum = mRepository.keys();
		while (lEnum.hasMoreElements()){
			String lName = (String)lEnum.nextElement();
			String lDescription = this.getDescription(lName);
			// Null descriptions are skipped because setDescription can store null; an empty table
			// or only empty descriptions give 0.
			if ( lDescription != null && lDescription.length() > lMaxDescriptionLength)
				lMaxDescriptionLength = lDescription.length();
		}
		return lMaxDescriptionLength;
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#getDescription(java.lang.String)
	 */
	public String getDescription(String iObjectName) {
		// An unknown name makes get return null, so the next line throws NullPointerException.
		javax.datamining.MiningObject lMiningObject = (javax.datamining.MiningObject)mRepository.get(iObjectName);
		return lMiningObject.getDescription();
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#setDescription(java.lang.String, java.lang.String)
	 */
	public void setDescription(String iObjectName, String iDescription)
			throws JDMException {
		javax.datamining.MiningObject lMiningObject = (javax.datamining.MiningObject)mRepository.get(iObjectName);
		lMiningObject.setDescription(iDescription);
		// The put stores the same reference again, since changing lMiningObject already updated
		// the entry; an unknown name fails one line earlier with NullPointerException.
		mRepository.put(iObjectName, lMiningObject);
	}

	/* (non-Javadoc)
	 * @see com.cynotix.JDMHelper.javax.datamining.IRepository#size()
	 */
	public int size() {
		return mRepository.size();
	}

}
