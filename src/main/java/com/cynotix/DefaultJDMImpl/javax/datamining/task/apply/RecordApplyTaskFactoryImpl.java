/*
 * Creates record apply tasks bound to the factory's own connection.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.task.apply;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.data.PhysicalDataRecord;

/**
 * Create record apply tasks.
 */
public class RecordApplyTaskFactoryImpl
   extends com.cynotix.JDMHelper.javax.datamining.task.apply.RecordApplyTaskFactoryImpl
{
   public
   RecordApplyTaskFactoryImpl(Connection iConnection)
   {
      super(iConnection);
   }

   protected javax.datamining.task.apply.RecordApplyTask
   doCreateRecordApplyTask(PhysicalDataRecord iApplyRecord, String iModelName, String iApplySettingsName)
      throws JDMException
   {
      // Tasks get a null name and a null description. The record must already be a
      // default-implementation PhysicalDataRecord, or the cast fails.
      return new RecordApplyTask(null, getConnection(), iModelName
         , (com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataRecord)iApplyRecord , iApplySettingsName);
   }

}
