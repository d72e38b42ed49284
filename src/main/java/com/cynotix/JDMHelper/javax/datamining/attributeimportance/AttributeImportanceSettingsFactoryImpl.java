/*
 * Abstract factory for attribute importance settings. create() passes a null name and the
 * connection stored at construction to the subclass hook, and both capability checks are answered
 * entirely by the subclass.
 */
package com.cynotix.JDMHelper.javax.datamining.attributeimportance;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.attributeimportance.AttributeImportanceCapability;
import javax.datamining.attributeimportance.AttributeImportanceSettingsFactory;

public abstract class AttributeImportanceSettingsFactoryImpl extends Factory implements AttributeImportanceSettingsFactory {

	private Connection			mConnection;
	
	public AttributeImportanceSettingsFactoryImpl(Connection iConnection){
		mConnection = iConnection;
	}
	
	/**
	 * Marked final, so subclasses can change creation only through
	 * doCreateAttributeImportanceSettings. That hook always receives a null name from here.
	 */
	public final javax.datamining.attributeimportance.AttributeImportanceSettings create() throws JDMException {
		return doCreateAttributeImportanceSettings(null,mConnection);
	}
	
	protected abstract javax.datamining.attributeimportance.AttributeImportanceSettings doCreateAttributeImportanceSettings(String iName,
																							Connection iConnection);

	public abstract boolean supportsCapability(AttributeImportanceCapability iCapability);

	public abstract boolean supportsCapability(MiningAlgorithm iAlgorithm, AttributeImportanceCapability iCapability);

}
