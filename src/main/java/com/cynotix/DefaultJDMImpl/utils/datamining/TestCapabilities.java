/*
 * Reports which data mining factories the default implementation provides by supplying two
 * reflective hooks to the helper base class. One hook checks that a factory class can be loaded;
 * the other builds the factory through its public constructor that takes a helper Connection. main
 * runs the check over the default implementation package and writes the resulting report file.
 */
package com.cynotix.DefaultJDMImpl.utils.datamining;

import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

import javax.datamining.Factory;
import javax.datamining.JDMException;

/**
 * Check the capabilities of the engine.
 */
public class TestCapabilities
   extends com.cynotix.JDMHelper.utils.datamining.TestCapabilities
{
   /**
    * Tells whether the specified factory class exists.
    */
   protected boolean
   isImplemented(String iPackageName, String iFactoryName)
   {
      try {
         // Only loading is attempted, so a class that exists but cannot be constructed still
         // counts as implemented.
         Class.forName(iPackageName + "." + iFactoryName);
         return true;
      } catch (ClassNotFoundException e) {
         return false;
      } 
   }

   /**
    * Creates the specified factory with a null connection.
    */
   protected Factory
   getFactory(String iPackageName, String iFactoryName) throws JDMException
   {
      try {
         Class lClass = Class.forName(iPackageName + "." + iFactoryName);
         // A null connection is enough to build a factory for a capability check. The variable's
         // declared type does not affect the constructor lookup, which uses the helper Connection
         // class.
         Connection lConnection = null;
         Class lConstructArgs[] = {Class.forName("com.cynotix.JDMHelper.javax.datamining.resource.Connection")};
         Constructor lConstructor = lClass.getConstructor(lConstructArgs);
         Object lArgs[] = {lConnection};
         // Every reflective failure, including an exception thrown inside the constructor, becomes
         // a JDMException with code 1010 that carries the underlying message.
         return (Factory)lConstructor.newInstance(lArgs);
      } catch (ClassNotFoundException e) {
         throw new JDMException(1010, e.getMessage());
      } catch (SecurityException e) {
         throw new JDMException(1010, e.getMessage());
      } catch (NoSuchMethodException e) {
          throw new JDMException(1010, e.getMessage());
      } catch (IllegalArgumentException e) {
          throw new JDMException(1010, e.getMessage());
      } catch (InstantiationException e) {
          throw new JDMException(1010, e.getMessage());
      } catch (IllegalAccessException e) {
          throw new JDMException(1010, e.getMessage());
      } catch (InvocationTargetException e) {
          throw new JDMException(1010, e.getMessage());
      }
   }

   /**
    * Writes the capabilities report of the default implementation.
    */
   public static void
   main(String iArgs[])
   {
      TestCapabilities lTestCapabilities = new TestCapabilities();
      try {
         lTestCapabilities.setReportName("C:/temp/default_capabilities_report.html");
         Hashtable lSupportedCapabilities = lTestCapabilities.getSupportCapabilitiesPackage("com.cynotix.DefaultJDMImpl");
         lTestCapabilities.createFile(lSupportedCapabilities);
         System.out.println("Report is created under the name " + lTestCapabilities.getReportName());
      } catch (JDMException e) {
         e.printStackTrace();
         // Exits with status 1 on failure, so a caller can tell a failed run from a written
         // report.
         System.exit(1);
      } 
   }
}
