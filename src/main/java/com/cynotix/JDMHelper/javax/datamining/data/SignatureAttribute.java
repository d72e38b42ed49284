package com.cynotix.JDMHelper.javax.datamining.data;

import javax.datamining.JDMException;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.AttributeType;

/**
 * An attribute of a model signature: the name, mining type and data type a record must provide
 * to the model, with its rank and importance.
 */
public class SignatureAttribute implements javax.datamining.data.SignatureAttribute {

	private String mName;
	private String mDescription;
	private AttributeType mAttributeType;
	private AttributeDataType mDataType;
	private int mRank;
	private double mImportanceValue;

	/**
	 * Creates a signature attribute with no description, rank 1 and importance 0.
	 * @param iName the attribute name
	 * @param iAttributeType the mining type
	 * @param iDataType the data type
	 * @throws JDMException 1001 if iName is null
	 */
	public SignatureAttribute(String iName, AttributeType iAttributeType, AttributeDataType iDataType)
			throws JDMException {
		this(iName, null, iAttributeType, iDataType, 1, 0d);
	}

	/**
	 * Creates a signature attribute.
	 * @param iName the attribute name
	 * @param iDescription the description, may be null
	 * @param iAttributeType the mining type
	 * @param iDataType the data type
	 * @param iRank the rank of the attribute
	 * @param iImportanceValue the importance of the attribute
	 * @throws JDMException 1001 if iName is null
	 */
	public SignatureAttribute(String iName, String iDescription, AttributeType iAttributeType,
			AttributeDataType iDataType, int iRank, double iImportanceValue) throws JDMException {
		if (iName == null) {
			throw new JDMException(1001,
					"The required argument iName is null. Supply a non null value.");
		}
		mName = iName;
		mDescription = iDescription;
		mAttributeType = iAttributeType;
		mDataType = iDataType;
		mRank = iRank;
		mImportanceValue = iImportanceValue;
	}

	public String getName() {
		return mName;
	}

	public AttributeType getAttributeType() {
		return mAttributeType;
	}

	public AttributeDataType getDataType() {
		return mDataType;
	}
}
