package com.cynotix.JDMHelper.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.supervised.regression.RegressionCapability;
import javax.datamining.supervised.regression.RegressionSettingsFactory;

/**
 * The RegressionSettings Factory provides methods to create regression
 * settings.
 */

public abstract class RegressionSettingsFactoryImpl extends Factory
    implements
        RegressionSettingsFactory {

    private Connection mConnection;

    /**
     * This connection is handed to every settings object the factory creates.
     */
    public RegressionSettingsFactoryImpl(Connection iConnection) {
        mConnection = iConnection;
    }

    /**
     * Creates an empty regression settings object. For the mandatory settings
     * attributes not automatically populated with an appropriate default value,
     * the value must be set, otherwise an exception will be thrown when the
     * regression model settings object is used.
     * @return a new regression settings object.
     * @exception JDMException
     */
    public javax.datamining.supervised.regression.RegressionSettings create()
        throws JDMException {
            // The new settings start with a null name. The concrete type comes from the subclass
            // hook.
            return this.doCreateRegressionSettings(null,mConnection);
        }

    /**
     * Subclasses build the concrete settings for the given name and connection.
     */
    protected abstract javax.datamining.supervised.regression.RegressionSettings doCreateRegressionSettings(String iName, Connection iConnection)
        throws JDMException;

    /**
     * Returns true if ANY of the algorithms in the DME support the regression
     * capability.
     * @param iRegressionCapability
     * @return true if ANY of the algorithms in the DME support the regression
     * capability.
     */
    public abstract boolean supportsCapability(
        RegressionCapability iRegressionCapability);

    /**
     * Returns true if the input mining algorithm supports the regression
     * capability.
     * @param iAlgorithm
     * @param iRegressionCapability
     * @return true if the input mining algorithm supports the regression
     * capability.
     */
    public abstract boolean supportsCapability(MiningAlgorithm iAlgorithm,
        RegressionCapability iRegressionCapability);

}
