package com.cynotix.DefaultJDMImpl.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.data.PhysicalAttributeCapability;

/**
 * 
 * Factory for creating physical attributes.
 * 
 * @see com.cynotix.JDMHelper.javax.datamining.data.PhysicalAttribute
 * 
 */
public class PhysicalAttributeFactoryImpl extends com.cynotix.JDMHelper.javax.datamining.data.PhysicalAttributeFactoryImpl
{

    /**
     * Creates a new instance of PhysicalAttributeFactoryImpl
     */
    public PhysicalAttributeFactoryImpl(Connection iConnection)
    {
        super(iConnection);
    }

    /**
     * Allows you to see if the physical attribute capability is supported.
     * 
     * @param iCapability Physical attribute capability
     * 
     * @return false for caseIdRequired, true otherwise.
     */
    public boolean supportsCapability(PhysicalAttributeCapability iCapability)
    {
        // Only caseIdRequired is answered false, so a record needs no case id attribute. Every
        // other capability answers true.
        if (iCapability.equals(PhysicalAttributeCapability.caseIdRequired))
            return false;
        return true;
    }

}
