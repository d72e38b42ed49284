package com.cynotix.JDMHelper.javax.datamining.data;

import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.datamining.JDMException;

/**
 * Base class of physical data records: one row of values, keyed by attribute name. Subclasses
 * build the attributes of the record from a collection in doBuildPhysicalDataRecord.
 */
public abstract class PhysicalDataRecord implements javax.datamining.data.PhysicalDataRecord {

	/**
	 * The attributes, in the order they were added.
	 */
	private Vector mAttributes;
	/**
	 * Attribute name to attribute.
	 */
	private Map mAttributesMap;
	/**
	 * Name to value. A HashMap, since a value may be null.
	 */
	private Map mValuesMap;

	/**
	 * Creates a record without attributes.
	 * @throws JDMException if the record cannot be created
	 */
	public PhysicalDataRecord() throws JDMException {
		mAttributes = new Vector();
		mAttributesMap = new Hashtable();
		mValuesMap = new HashMap();
	}

	/**
	 * Creates a record whose attributes the subclass builds from iAttributes.
	 * @param iAttributes the attributes to build from, may be null
	 * @throws JDMException if the attributes cannot be built
	 */
	public PhysicalDataRecord(Collection iAttributes) throws JDMException {
		this();
		doBuildPhysicalDataRecord(iAttributes);
	}

	/**
	 * Adds the attributes of the record built from iAttributes.
	 * @param iAttributes the attributes to build from, may be null
	 * @throws JDMException if the attributes cannot be built
	 */
	public abstract void doBuildPhysicalDataRecord(Collection iAttributes) throws JDMException;

	/**
	 * Adds an attribute after the ones already held, without checking its name.
	 * @param iAttribute the attribute
	 * @throws JDMException 1001 if iAttribute is null
	 */
	public void addAttribute(javax.datamining.data.PhysicalAttribute iAttribute) throws JDMException {
		if (iAttribute == null) {
			throw new JDMException(1001,
					"The required argument iAttribute is null. Supply a non null value.");
		}
		mAttributes.add(iAttribute);
	}

	/**
	 * @return the live map from attribute name to attribute
	 */
	protected final Map getAttributesMap() {
		return mAttributesMap;
	}

	/**
	 * @return the live map from name to value
	 */
	protected final Map getValuesMap() {
		return mValuesMap;
	}

	/**
	 * Sets the value stored under a name; the name need not be an attribute of the record, so
	 * output columns can be added.
	 * @param iName the name
	 * @param iValue the value, may be null
	 * @throws JDMException 1001 if iName is null
	 */
	public void setValue(String iName, Object iValue) throws JDMException {
		if (iName == null) {
			throw new JDMException(1001,
					"The required argument iName is null. Supply a non null value.");
		}
		synchronized (mValuesMap) {
			mValuesMap.put(iName, iValue);
		}
	}

	/**
	 * @param iName the name
	 * @return the value stored under the name, or null
	 * @throws JDMException 1001 if iName is null
	 */
	public Object getValue(String iName) throws JDMException {
		if (iName == null) {
			throw new JDMException(1001,
					"The required argument iName is null. Supply a non null value.");
		}
		synchronized (mValuesMap) {
			return mValuesMap.get(iName);
		}
	}
}
