/*
 * Runs a data set apply for clustering, classification and regression models. Each apply method
 * fetches the named model from the task's connection and hands the apply data name and output URI
 * to that model's applyInternalModel. The helper superclass holds the names passed to either
 * constructor and calls these do-methods. All three do-methods follow the same retrieve, cast and
 * apply sequence, and each returns the ExecutionState the model reports.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.task.apply;

import com.cynotix.JDMHelper.javax.datamining.base.Model;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.net.URI;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.clustering.ClusteringApplySettings;
import javax.datamining.supervised.classification.ClassificationApplySettings;
import javax.datamining.supervised.regression.RegressionApplySettings;

/**
 * Apply a model on a data set.
 */
public class DataSetApplyTask
   extends com.cynotix.JDMHelper.javax.datamining.task.apply.DataSetApplyTask
{
   public
   DataSetApplyTask(String iName
      , Connection iConnection
      , String iModelName
      , String iApplySettingsName
      , String iApplyDataName
      , String iApplyOutputDestination) throws JDMException
   {
      super(iName, iConnection, iModelName, iApplySettingsName, iApplyDataName, iApplyOutputDestination);
   }

   public
   DataSetApplyTask(String iName
      , String iDescription
      , Connection iConnection
      , String iModelName
      , String iApplySettingsName
      , String iApplyDataName
      , String iApplyOutputDestination) throws JDMException
   {
      super(iName, iDescription, iConnection, iModelName, iApplySettingsName, iApplyDataName, iApplyOutputDestination);
   }

   protected void
   doRequestStop()
   {
   }

   protected ExecutionState
   doApplyClusteringModel(String iApplyDataName
       , String iModelName
       , ClusteringApplySettings iSettings
       , URI iApplyOutputDestinationURI)
      throws JDMException
   {
      // The retrieved object is cast to the helper Model and then to the default-implementation
      // Model. A model stored under this name that is not a default-implementation Model fails
      // with a ClassCastException, not a JDMException.
      Model lModel =
         (Model)getConnection().retrieveObject(iModelName, NamedObject.model);
      com.cynotix.DefaultJDMImpl.javax.datamining.base.Model lKxenModel =
         (com.cynotix.DefaultJDMImpl.javax.datamining.base.Model)lModel;
      // The ExecutionState comes straight from the model; this task keeps no execution state of
      // its own.
      return lKxenModel.applyInternalModel(iApplyDataName, iApplyOutputDestinationURI);
   }

   protected ExecutionState
   doApplyClassificationModel(String iApplyDataName
       , String iModelName
       , ClassificationApplySettings iSettings
       , URI iApplyOutputDestinationURI)
      throws JDMException
   {
      // Same retrieve-and-cast path as the clustering case, so the same ClassCastException rule
      // applies to the stored model.
      Model lModel =
         (Model)getConnection().retrieveObject(iModelName, NamedObject.model);
      com.cynotix.DefaultJDMImpl.javax.datamining.base.Model lKxenModel =
         (com.cynotix.DefaultJDMImpl.javax.datamining.base.Model)lModel;
      return lKxenModel.applyInternalModel(iApplyDataName, iApplyOutputDestinationURI);
   }

   protected ExecutionState
   doApplyRegressionModel(String iApplyDataName
       , String iModelName
       , RegressionApplySettings iSettings
       , URI iApplyOutputDestinationURI)
      throws JDMException
   {
      // Identical to the clustering and classification paths; the model's applyInternalModel alone
      // decides what is written to the destination.
      Model lModel =
         (Model)getConnection().retrieveObject(iModelName, NamedObject.model);
      com.cynotix.DefaultJDMImpl.javax.datamining.base.Model lKxenModel =
         (com.cynotix.DefaultJDMImpl.javax.datamining.base.Model)lModel;
      return lKxenModel.applyInternalModel(iApplyDataName, iApplyOutputDestinationURI);
   }

}
