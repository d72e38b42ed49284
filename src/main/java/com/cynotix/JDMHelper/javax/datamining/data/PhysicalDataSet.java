package com.cynotix.JDMHelper.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.statistics.AttributeStatisticsSet;

/**
 * Base class of physical data sets: the URI of the data, its attributes in order and, once
 * computed, their statistics. importMetaData fills the attributes through the subclass:
 * doCreatePhysicalDataSet checks that the data can be reached, then doBuildPhysicalDataSet adds
 * the attributes.
 */
public abstract class PhysicalDataSet extends MiningObject implements javax.datamining.data.PhysicalDataSet {

	private URI mURI;
	/**
	 * The physical attributes, in the order they were added.
	 */
	private Vector mAttributes;
	private AttributeStatisticsSet mAttributeStatistics;

	/**
	 * Creates a data set without attributes.
	 * @param iURI the URI of the data
	 * @param iName the name, may be null
	 * @param iConnection the connection
	 * @throws JDMException 1001 if iURI is null, 1017 if it is not a valid URI
	 */
	public PhysicalDataSet(String iURI, String iName, Connection iConnection) throws JDMException {
		super(iName, null, iConnection);
		if (iURI == null) {
			throw new JDMException(1001,
					"The required argument iURI is null. Supply a non null value.");
		}
		try {
			mURI = new URI(iURI);
		} catch (URISyntaxException e) {
			throw new JDMException(1017, e.getMessage());
		}
		mAttributes = new Vector();
		mAttributeStatistics = null;
	}

	/**
	 * Checks that the data behind the URI can be reached.
	 * @throws JDMException if it cannot
	 */
	public abstract void doCreatePhysicalDataSet() throws JDMException;

	/**
	 * Adds the attributes of the data through addAttribute.
	 * @throws JDMException if the attributes cannot be read
	 */
	public abstract void doBuildPhysicalDataSet() throws JDMException;

	/**
	 * Reads the attributes of the data again: the data is checked first, then the attributes
	 * replace the ones already held.
	 * @throws JDMException if the data cannot be reached or read
	 */
	public void importMetaData() throws JDMException {
		doCreatePhysicalDataSet();
		mAttributes.clear();
		doBuildPhysicalDataSet();
	}

	/**
	 * @return the URI of the data
	 */
	protected final URI getNetURI() {
		return mURI;
	}

	/**
	 * @return the URI of the data as text
	 */
	public String getURI() {
		return mURI.toString();
	}

	/**
	 * Adds an attribute after the ones already held.
	 * @param iAttribute the attribute
	 * @throws JDMException 1001 if iAttribute is null, 1015 if an attribute of that name exists
	 */
	public void addAttribute(javax.datamining.data.PhysicalAttribute iAttribute) throws JDMException {
		if (iAttribute == null) {
			throw new JDMException(1001,
					"The required argument iAttribute is null. Supply a non null value.");
		}
		if (getAttribute(iAttribute.getName()) != null) {
			throw new JDMException(1015,
					"DuplicateEntry Multiple occurrences of " + iAttribute.getName()
							+ " in the physical data set.");
		}
		mAttributes.add(iAttribute);
	}

	/**
	 * @param iName the attribute name
	 * @return the attribute of that name, or null if there is none
	 */
	public javax.datamining.data.PhysicalAttribute getAttribute(String iName) {
		Iterator lIterator = mAttributes.iterator();
		while (lIterator.hasNext()) {
			javax.datamining.data.PhysicalAttribute lAttribute =
					(javax.datamining.data.PhysicalAttribute) lIterator.next();
			if (lAttribute.getName().equals(iName)) {
				return lAttribute;
			}
		}
		return null;
	}

	/**
	 * @return a new Vector of the attributes, in the order they were added
	 */
	public Collection getAttributes() {
		return new Vector(mAttributes);
	}

	public int getAttributeCount() {
		return mAttributes.size();
	}

	/**
	 * @return the attribute statistics, or null until they are set
	 */
	public AttributeStatisticsSet getAttributeStatistics() {
		return mAttributeStatistics;
	}

	/**
	 * @param iAttributeStatistics the statistics of the attributes
	 */
	public void setAttributeStatisticSet(AttributeStatisticsSet iAttributeStatistics) {
		mAttributeStatistics = iAttributeStatistics;
	}

	public NamedObject getObjectType() {
		return NamedObject.physicalDataSet;
	}
}
