package com.cynotix.JDMHelper.javax.datamining.clustering;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.clustering.AggregationFunction;
import javax.datamining.clustering.AttributeComparisonFunction;
import javax.datamining.clustering.ClusteringCapability;
import javax.datamining.clustering.ClusteringSettingsFactory;

/**
 * This class implements the methods of ClusteringSettingsFactory interface.
 * <p>
 * Also, some supports methods are added. 
 * 
 */
public abstract class ClusteringSettingsFactoryImpl extends Factory implements
        ClusteringSettingsFactory {

    /**
     * The connection.
     */
    private Connection mConnection;

    /**
     * This constructor instantiates a new ClusteringSettingsFactoryImpl object
     * with the specified parameter.
     * 
     * @param iConnection
     *            the connection.
     */
    public ClusteringSettingsFactoryImpl(Connection iConnection) {
        // The connection is handed to every settings object built by create().
        mConnection = iConnection;
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettingsFactory#create()
     */
    public javax.datamining.clustering.ClusteringSettings create()
            throws JDMException {
        // The settings are created without a name. The subclass decides the concrete settings type
        // through doCreateClusteringSettings.
        return doCreateClusteringSettings(null, mConnection);
    }

    /**
     * This method creates settings.
     * 
     * @param iName
     * @param iConnection
     * @return ClusteringSettings created settings.
     */
    protected abstract ClusteringSettings doCreateClusteringSettings(
            String iName, Connection iConnection);

    /**
     * @see javax.datamining.clustering.ClusteringSettingsFactory#supportsCapability(javax.datamining.clustering.ClusteringCapability)
     */
    public abstract boolean supportsCapability(ClusteringCapability iCapability);

    /**
     * @see javax.datamining.clustering.ClusteringSettingsFactory#supportsCapability(javax.datamining.clustering.AggregationFunction)
     */
    public abstract boolean supportsCapability(AggregationFunction iFunction)
            throws JDMException;

    /**
     * @see javax.datamining.clustering.ClusteringSettingsFactory#supportsCapability(javax.datamining.clustering.AttributeComparisonFunction)
     */
    public abstract boolean supportsCapability(
            AttributeComparisonFunction iFunction);

    /**
     * @return the connection.
     */
    protected final Connection getConnection() {
        // Lets subclasses reach the same connection when building settings.
        return mConnection;
    }

    /**
     * @param iAlgorithm
     * @param iCapability
     * @return boolean
     */
    public abstract boolean supportsCapability(MiningAlgorithm iAlgorithm,
            ClusteringCapability iCapability);


}
