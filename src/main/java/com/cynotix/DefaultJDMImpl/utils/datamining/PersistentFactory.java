/*
 * Maps five settings aliases to class names and rebuilds persisted objects by reflection. create
 * checks the alias, then invokeCreate loads the class and calls its static create(LoadingContext,
 * Connection) with the connection held since construction. Any failure along that path is printed
 * and becomes a null result instead of an exception, so callers must handle null.
 */
package com.cynotix.DefaultJDMImpl.utils.datamining;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.Persistence.Factory;
import com.cynotix.Persistence.LoadingContext;
import com.cynotix.Persistence.TopLevelPersistent;

import java.lang.reflect.Method;

/**
 * Persistent factory.
 */
public class PersistentFactory
   extends Factory
{
   /**
    * Constructor.
    */
   public
   PersistentFactory(Connection iConnection)
   {
      // The connection is stored so that every reflective create receives it as its second
      // argument.
      mConnection = iConnection;
      addClass("ClassificationSettings", "com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationSettings");
      addClass("ClusteringSettings", "com.cynotix.DefaultJDMImpl.javax.datamining.clustering.ClusteringSettings");
      addClass("RegressionSettings", "com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression.RegressionSettings");
      addClass("AssociationSettings", "com.cynotix.JDMHelper.javax.datamining.association.AssociationSettings");
      addClass("AttributeimportanceSettings", "com.cynotix.DefaultJDMImpl.javax.datamining.attributeimportance.AttributeimportanceSettings");
   }

   /**
    * Creates a persistent object of the class registered under iClassAlias from the loading context.
    */
   public TopLevelPersistent
   create(LoadingContext iLoadingContext, String iClassAlias)
   {
      // Returns null, without loading any class, when no class is registered under the alias.
      if (getClassName(iClassAlias) == null) {
         return null;
      }
      Object lNewInstance = null;
      try {
         lNewInstance = invokeCreate(iLoadingContext, iClassAlias);
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
      } catch (SecurityException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      }
      // A null from any caught failure passes through the cast unchanged. An object that is not a
      // TopLevelPersistent would raise a ClassCastException here.
      return (TopLevelPersistent)lNewInstance;
   }

   /**
    * Calls the static create(LoadingContext, Connection) method of the class registered under iClassAlias.
    */
   private Object
   invokeCreate(LoadingContext iLoadingContext, String iClassAlias)
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
   {
      String lClassName = getClassName(iClassAlias);
      Class lClass = Class.forName(lClassName);
      try {
         // getMethod only finds a public method whose parameter types match these two exactly.
         Class lCreateArguments[] = {LoadingContext.class, Connection.class};
         Object lArgs[] = {iLoadingContext, mConnection};
         Method lMethod = lClass.getMethod("create", lCreateArguments);
         // The null receiver means create must be static; an instance method would throw, and the
         // catch below turns that into null.
         return lMethod.invoke(null, lArgs);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      } 
   }

   private Connection mConnection;
}
