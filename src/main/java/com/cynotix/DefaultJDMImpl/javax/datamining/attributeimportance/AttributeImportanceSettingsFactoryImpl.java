package com.cynotix.DefaultJDMImpl.javax.datamining.attributeimportance;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.attributeimportance.AttributeImportanceCapability;

/**
 * Default implementation of <code>AttributeImportanceSettingsFactory</code> JDM
 * interface.
 */
public class AttributeImportanceSettingsFactoryImpl
	extends com.cynotix.JDMHelper.javax.datamining.attributeimportance.AttributeImportanceSettingsFactoryImpl {

	/**
	 * Creates an <code>AttributeImportanceSettingsFactoryImpl</code> instance.
	 */
	public AttributeImportanceSettingsFactoryImpl(Connection iConnection) {
		super(iConnection);
	}

	/**
	 * Creates this implementation's AttributeimportanceSettings with the given name and connection.
	 */
	protected javax.datamining.attributeimportance.AttributeImportanceSettings doCreateAttributeImportanceSettings(
			String iName, Connection iConnection) {
		return new AttributeimportanceSettings(iName, iConnection);
	}

	/**
	 * Only null is rejected, with code 1502; every attribute importance capability is reported as
	 * supported.
	 */
	public boolean supportsCapability(AttributeImportanceCapability iCapability) {
		if (iCapability == null) {
			throw new JDMIllegalArgumentException(1502,
			"The required argument iCapability is null. Supply a non null value.");
		}
		return true;
	}

	/**
	 * The null check on the capability runs before the algorithm check, which throws 1504 for an
	 * algorithm that cannot rank attributes. The answer then comes from the one-argument overload.
	 */
	public boolean supportsCapability(MiningAlgorithm iAlgorithm,
			AttributeImportanceCapability iCapability) {
		if (iCapability == null) {
			throw new JDMIllegalArgumentException(1502,
			"The required argument iCapability is null. Supply a non null value.");
		}
		isAttributeImportanceAlgorithm(iAlgorithm);
		return supportsCapability(iCapability);
	}

}
