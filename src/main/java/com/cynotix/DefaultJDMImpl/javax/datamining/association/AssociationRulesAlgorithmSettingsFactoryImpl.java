/*
 * Factory that hands out default association-rules algorithm settings, keeping the connection it
 * was built with.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.association;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.Factory;

import javax.datamining.JDMException;
import javax.datamining.association.AssociationRulesAlgorithmSettingsFactory;

public class AssociationRulesAlgorithmSettingsFactoryImpl extends Factory implements
		AssociationRulesAlgorithmSettingsFactory {
	private Connection mConnection;

	public AssociationRulesAlgorithmSettingsFactoryImpl(Connection iConnection) {
		this.mConnection = iConnection;
	}

	/**
	 * Each call builds a new settings object, so two callers never share or overwrite each other's
	 * settings.
	 */
	public javax.datamining.association.AssociationRulesAlgorithmSettings create() throws JDMException {
		return new AssociationRulesAlgorithmSettings();
	}
}
