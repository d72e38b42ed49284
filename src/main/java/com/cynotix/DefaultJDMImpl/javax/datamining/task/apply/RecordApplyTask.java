/*
 * Applies a model to a single PhysicalDataRecord. The constructors hand the record and names to
 * the helper superclass, which later calls doApplyModel to fetch the named model and score the
 * record.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.task.apply;

import com.cynotix.DefaultJDMImpl.javax.datamining.base.Model;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataRecord;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;

/**
 * Apply a model on a single data record.
 */
public class RecordApplyTask
   extends com.cynotix.JDMHelper.javax.datamining.task.apply.RecordApplyTask
{
   public
   RecordApplyTask(String iName
                   , Connection iConnection
                   , String iModelName
                   , PhysicalDataRecord iDataRecord
                   , String iApplySettingsName) throws JDMException
   {
      // The shorter constructor delegates with a null description.
      this(iName, null, iConnection, iModelName, iDataRecord, iApplySettingsName);
   }

   public
   RecordApplyTask(String iName
                   , String iDescription
                   , Connection iConnection
                   , String iModelName
                   , PhysicalDataRecord iDataRecord
                   , String iApplySettingsName) throws JDMException
   {
      super(iName, iDescription, iConnection, iModelName, iDataRecord, iApplySettingsName);
   }

   protected void
   doRequestStop()
   {
   }

   protected ExecutionState
   doApplyModel(javax.datamining.data.PhysicalDataRecord iDataRecord
                , String iModelName
                , String iApplySettingsName)
      throws JDMException
   {
      Model lModel =
         (Model)getConnection().retrieveObject(iModelName, NamedObject.model);
      // Both the retrieved model and the record are cast to default-implementation types, so
      // either one coming from another implementation raises a ClassCastException.
      return lModel.applyInternalModelRecord((PhysicalDataRecord)iDataRecord);
   }

}
