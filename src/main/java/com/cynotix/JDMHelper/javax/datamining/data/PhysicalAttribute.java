package com.cynotix.JDMHelper.javax.datamining.data;

import javax.datamining.JDMException;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.PhysicalAttributeRole;

/**
 * An attribute of a physical data set or record: a name with its storage data type, an optional
 * description and an optional role.
 */
public class PhysicalAttribute implements javax.datamining.data.PhysicalAttribute {

	private String mName;
	private String mDescription;
	private PhysicalAttributeRole mRole;
	private AttributeDataType mDataType;

	/**
	 * Creates a physical attribute without description or role.
	 * @param iName the attribute name
	 * @param iDataType the storage data type
	 * @throws JDMException 1001 if iName is null
	 */
	public PhysicalAttribute(String iName, AttributeDataType iDataType) throws JDMException {
		this(iName, null, null, iDataType);
	}

	/**
	 * Creates a physical attribute.
	 * @param iName the attribute name
	 * @param iDescription the description, may be null
	 * @param iRole the role, may be null
	 * @param iDataType the storage data type
	 * @throws JDMException 1001 if iName is null
	 */
	public PhysicalAttribute(String iName, String iDescription, PhysicalAttributeRole iRole,
			AttributeDataType iDataType) throws JDMException {
		if (iName == null) {
			throw new JDMException(1001,
					"The required argument iName is null. Supply a non null value.");
		}
		mName = iName;
		mDescription = iDescription;
		mRole = iRole;
		mDataType = iDataType;
	}

	/**
	 * Copies the name, description, role and data type of another attribute.
	 * @param iAttribute the attribute to copy
	 * @throws JDMException if the copy cannot be made
	 */
	public PhysicalAttribute(PhysicalAttribute iAttribute) throws JDMException {
		this(iAttribute.mName, iAttribute.mDescription, iAttribute.mRole, iAttribute.mDataType);
	}

	public String getName() {
		return mName;
	}

	/**
	 * @return the storage data type
	 */
	public AttributeDataType getDataType() {
		return mDataType;
	}

	/**
	 * @return the role, or null if none was given
	 */
	public PhysicalAttributeRole getRole() {
		return mRole;
	}

	/**
	 * @param iRole the role of the attribute in the data
	 * @throws JDMException 1001 if iRole is null
	 */
	public void setRole(PhysicalAttributeRole iRole) throws JDMException {
		if (iRole == null) {
			throw new JDMException(1001,
					"The required argument iRole is null. Supply a non null value.");
		}
		mRole = iRole;
	}
}
