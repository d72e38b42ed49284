package com.cynotix.JDMHelper.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.Constant;
import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.supervised.regression.RegressionApplyContent;
import javax.datamining.supervised.regression.RegressionApplySettingsFactory;

/**
 * Provides methods to create regression apply settings and retrieves
 * constraint information regarding those settings for the mining algorithms
 * and available JDM capability options.
 */

public abstract class RegressionApplySettingsFactoryImpl
    extends
        Factory
    implements
        RegressionApplySettingsFactory {

    private Connection mConnection;

    public RegressionApplySettingsFactoryImpl(Connection iConnection) {
        mConnection = iConnection;
    }

    /**
     * @return a javax.datamining.supervised.regression.RegressionApplySettings.
     * @exception JDMException
     */
    public javax.datamining.supervised.regression.RegressionApplySettings create()
        throws JDMException {
            // create and getDefaultApplySettings give the same defaults. Each call builds a new
            // settings object.
            return this.getDefaultApplySettings();
        }

    /**
     * Returns the apply settings for the RegressionApplySettings function
     * containing default values for the built-in mining algorithms.
     * @return the default values for the apply settings.
     */
    public javax.datamining.supervised.regression.RegressionApplySettings getDefaultApplySettings() {
        // The settings name is left null, so it must be set before the settings are used. The result
        // name is passed as is.
        return new RegressionApplySettings(null, Constant.DEFAULT_SCORE_NAME);
    }

    /**
     * Returns whether the mining algorithm supports the apply content.
     * @param iAlgorithm
     * @param iApplyContent
     * @return true if the mining algorithm supports the apply content.
     * @exception JDMException
     */
    abstract public boolean supportsCapability(MiningAlgorithm iAlgorithm,
        RegressionApplyContent iApplyContent) throws JDMException;

    /**
     * Returns which apply contents are supported for the mining algorithm.
     * @param iAlgorithm
     * @return the supported apply contents.
     * @exception JDMException
     */
    abstract public RegressionApplyContent[] getSupportedApplyContents(
        MiningAlgorithm iAlgorithm) throws JDMException;

}
