package com.cynotix.JDMHelper.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.data.AttributeType;

/**
 * Logical data: the ordered list of logical attributes that build settings refer to instead of
 * the physical columns.
 */
public class LogicalData extends MiningObject implements javax.datamining.data.LogicalData {

	// The logical attributes, in the order they were added.
	private Vector mAttributes = new Vector();

	/**
	 * Creates logical data with no attribute.
	 * @param iName the name, may be null
	 * @param iConnection the connection
	 */
	public LogicalData(String iName, Connection iConnection) {
		super(iName, null, iConnection);
	}

	/**
	 * Adds an attribute after the ones already added.
	 * @param iAttribute the attribute to add
	 * @throws JDMException 1001 if iAttribute is null, 1015 if an attribute of that name exists
	 */
	public void addAttribute(javax.datamining.data.LogicalAttribute iAttribute) throws JDMException {
		if (iAttribute == null) {
			throw new JDMException(1001,
					"The required argument iAttribute is null. Supply a non null value.");
		}
		if (getAttribute(iAttribute.getName()) != null) {
			throw new JDMException(1015,
					"DuplicateEntry Multiple occurrences of " + iAttribute.getName()
							+ " in the logical data.");
		}
		mAttributes.add(iAttribute);
	}

	/**
	 * @param iName the attribute name
	 * @return the attribute of that name, or null if there is none
	 */
	public javax.datamining.data.LogicalAttribute getAttribute(String iName) {
		Iterator lIterator = mAttributes.iterator();
		while (lIterator.hasNext()) {
			javax.datamining.data.LogicalAttribute lAttribute =
					(javax.datamining.data.LogicalAttribute) lIterator.next();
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

	/**
	 * @param iAttributeType the mining type to select
	 * @return a new Vector of the attributes of that type, in the order they were added
	 */
	public Collection getAttributes(AttributeType iAttributeType) {
		Vector lSelected = new Vector();
		Iterator lIterator = mAttributes.iterator();
		while (lIterator.hasNext()) {
			javax.datamining.data.LogicalAttribute lAttribute =
					(javax.datamining.data.LogicalAttribute) lIterator.next();
			if (lAttribute.getAttributeType() != null
					&& lAttribute.getAttributeType().equals(iAttributeType)) {
				lSelected.add(lAttribute);
			}
		}
		return lSelected;
	}

	public NamedObject getObjectType() {
		return NamedObject.logicalData;
	}
}
