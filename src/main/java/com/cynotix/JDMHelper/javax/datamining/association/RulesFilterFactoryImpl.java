/*
 * Abstract factory for rule filters. create() hands construction to the subclass through
 * doBuilfRulesFilter, and both capability queries are left entirely to the subclass. The
 * connection given to the constructor is stored, but no code in this class reads it.
 */
package com.cynotix.JDMHelper.javax.datamining.association;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.ComparisonOperator;
import javax.datamining.JDMException;
import javax.datamining.association.RuleProperty;
import javax.datamining.association.RulesFilterFactory;

public abstract class RulesFilterFactoryImpl extends Factory implements RulesFilterFactory{
    
    private Connection mConnection;
    
    public RulesFilterFactoryImpl(Connection iConnection){
        mConnection = iConnection;
    }
    /*
	 * (non-Javadoc)
	 * 
	 * @see javax.datamining.association.RulesFilterFactory#create()
	 */
    public javax.datamining.association.RulesFilter create(){
        // Each call delegates to the subclass hook, so whether a new filter is built every time
        // depends on that implementation.
        return doBuilfRulesFilter();
    }
    
    protected abstract javax.datamining.association.RulesFilter doBuilfRulesFilter();
    /*
	 * (non-Javadoc)
	 * 
	 * @see javax.datamining.association.RulesFilterFactory#supportsCapability(javax.datamining.association.RuleProperty)
	 */
    public abstract boolean supportsCapability(RuleProperty iProperty);
    /*
	 * (non-Javadoc)
	 * 
	 * @see javax.datamining.association.RulesFilterFactory#supportsCapability(javax.datamining.association.RuleProperty,
	 *           javax.datamining.ComparisonOperator)
	 */
    public abstract boolean supportsCapability(RuleProperty iProperty,ComparisonOperator iOperator)throws JDMException;

}
