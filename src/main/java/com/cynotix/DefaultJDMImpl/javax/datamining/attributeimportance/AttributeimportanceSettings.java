package com.cynotix.DefaultJDMImpl.javax.datamining.attributeimportance;

import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.Persistence.LoadingContext;

import javax.datamining.JDMException;

/**
 * Attribute importance build settings for this implementation; state and persistence come from the
 * helper superclass, and this class adds the loading factory and public setters.
 * The class name, with its lower-case i, is the one the PersistentFactory registers.
 */
public class AttributeimportanceSettings extends com.cynotix.JDMHelper.javax.datamining.attributeimportance.AttributeImportanceSettings {

	/**
	 * No cap on the number of ranked attributes until setMaxAttributeCount is called.
	 */
	private static final int DEFAULT_MAX_ATTRIBUTE_COUNT = Integer.MAX_VALUE;

	public AttributeimportanceSettings(String iName, Connection iConnection) {
		super(iName, iConnection, DEFAULT_MAX_ATTRIBUTE_COUNT);
	}

	/**
	 * The "name" entry is read first because the constructor needs it; the rest of the state comes
	 * from load(iLoadingContext) on the new instance.
	 */
	public static AttributeimportanceSettings create(LoadingContext iLoadingContext,
			Connection iConnection) {
		String lName = iLoadingContext.load("name");
		AttributeimportanceSettings lAttributeImportanceSettings =
			new AttributeimportanceSettings(lName, iConnection);
		lAttributeImportanceSettings.load(iLoadingContext);
		return lAttributeImportanceSettings;
	}

	/**
	 * The alias registered in the PersistentFactory, so that saved settings load back as this class.
	 */
	public String getClassName() {
		return "AttributeimportanceSettings";
	}

	/**
	 * Delegates to defaultSetLogicalDataName, which may throw JDMException.
	 */
	public void setLogicalDataName(String iName) throws JDMException {
		defaultSetLogicalDataName(iName);
	}

	/**
	 * Delegates to defaultSetLogicalData, which may throw JDMException.
	 */
	public void setLogicalData(LogicalData iLogicalData) throws JDMException {
		defaultSetLogicalData(iLogicalData);
	}

}
