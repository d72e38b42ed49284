package com.cynotix.JDMHelper.javax.datamining.data;

import java.util.Collection;
import java.util.Vector;

import javax.datamining.JDMException;

/**
 * The signature of a model: the attributes, in order, that a record must provide to it.
 */
public class ModelSignature implements javax.datamining.data.ModelSignature {

	/**
	 * The signature attributes, in the order given.
	 */
	private Vector mAttributes;

	/**
	 * @param iAttributes the signature attributes, copied in their order
	 * @throws JDMException 1001 if iAttributes is null
	 */
	public ModelSignature(Collection iAttributes) throws JDMException {
		if (iAttributes == null) {
			throw new JDMException(1001,
					"The required argument iAttributes is null. Supply a non null value.");
		}
		mAttributes = new Vector(iAttributes);
	}

	/**
	 * @return a new Vector of the signature attributes, in order
	 */
	public Collection getAttributes() {
		return new Vector(mAttributes);
	}
}
