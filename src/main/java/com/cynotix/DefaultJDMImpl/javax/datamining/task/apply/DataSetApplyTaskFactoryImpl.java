/*
 * Builds default-implementation data set apply tasks when the helper factory requests one, passing
 * along the connection it was given.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.task.apply;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;

/**
 * Create data set apply tasks.
 */
public class DataSetApplyTaskFactoryImpl
   extends com.cynotix.JDMHelper.javax.datamining.task.apply.DataSetApplyTaskFactoryImpl
{
   public
   DataSetApplyTaskFactoryImpl(Connection iConnection)
   {
      super(iConnection);
   }

   protected javax.datamining.task.apply.DataSetApplyTask
   doCreateDataSetApplyTask(String iName
                            , String iDescription
                            , Connection iConnection
                            , String iModelName
                            , String iApplyDataURI
                            , String iApplySettingsName
                            , String iApplyOutputDestination) throws JDMException
   {
      // The arguments are reordered here: the factory receives the data URI before the settings
      // name, while the task constructor expects the settings name, then the data name, then the
      // destination.
      return new DataSetApplyTask(iName, iDescription, iConnection, iModelName, iApplySettingsName, iApplyDataURI
         , iApplyOutputDestination);
   }

}
