package com.cynotix.DefaultJDMImpl.javax.datamining.data;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.data.PhysicalDataSetCapability;

/**
 * Factory to create a physical data set object using the URI also known as Net URI
 * or the unique location identification for the data set.
 * 
 * @see com.cynotix.JDMHelper.javax.datamining.data.PhysicalDataSet
 */
public  class PhysicalDataSetFactoryImpl 
extends com.cynotix.JDMHelper.javax.datamining.data.PhysicalDataSetFactoryImpl
{

    public PhysicalDataSetFactoryImpl(Connection iConnection)
    {
        super(iConnection);
    }
    
    /**
     * Check if the server supports a iCapability operation.
     * 
     * @return true, every capability is supported.
     */
    public boolean supportsCapability(PhysicalDataSetCapability iCapability)
    {
        // Every capability is reported as supported, null included, without inspecting it.
        return true;
    }

    /**
     * Creates a new {@link javax.datamining.data.PhysicalDataSet}
     * 
     * @param iURI
     * Net URI
     * @param iIsImportMetaData
     * Set if the PhysicalDataset is built with metadata
     * @return the new PhysicalDataSet
     */
    public javax.datamining.data.PhysicalDataSet create(String iURI,
            boolean iIsImportMetaData) throws JDMException
     {
        // A null URI is rejected with code 1001 before any data set is built.
        if (iURI == null) 
        {
         throw new JDMException(1001,
                 "The required argument iURI is null."
                 + "Supply a non null value.");
     }
     // This goes through the PhysicalDataSet constructor that casts the connection to this
     // package's Connection, so the factory must hold that implementation.
     PhysicalDataSet lDataSet = new PhysicalDataSet(iURI, getConnection());
     // Metadata is imported only when requested.
     if (iIsImportMetaData)
         lDataSet.importMetaData();
     return lDataSet;
     }

}
