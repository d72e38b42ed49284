package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.tree;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.Factory;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.algorithm.tree.TreeCapability;
import javax.datamining.algorithm.tree.TreeSettingsFactory;

/**
 * Factory for tree settings. The connection passed in is stored, but no shown method reads it.
 */
public class TreeSettingsFactoryImpl extends Factory implements TreeSettingsFactory  
{
    
    private Connection mConnection;
    
    public TreeSettingsFactoryImpl (Connection iConnection)
    {
        this.mConnection = iConnection;
    }
    
    public javax.datamining.algorithm.tree.TreeSettings create() throws JDMException 
    {
        // Each call returns a new instance holding the constructor defaults, so no two callers
        // share settings.
        return new TreeSettings();
    }
    
    /**
     *  Returns true if the implementation of
     * javax.datamining.algorithm.tree.TreeSettings supports specified 
     * TreeCapability.
     * <code>iTreeCapability</code>
     * parameter must specify one of the constants defined in 
     * javax.datamining.algorithm.tree.TreeCapability
     * 
     * @param iTreeCapability TreeCapability The Tree capability
     * @return true or false from capability
     */
 
    public boolean supportsCapability(TreeCapability iTreeCapability)
    {
        // A null capability is rejected with 1502; every non-null capability reports as supported.
        if (iTreeCapability == null)
        {
            throw new JDMIllegalArgumentException(1502,"The required argument iTreeCapability is null. Suplly a non null value.");
        }
        return true;
    }
    
    /**
     *  Returns the maximum supported value for the number of surrogates that 
     *  can be specified  in an instance of a TreeSettings.
     * 
     * @return int the maximum number of surrogates supported.
     */
  
    public int getMaxSurrogatesAllowed()
    {
        // Only the int range limits this. TreeSettings.setMaxSurrogates checks just the lower
        // bound of 0.
        return Integer.MAX_VALUE;
    }
    
    /**
     * Returns the maximum supported value for the depth of the decision tree which may 
     * be specified in an instance of TreeSettings.
     * 
     * @return int the maximum number of depth level supported by tree.
     */
  
    public int getMaxDepthAllowed()
    {
        // As with surrogates, only the int range applies; setMaxDepth checks just the lower bound
        // of 1.
        return Integer.MAX_VALUE; 
    }


}
