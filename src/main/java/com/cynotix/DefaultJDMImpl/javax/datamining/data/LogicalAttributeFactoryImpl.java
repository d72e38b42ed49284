package com.cynotix.DefaultJDMImpl.javax.datamining.data;

import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.data.LogicalAttributeCapability;

/**
 * <h2>  Class LogicalAttributeFactoryImpl.</h2> 
 *
 * <p>Description:<br>  
 * Factory for creating categorical or numerical logical attributes.<br> 
 *                       
 *  
 * @see com.cynotix.JDMHelper.javax.datamining.data.LogicalAttribute 
 *   
**/
public class LogicalAttributeFactoryImpl extends com.cynotix.JDMHelper.javax.datamining.data.LogicalAttributeFactoryImpl 
{
    
    /**
     * Verify if the logical attributes of a specific type are supported.
     * 
     * @param iCapability logical attribute capability 
     * 
     * @return true, every non-null capability is supported.
     * 
     * @throws JDMIllegalArgumentException if iCapability is null.
     */
    public boolean supportsCapability(LogicalAttributeCapability iCapability)
    {
        // A null capability is rejected with code 1502 before any answer is given, so a null query
        // is never reported as supported.
        if (iCapability == null)
        {
            throw new JDMIllegalArgumentException(
                    1502,
                    "The required argument iCapability is null. Supply a non null value.");
        }
        // Every non-null capability is reported as supported; none is checked on its own.
        return true;
    }
}
