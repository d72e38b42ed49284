package com.cynotix.DefaultJDMImpl.javax.datamining.data;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.data.ModelSignature;

/**
 * 
 * Factory for creating Physical Data Records
 * 
 * @see com.cynotix.JDMHelper.javax.datamining.data.PhysicalDataRecord
 * 
 */

public class PhysicalDataRecordFactoryImpl extends com.cynotix.JDMHelper.javax.datamining.data.PhysicalDataRecordFactoryImpl
{
    public PhysicalDataRecordFactoryImpl(Connection iConnection)
    {
        super(iConnection);
    }

    /**
     * Create a new empty physical Data Record
     * 
     * @return the new physical data record.
     * 
     * @exception JDMException Raised by the server.
     */
    public javax.datamining.data.PhysicalDataRecord create()
    throws JDMException
     {
        // The record starts with no attributes.
        return new PhysicalDataRecord();
     }

    /**
     * creates a new physical data record given a ModelSignature specified
     * 
     * @param iSignature the signature whose attributes form the record
     * 
     * @return a PhysicalDataRecord built from the attributes of the
     *         ModelSignature
     */
    public javax.datamining.data.PhysicalDataRecord create(ModelSignature iSignature)
    throws JDMException
    {
        // The record's attributes come from the signature's attributes, so iSignature must be
        // non-null.
        return new PhysicalDataRecord(iSignature.getAttributes());
    }

}
