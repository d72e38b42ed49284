package com.cynotix.JDMHelper.javax.datamining.base;

import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;
import javax.datamining.data.ModelSignature;
import javax.datamining.statistics.AttributeStatisticsSet;

/**
 * Base class of every model. It keeps the settings the model was built from, the task that built
 * it and what the subclass records about the build: algorithm, effective settings, statistics,
 * duration and signature.
 */
public abstract class Model extends MiningObject implements javax.datamining.base.Model {

	private String mTaskId;
	private javax.datamining.base.BuildSettings mBuildSettings;
	private javax.datamining.base.BuildSettings mEffectiveSettings;
	private MiningFunction mMiningFunction;
	private MiningAlgorithm mMiningAlgorithm;
	private AttributeStatisticsSet mAttributeStatistics;
	private Integer mBuildDuration;
	private ModelSignature mSignature;

	/**
	 * @param iTaskId identifier of the task that builds the model
	 * @param iName the model name
	 * @param iBuildSettings the settings the model is built from, may be null
	 * @param iConnection the connection
	 * @param iApplicationName the application name
	 * @throws JDMException if a subclass fails to build the model
	 */
	public Model(String iTaskId, String iName, javax.datamining.base.BuildSettings iBuildSettings,
			Connection iConnection, String iApplicationName) throws JDMException {
		super(iName, null, iConnection);
		mTaskId = iTaskId;
		mBuildSettings = iBuildSettings;
		// The function is the settings' own constant, so it can be compared by identity.
		if (iBuildSettings == null) {
			mMiningFunction = null;
		} else {
			mMiningFunction = iBuildSettings.getMiningFunction();
		}
	}

	/**
	 * @return the settings given to the constructor, may be null
	 */
	public javax.datamining.base.BuildSettings getBuildSettings() {
		return mBuildSettings;
	}

	/**
	 * @return the settings actually used for the build, or null
	 */
	public javax.datamining.base.BuildSettings getEffectiveSettings() {
		return mEffectiveSettings;
	}

	protected void setEffectiveBuildSettings(javax.datamining.base.BuildSettings iSettings) {
		mEffectiveSettings = iSettings;
	}

	/**
	 * @return the algorithm of the build settings, or null if there is none
	 */
	public MiningAlgorithm getMiningAlgorithm() {
		return mMiningAlgorithm;
	}

	protected void setMiningAlgorithm(MiningAlgorithm iMiningAlgorithm) {
		mMiningAlgorithm = iMiningAlgorithm;
	}

	/**
	 * @return the mining function of the build settings, or null without settings
	 */
	public MiningFunction getMiningFunction() {
		return mMiningFunction;
	}

	/**
	 * @return the statistics of the build data, or null
	 */
	public AttributeStatisticsSet getAttributeStatistics() {
		return mAttributeStatistics;
	}

	protected void setAttributesStatistics(AttributeStatisticsSet iAttributeStatistics) {
		mAttributeStatistics = iAttributeStatistics;
	}

	/**
	 * @return the build duration, or null if it was not set
	 */
	public Integer getBuildDuration() {
		return mBuildDuration;
	}

	protected void setBuildDuration(Integer iBuildDuration) {
		mBuildDuration = iBuildDuration;
	}

	/**
	 * Gives the logical data of the build settings: the object they hold or, if they hold none,
	 * the one stored in the repository under their logical data name.
	 * @return the logical data, or null when the settings are missing or use no logical data
	 * @throws JDMException 1028 if the named logical data is not in the repository
	 */
	public LogicalData getLogicalData() throws JDMException {
		if (mBuildSettings == null || !((BuildSettings) mBuildSettings).isLogicalDataUsed()) {
			return null;
		}
		LogicalData lLogicalData = ((BuildSettings) mBuildSettings).getLogicalData();
		if (lLogicalData == null) {
			lLogicalData = (LogicalData) getConnection().retrieveObject(
					mBuildSettings.getLogicalDataName(), NamedObject.logicalData);
		}
		return lLogicalData;
	}

	/**
	 * @return the model signature, or null if none was set
	 */
	public ModelSignature getSignature() {
		return mSignature;
	}

	/**
	 * @param iSignature the signature, null for models without one
	 */
	public void setModelSignature(ModelSignature iSignature) {
		mSignature = iSignature;
	}

	/**
	 * @return the identifier of the task that built the model
	 */
	public String getTaskIdentifier() {
		return mTaskId;
	}

	public NamedObject getObjectType() {
		return NamedObject.model;
	}
}
