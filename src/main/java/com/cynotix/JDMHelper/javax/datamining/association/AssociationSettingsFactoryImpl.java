/*
 * Creates association build settings tied to the connection given at construction, while
 * subclasses decide which capabilities and algorithms are supported.
 */
package com.cynotix.JDMHelper.javax.datamining.association;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.association.AssociationCapability;
import javax.datamining.association.AssociationSettingsFactory;

public abstract class AssociationSettingsFactoryImpl extends Factory implements AssociationSettingsFactory 
{

  private Connection mConnection;
  public AssociationSettingsFactoryImpl(Connection iConnection)
  {
    mConnection= iConnection;
  }
  public javax.datamining.association.AssociationSettings create() throws JDMException
  {
    // Each call returns a new object with a null name and the defaults set by the longer
    // constructor: at most one rule, rule length 4, minimum support 1.0, minimum confidence 0.5.
    return new AssociationSettings(null, mConnection);
  }
  public abstract boolean supportsCapability(AssociationCapability iCapability);
  public abstract boolean supportsCapability (MiningAlgorithm iAlgorithm, AssociationCapability iCapability);

}
