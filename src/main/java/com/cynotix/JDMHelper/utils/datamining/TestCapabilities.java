package com.cynotix.JDMHelper.utils.datamining;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;

import javax.datamining.Enum;
import javax.datamining.Factory;
import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.MiningFunction;
import javax.datamining.association.AssociationCapability;
import javax.datamining.association.AssociationSettingsFactory;
import javax.datamining.attributeimportance.AttributeImportanceCapability;
import javax.datamining.attributeimportance.AttributeImportanceSettingsFactory;
import javax.datamining.clustering.ClusteringApplyCapability;
import javax.datamining.clustering.ClusteringApplyContent;
import javax.datamining.clustering.ClusteringApplySettingsFactory;
import javax.datamining.supervised.classification.ClassificationApplyCapability;
import javax.datamining.supervised.classification.ClassificationApplyContent;
import javax.datamining.supervised.classification.ClassificationApplySettingsFactory;
import javax.datamining.supervised.classification.ClassificationCapability;
import javax.datamining.supervised.classification.ClassificationSettingsFactory;
import javax.datamining.task.BuildTaskCapability;
import javax.datamining.task.BuildTaskFactory;

/**
 * Subclasses supply isImplemented and getFactory. This class calls each factory's
 * supportsCapability by reflection for every combination of the capability enums and collects the
 * answers as key string to Boolean. createFile then renders that table as an HTML report.
 */
public abstract class TestCapabilities

{
  /**
   * This default location is used unless setReportName is called before createFile.
   */
  private String mReportName = "C:/temp/capabilities_report.html";
  private String mTestedPackageName;

  public final void setReportName(String iName)
    throws JDMException
   {
    // Null is rejected with code 1001. The path is not otherwise checked and is used only when
    // createFile opens the file.
    if (iName == null)
      throw new JDMException(1001,"The required argument iName is null."
                                  + "Supply a non null value.");
	mReportName = iName;
  }

  public final String getReportName()
  {
	return mReportName;
  }

  /**
   * This method tests all capabilities and returns a <code>Hashtable</code>.
   * @param iPackageName The package name to test.
   * @return Hashtable the <code>Hashtable</code> that contains all capabilities.
   * @throws JDMException
   */
  protected final Hashtable getSupportCapabilitiesPackage(String iPackageName)
    throws JDMException
  {
	if (iPackageName == null)
      throw new JDMException(1001, "The required argument iPackageName "
                                   + "is null. Supply a non null value.");
	// Kept so that initHTMLReport can print the tested package in the report header.
	mTestedPackageName = iPackageName;
	// Get the capabilities for each task and add into the Hashtable
	Hashtable lCapabilities =
		getSupportedAssociationCapabilities(iPackageName);
	// Each putAll merges into the table created by the association step. An entry whose key
	// already exists is replaced by the later value, so identical keys from repeated calls
	// collapse into one entry.
	lCapabilities.putAll(getSupportedAttributeImportanceCapability(iPackageName));
	lCapabilities.putAll(getSupportedClassificationApplyCapability(iPackageName));
	lCapabilities.putAll(getSupportedClusteringApplySettingsCapability(iPackageName));
	lCapabilities.putAll(getSupportedAttributeImportanceCapability(iPackageName));
	lCapabilities.putAll(getSupportedBuildTaskCapability(iPackageName));
	lCapabilities.putAll(getSupportedClassificationCapability(iPackageName));
	return lCapabilities;
  }

  /**
   * Gets all supported combination of Association capabilities.
   * @param iPackageName The package name to test.
   * @return Hashtable the <code>Hashtable</code> that contains all capabilities.
   * @throws JDMException
   */
  private Hashtable getSupportedAssociationCapabilities(String iPackageName)
    throws JDMException
  {
	Hashtable lCapabilities;
	String lFactoryName =
		"javax.datamining.association.AssociationSettingsFactoryImpl";
	// When the factory is absent, every combination is still recorded as false so that the report
	// lists it. That path pairs every MiningAlgorithm value, not only the ones from
	// getAssociationAlgorithm.
	if ( isImplemented(iPackageName,lFactoryName) )
	{
	  // getFactory must return an AssociationSettingsFactory, or the cast throws
	  // ClassCastException.
	  AssociationSettingsFactory lFactory =
		(AssociationSettingsFactory) getFactory(iPackageName,lFactoryName);
	  // Get list of AssociationCapability to test
	  AssociationCapability[] lCapabilityEnums =
		AssociationCapability.values();
	  Object[] lArguments = new Object[] {lCapabilityEnums};
	  String[] lCapabilityName = new String[] {"AssociationCapability"};
	  String[] lAbsolutCapabilityName =
		new String[] {"javax.datamining.association.AssociationCapability"};
		try
		{
		  // The reflected class name joins the package name and lFactoryName with a dot, while
		  // isImplemented and getFactory receive the two parts separately.
		  Method lMethod = getSupportCapabilityMethod(iPackageName +"."
														+ lFactoryName,
														lAbsolutCapabilityName);
		  // Test all AssociationCapability and return the result in a hashtable
		  lCapabilities = getSupportedCapabilities(lFactory,lMethod,
												   lArguments,lCapabilityName);
		  // The second query reuses the same capability values with an algorithm as the first
		  // parameter. Its keys start with "MiningAlgorithm", so they stay apart from the
		  // single-argument keys, which start with the factory class name.
		  Object[] lArguments2 =
			new Object[] {getAssociationAlgorithm(),lCapabilityEnums};
		  String[] lCapabilitiesName =
			new String[] {"MiningAlgorithm","AssociationCapability"};
		  String[] lAbsolutCapabilitiesName =
			new String[] {"javax.datamining.MiningAlgorithm",
						  "javax.datamining.association.AssociationCapability"};
		  lMethod = getSupportCapabilityMethod(iPackageName +"."
											   + lFactoryName,
											   lAbsolutCapabilitiesName);
		  lCapabilities.putAll(getSupportedCapabilities(lFactory,lMethod,
													    lArguments2,lCapabilitiesName));
		}
		catch (SecurityException e)
		{
		  // SecurityException from reflection and JDMException from the helpers are both rethrown
		  // as JDMException 1010 carrying only the message, so the original code and stack are not
		  // kept.
		  throw new JDMException(1010,e.getMessage());
		}
		catch (JDMException e)
		{
		  throw new JDMException(1010,e.getMessage());
		}
	}
	else
	{
      // No supported capability registered.
      lCapabilities = noSupportedCapabilities(
        "AssociationCapability", AssociationCapability.values());
      // No supported capability registered.
      lCapabilities.putAll(noSupportedCapabilities2("MiningAlgorithm", "AssociationCapability",
        MiningAlgorithm.values(), AssociationCapability.values()));
	}
	return lCapabilities;
  }

  /**
   * Gets all supported combination of AttributeImportance capabilities.
   * @param iPackageName The package name to test.
   * @return Hashtable the <code>Hashtable</code> that contains all capabilities.
   * @throws JDMException
   */

  protected final Hashtable getSupportedAttributeImportanceCapability(String iPackageName)
    throws JDMException
  {
	Hashtable lCapabilities;
	String lFactoryName =
		"javax.datamining.attributeimportance.AttributeImportanceSettingsFactoryImpl";
	if ( isImplemented(iPackageName,lFactoryName) )
	{
	  AttributeImportanceSettingsFactory lFactory =
		(AttributeImportanceSettingsFactory) getFactory(iPackageName,lFactoryName);
	  // Get list of AttributeImportanceCapability to test
	  AttributeImportanceCapability[] lCapabilityEnums =
		AttributeImportanceCapability.values();
	  Object[] lArguments = new Object[] {lCapabilityEnums};
	  String[] lCapabilityName = new String[] {"AttributeImportanceCapability"};
	  String[] lAbsolutCapabilityName =
		new String[] {"javax.datamining.attributeimportance.AttributeImportanceCapability"};

		try
		{
		  Method lMethod = getSupportCapabilityMethod(iPackageName +"."
														+ lFactoryName,
														lAbsolutCapabilityName);
		  // Test all AttributeImportanceCapability and return the result in a hashtable
		  lCapabilities = getSupportedCapabilities(lFactory,lMethod,
												   lArguments,lCapabilityName);
		  Object[] lArguments2 =
			new Object[] {getAttributeImportanceAlgorithm(),lCapabilityEnums};
		  String[] lCapabilitiesName =
			new String[] {"MiningAlgorithm","AttributeImportanceCapability"};
		  String[] lAbsolutCapabilitiesName =
			new String[] {"javax.datamining.MiningAlgorithm",
						  "javax.datamining.attributeimportance.AttributeImportanceCapability"};

		  lMethod = getSupportCapabilityMethod(iPackageName +"."
											   + lFactoryName,lAbsolutCapabilitiesName);
		  lCapabilities.putAll(getSupportedCapabilities(lFactory,lMethod,
														lArguments2,lCapabilitiesName));
		}
		catch (SecurityException e)
		{
		  throw new JDMException(1010,e.getMessage());
		}
		catch (JDMException e)
		{
		  throw new JDMException(1010,e.getMessage());
		}
	}
	else
	{
      // No supported capability registered.
      lCapabilities = noSupportedCapabilities("AttributeImportanceCapability",
        AttributeImportanceCapability.values());
      // No supported capability registered.
      lCapabilities.putAll(noSupportedCapabilities2("MiningAlgorithm", "AttributeImportanceCapability",
        MiningAlgorithm.values(), AttributeImportanceCapability.values()));
	}
	return lCapabilities;
  }

  /**
   * Gets all supported combination of ClassificationApply capabilities.
   * @param iPackageName The package name to test.
   * @return Hashtable the <code>Hashtable</code> that contains all capabilities.
   * @throws JDMException
   */
  protected final Hashtable getSupportedClassificationApplyCapability(String iPackageName)
    throws JDMException
  {
	Hashtable lCapabilities;
	String lFactoryName =
	  "javax.datamining.supervised.classification.ClassificationApplySettingsFactoryImpl";
	if ( isImplemented(iPackageName,lFactoryName) )
	{
	  ClassificationApplySettingsFactory lFactory =
		(ClassificationApplySettingsFactory) getFactory(iPackageName,lFactoryName);
	  // Get list of ClassificationApplyCapability to test
	  ClassificationApplyCapability[] lCapabilityEnums =
		ClassificationApplyCapability.values();

	  Object[] lArguments =
		new Object[] {getClassificationAlgorithm(),lCapabilityEnums};
	  String[] lCapabilityName = new String[] {"MiningAlgorithm","ClassificationApplyCapability"};
	  String[] lAbsolutCapabilityName = new String[] {"javax.datamining.MiningAlgorithm",
													  "javax.datamining.supervised.classification.ClassificationApplyCapability"};
		try
		{
		  Method lMethod = getSupportCapabilityMethod(iPackageName +"."
														+ lFactoryName,lAbsolutCapabilityName);
		  // Test all ClassificationApplyCapability and return the result in a hashtable
		  lCapabilities = getSupportedCapabilities(lFactory,lMethod,
												   lArguments,lCapabilityName);
		  // Test all ClassificationApplyContent and return the result in a hashtable
		  lArguments[1] = ClassificationApplyContent.values();
		  lCapabilityName[1] = "ClassificationApplyContent";
		  lAbsolutCapabilityName[1] =
			"javax.datamining.supervised.classification.ClassificationApplyContent";
		  lMethod = getSupportCapabilityMethod(iPackageName +"."
											   + lFactoryName,lAbsolutCapabilityName);
		  lCapabilities.putAll(getSupportedCapabilities(lFactory,lMethod,lArguments,
														lCapabilityName));
		}
		catch (SecurityException e)
		{
		  throw new JDMException(1010,e.getMessage());
		}
		catch (JDMException e)
		{
		  throw new JDMException(1010,e.getMessage());
		}
	}
	else
	{
      // No supported capability registered.
      lCapabilities = noSupportedCapabilities2("MiningAlgorithm", "ClassificationApplyCapability",
        MiningAlgorithm.values(), ClassificationApplyCapability.values());
      // No supported capability registered.
      lCapabilities.putAll(noSupportedCapabilities2("MiningAlgorithm", "ClassificationApplyContent",
        MiningAlgorithm.values(), ClassificationApplyContent.values()));
	}
	return lCapabilities;
  }

  /**
   * Gets all supported combination of Classification capabilities.
   * @param iPackageName The package name to test.
   * @return Hashtable the <code>Hashtable</code> that contains all capabilities.
   * @throws JDMException
   */
  protected final Hashtable getSupportedClassificationCapability(String iPackageName)
    throws JDMException
  {
	Hashtable lCapabilities;
	String lFactoryName =
	  "javax.datamining.supervised.classification.ClassificationSettingsFactoryImpl";
	if ( isImplemented(iPackageName,lFactoryName) )
	{
	  ClassificationSettingsFactory lFactory =
		(ClassificationSettingsFactory) getFactory(iPackageName,lFactoryName);
	  Object[] lArguments = new Object[]{ClassificationCapability.values()};
	  String[] lCapabilityName = new String[] {"ClassificationCapability"};
	  String[] lAbsolutCapabilityName =
		new String[] {"javax.datamining.supervised.classification.ClassificationCapability"};
	  // Test all ClassificationCapability and return the result in a hashtable
		try
		{
		  Method lMethod = getSupportCapabilityMethod(iPackageName +"."
													  + lFactoryName,lAbsolutCapabilityName);
		  lCapabilities = getSupportedCapabilities(lFactory,lMethod,
												   lArguments,lCapabilityName);
		  // Here every MiningAlgorithm value is paired with every ClassificationCapability value,
		  // not a chosen subset.
		  Object[] lArguments2 = new Object[]{MiningAlgorithm.values(),
											  ClassificationCapability.values()};
		  String[] lCapabilityName2 =
			new String[] {"MiningAlgorithm","ClassificationCapability"};
		  String[] lAbsolutCapabilityName2 =
			new String[] { "javax.datamining.MiningAlgorithm",
						   "javax.datamining.supervised.classification.ClassificationCapability"};
		  // Test all MiningAlgorithm and ClassificationCapability combinations and return the result in a hashtable
		  lMethod = getSupportCapabilityMethod(iPackageName +"."
											   + lFactoryName,lAbsolutCapabilityName2);
		  lCapabilities.putAll(getSupportedCapabilities(lFactory,lMethod,
														lArguments2,lCapabilityName2));
		}
		catch (SecurityException e)
		{
		  throw new JDMException(1010,e.getMessage());
		}
		catch (JDMException e)
		{
		  throw new JDMException(1010,e.getMessage());
		}
	}
	else
	{
      // No supported capability registered.
      lCapabilities = noSupportedCapabilities("ClassificationCapability",
        ClassificationCapability.values());
      // No supported capability registered.
      lCapabilities.putAll(noSupportedCapabilities2("MiningAlgorithm", "ClassificationCapability",
        MiningAlgorithm.values(), ClassificationCapability.values()));
	}
	return lCapabilities;
  }

  /**
   * Gets all supported combination of ClusteringApplySettings capabilities.
   * @param iPackageName The package name to test.
   * @return Hashtable the <code>Hashtable</code> that contains all capabilities.
   * @throws JDMException
   */
  protected final Hashtable getSupportedClusteringApplySettingsCapability(String iPackageName)
    throws JDMException
  {
	Hashtable lCapabilities;
	String lFactoryName =
	  "javax.datamining.clustering.ClusteringApplySettingsFactoryImpl";
	if ( isImplemented(iPackageName,lFactoryName) )
	{
	  ClusteringApplySettingsFactory lFactory =
		(ClusteringApplySettingsFactory) getFactory(iPackageName,lFactoryName);
	  // Get list of ClusteringApplyCapability to test
	  ClusteringApplyCapability[] lCapabilityEnums =
		ClusteringApplyCapability.values();
	  // Test all ClusteringApplyCapability and return the result in a hashtable
	  Object[] lArguments = new Object[] {getClusteringAlgorithm(),lCapabilityEnums};
	  String[] lCapabilityName = new String[] {"MiningAlgorithm","ClusteringApplyCapability"};
	  String[] lAbsolutCapabilityName =
		new String[] { "javax.datamining.MiningAlgorithm",
					   "javax.datamining.clustering.ClusteringApplyCapability"};
		try
		{
		  Method lMethod = getSupportCapabilityMethod(iPackageName +"."
													  + lFactoryName,lAbsolutCapabilityName);
		  lCapabilities = getSupportedCapabilities(lFactory,lMethod,
												   lArguments,lCapabilityName);
		  // Test all ClusteringApplyContent and return the result in a hashtable
		  lArguments[1] = ClusteringApplyContent.values();;
		  lCapabilityName[1] = "ClusteringApplyContent";
		  lAbsolutCapabilityName[1] = "javax.datamining.clustering.ClusteringApplyContent";
		  lMethod = getSupportCapabilityMethod(iPackageName +"."
											   + lFactoryName,lAbsolutCapabilityName);
		  lCapabilities.putAll(getSupportedCapabilities(lFactory,lMethod,lArguments,
														lCapabilityName));
		}
		catch (SecurityException e)
		{
		  throw new JDMException(1010,e.getMessage());
		}
		catch (JDMException e)
		{
		  throw new JDMException(1010,e.getMessage());
		}
	}
	else
	{
      // No supported capability registered.
      lCapabilities = noSupportedCapabilities2("MiningAlgorithm", "ClusteringApplyCapability",
        MiningAlgorithm.values(), ClusteringApplyCapability.values());
      // No supported capability registered.
      lCapabilities.putAll(noSupportedCapabilities2("MiningAlgorithm", "ClusteringApplyContent",
        MiningAlgorithm.values(), ClusteringApplyContent.values()));
	}
	return lCapabilities;
  }

  /**
   * Gets all supported combination of BuildTask capabilities.
   * @param iPackageName The package name to test.
   * @return Hashtable The <code>Hashtable</code> that contains all capabilities.
   * @throws JDMException
  */
  protected final Hashtable getSupportedBuildTaskCapability(String iPackageName)
    throws JDMException

  {
	Hashtable lCapabilities;
	String lFactoryName =
	  "javax.datamining.task.BuildTaskFactoryImpl";
	if ( isImplemented(iPackageName,lFactoryName) )
	{
	  BuildTaskFactory lFactory = (BuildTaskFactory) getFactory(iPackageName,lFactoryName);
	  // The three arrays must follow the parameter order of supportsCapability(MiningFunction,
	  // MiningAlgorithm, BuildTaskCapability) and match lCapabilityName position by position.
	  Object[] lArguments = new Object[] {MiningFunction.values(),
										  MiningAlgorithm.values(),
										  BuildTaskCapability.values()};
	  String[] lCapabilityName =
		new String[] {"MiningFunction","MiningAlgorithm","BuildTaskCapability"};
	  String[] lAbsolutCapabilityName =
		new String[] {"javax.datamining.MiningFunction",
					  "javax.datamining.MiningAlgorithm",
					  "javax.datamining.task.BuildTaskCapability"};
		try
		{
		  Method lMethod = getSupportCapabilityMethod(iPackageName +"."
													  + lFactoryName,lAbsolutCapabilityName);
		  lCapabilities = getSupportedCapabilities(lFactory,lMethod,
												   lArguments,lCapabilityName);
		}
		catch (SecurityException e)
		{
		  throw new JDMException(1010,e.getMessage());
		}
		catch (JDMException e)
		{
		  throw new JDMException(1010,e.getMessage());
		}
	}
	else
	{
      // No supported capability registered.
      lCapabilities = noSupportedCapabilities3("MiningFunction","MiningAlgorithm",
                                               "BuildTaskCapability",
                                               MiningFunction.values(),
                                               MiningAlgorithm.values(),
                                               BuildTaskCapability.values());
	}
	return lCapabilities;
  }

  /**
   * Gets the method supportsCapability of the current factory.
   * @param iFactoryName The name of the factory to get.
   * @param iCapabilityName The fully qualified class names of the method arguments.
   * @return Method the method to execute in order to test a capability.
   * @throws JDMException
  */
  private Method getSupportCapabilityMethod(String iFactoryName,
												 String[] iCapabilityName)
	throws JDMException
  {
	try
	{
	  // Each name is loaded with Class.forName, so every entry must be a fully qualified class
	  // name that can be loaded. The order of the names must match the parameter order of
	  // supportsCapability.
	  Class[] lArgument = new Class[iCapabilityName.length];
      for (int lCapabilityIndex = 0; lCapabilityIndex < iCapabilityName.length; lCapabilityIndex++)
        lArgument[lCapabilityIndex] = Class.forName(iCapabilityName[lCapabilityIndex]);
      // getDeclaredMethod finds only a supportsCapability declared directly on the named class,
      // with exactly these parameter types in this order. A method inherited from a superclass is
      // not found, and the lookup ends as NoSuchMethodException, rethrown as JDMException 1010.
      return Class.forName(iFactoryName)
          .getDeclaredMethod("supportsCapability", lArgument);
	}
	catch (ClassNotFoundException e)
	{
	  throw new JDMException(1010,e.getMessage());
	}
	catch (SecurityException e)
	{
	  throw new JDMException(1010,e.getMessage());
	}
	catch (NoSuchMethodException e)
	{
	  throw new JDMException(1010,e.getMessage());
	}
  }

  /**
   * Returns true if the factory is implemented else false.
   * @param iPackageName The name of the package to test.
   * @param iFactoryName The name of the factory to test.
   * @return boolean True if implemented else false.
  */
  protected abstract boolean isImplemented(String iPackageName, String iFactoryName);

  /**
   * Fills a <code>Hashtable</code> with unsupported capabilities.
   * @param iCapability A <code>String</code> object that represents
   * task capabilities: MiningFunction, MiningAlgorithm or others
   * capabilities.
   * @param iListNames An array of the capabilities to test.
   * @return Hashtable The <code>Hashtable</code>
   * containing all unsupported capabilities.
   */
  private Hashtable noSupportedCapabilities(String iCapability,
											Enum[] iListNames)
  {
	// Every value is stored as Boolean false so that the report marks each combination as
	// unsupported. The keys have the form "label VALUE".
	Hashtable lCapabilities = new Hashtable();
	for (int lNameIndex =0; lNameIndex < iListNames.length; lNameIndex++)
	{
	  lCapabilities.put(iCapability+" "+(iListNames[lNameIndex]).name(),
						new Boolean(false));
	}
	return lCapabilities;
  }

  /**
   * Fills <code>Hashtable</code> with unsupported capabilities.
   * @param iCapability1 First task capability.
   * @param iCapability2 Second task capability.
   * @param iListNames1 Array of the first capability to test.
   * @param iListNames2 Array of the second capability to test.
   * @return Hashtable the <code>Hashtable</code> contains all unsupported capabilities.
   */
  private Hashtable noSupportedCapabilities2(String iCapability1,
										   String iCapability2,
										   Enum[] iListNames1,
                                           Enum[] iListNames2)
  {
	Hashtable lCapabilities = new Hashtable();
	for (int lCapability1Index =0; lCapability1Index < iListNames1.length;
	  lCapability1Index++)
	  for (int lCapability2Index =0; lCapability2Index < iListNames2.length;
		lCapability2Index++)
	{
	  lCapabilities.put(iCapability1+" "+(iListNames1[lCapability1Index]).name() +
						" " + iCapability2 + " " +
						(iListNames2[lCapability2Index]).name(),
						new Boolean(false));
	}
	return lCapabilities;
  }

  /**
   * Fills <code>Hashtable</code> with unsupported capabilities.
   * @param iCapability1 First task capability.
   * @param iCapability2 Second task capability.
   * @param iCapability3 Third task capability.
   * @param iListNames1 Array of the first capability to test.
   * @param iListNames2 Array of the second capability to test.
   * @param iListNames3 Array of the third capability to test.
   * @return Hashtable the <code>Hashtable</code> contains all unsupported capabilities.
   */
  private Hashtable noSupportedCapabilities3(String iCapability1,
											 String iCapability2,
											 String iCapability3,
											 Enum[] iListNames1,
                                             Enum[] iListNames2,
                                             Enum[] iListNames3)
  {
	Hashtable lCapabilities = new Hashtable();
	for (int lCapability1Index =0; lCapability1Index < iListNames1.length;
		 lCapability1Index++)
	for (int lCapability2Index =0; lCapability2Index < iListNames2.length;
		lCapability2Index++)
	for (int lCapability3Index =0; lCapability3Index < iListNames3.length;
		lCapability3Index++)
	{
	  lCapabilities.put(iCapability1+" "+(iListNames1[lCapability1Index]) +
						" " + iCapability2 + " " +
						iListNames2[lCapability2Index] + " " + iCapability3
						+ " " + iListNames3[lCapability3Index],
						new Boolean(false));
	}
	return lCapabilities;
  }

	/**
	 * Tests all supported capabilities and returns a <code>Hashtable</code>.
	 * @param iFactory The factory to examin.
	 * @param iMethod The method to invoke in order to test
	 * the capability.
	 * @param iArguments The array contains Arrays
	 * of Capabilities that must be tested.
	 * @param iCapabilitiesNames The array of <code>String</code>
	 * containing capabilities name.
	 * @return Hashtable The <code>Hashtable</code> that contains all
	 * capabilities.
	 * @throws JDMException
	 */
  private Hashtable getSupportedCapabilities(Factory iFactory, Method iMethod,
  		Object[] iArguments, String[] iCapabilitiesNames) throws JDMException
  {
	// Each argument array is paired by position with the label used in the result keys, so both
	// arrays must have the same length.
	if ( iArguments.length != iCapabilitiesNames.length )
	  throw new JDMException(1010,"The both arguments don't have the same lenght.");

	int lCapabilityIndex = 0;
	Hashtable lCapabilities = new Hashtable();
	// Slot 0 is read before the length is branched on, so an empty argument array fails here with
	// ArrayIndexOutOfBoundsException. Every slot must hold an Enum[], or the cast throws
	// ClassCastException.
	Enum[] lEnumerationNames = (Enum[])iArguments[lCapabilityIndex];
	// One array tests each value alone and two arrays test every pair. Any other length is handled
	// as three arrays, taking one value from each.
	if ( iArguments.length == 1 )
	  lCapabilities.putAll(getSupportedCapabilities1(iFactory,iMethod,
                          lEnumerationNames, iCapabilitiesNames[lCapabilityIndex]));
	else if ( iArguments.length == 2 )
	{
	  lCapabilityIndex++;
	  Enum[] lEnumerationNames2 = (Enum[]) iArguments[lCapabilityIndex];
	  lCapabilities.putAll(getSupportedCapabilities2(iFactory,iMethod,
                        lEnumerationNames,lEnumerationNames2,
                        iCapabilitiesNames[lCapabilityIndex -1],
                        iCapabilitiesNames[lCapabilityIndex]));
	}
	else
	{
	  lCapabilityIndex++;
	  Enum[] lEnumerationNames2 = (Enum[])iArguments[lCapabilityIndex];
	  lCapabilityIndex++;
	  Enum[] lEnumerationNames3 = (Enum[])iArguments[lCapabilityIndex];
	  lCapabilities.putAll(getSupportedCapabilities3(iFactory,iMethod,
                      lEnumerationNames,lEnumerationNames2,lEnumerationNames3,
                      iCapabilitiesNames[lCapabilityIndex -2],
                      iCapabilitiesNames[lCapabilityIndex -1],
                      iCapabilitiesNames[lCapabilityIndex]));
	}
	return lCapabilities;
  }

  /**
   * Tests all supported capabilities and returns a <code>Hashtable</code>.
   * @param iFactory The factory to examin.
   * @param iMethod The method to invoke in order to test
   * the capability.
   * @param iEnumerationNames The array of capabilities to be tested.
   * @param iCapabilityName The <code>String</code> object representing
   * capability name.
   * @return Hashtable The <code>Hashtable</code>, which contains all capabilities.
   * @throws JDMException
   */

  private Hashtable getSupportedCapabilities1(Factory iFactory, Method iMethod,
  	Enum[] iEnumerationNames, String iCapabilityName) throws JDMException
  {
	Hashtable lCapabilities = new Hashtable();
    for (int lNameIndex = 0; lNameIndex < iEnumerationNames.length; lNameIndex++)
    {
      // supportsCapability takes a single enum here, so a one-element array carries it to invoke.
      Enum[] lArgument = new Enum[1];
      lArgument[0] = iEnumerationNames[lNameIndex];
      try
      {
		// Class.toString() on an object's runtime class gives "class " followed by the binary
		// name, and substring(6) removes that six-character prefix. For a factory of class
		// a.b.FactoryImpl the key therefore starts with "a.b.FactoryImpl ", then the label and the
		// value name. Keys from one-argument checks thus begin with the factory class name, while
		// the two- and three-argument keys begin with the first label.
		lCapabilities.put(iFactory.getClass().toString().substring(6)+" "
					+ iCapabilityName +" "+ lArgument[0].name(),
					(Boolean)(iMethod.invoke(iFactory, lArgument)));
      }
      catch (IllegalArgumentException e)
      {
		throw new JDMException(1010,e.getMessage());
      }
      catch (IllegalAccessException e)
      {
		throw new JDMException(1010,e.getMessage());
      }
      catch (InvocationTargetException e)
      {
		throw new JDMException(1010,e.getMessage());
      }
    }
	return lCapabilities;
  }

	/**
	 * Tests all supported capabilities and return a <code>Hashtable</code>.
	 * @param iFactory The factory to examin.
	 * @param iMethod The method to invoke in order to test
	 * the capability.
	 * @param iCapabilities1 Arrays of first capabilities that must be tested.
	 * @param iCapabilities2 Arrays of second capabilities that must be tested.
	 * @param iCapability1Name The <code>String</code> object representing
	 * first capability name.
	 * @param iCapability2Name The <code>String</code> object representing
	 * second capability name.
	 * @return Hashtable The <code>Hashtable</code> that contains all capabilities.
	 * @throws JDMException
	 */
  private Hashtable getSupportedCapabilities2(Factory iFactory, Method iMethod,
	Enum[] iCapabilities1, Enum[] iCapabilities2,
	String iCapability1Name,String iCapability2Name) throws JDMException
  {
	Hashtable lCapabilities = new Hashtable();
    // Every pair is invoked once, so the number of calls and keys is the product of the two
    // lengths. Four classification algorithms against N apply capability values give 4*N entries,
    // each keyed as "label1 value1 label2 value2".
    for (int lCapability1Index = 0; lCapability1Index < iCapabilities1.length;
		  lCapability1Index++)
	  for (int lCapability2Index =0; lCapability2Index < iCapabilities2.length;
		  lCapability2Index++)
      		{
				Enum[] lArgument = new Enum[2];
				lArgument[0] = iCapabilities1[lCapability1Index];
				lArgument[1] = iCapabilities2[lCapability2Index];

				try
				{
				lCapabilities.put(iCapability1Name+" "+(lArgument[0]).name() +
								" " + iCapability2Name + " " +
								(lArgument[1]).name(),
								(Boolean)(iMethod.invoke(iFactory, lArgument)));
				}
				catch (IllegalArgumentException e)
				{
				  throw new JDMException(1010,e.getMessage());
				}
				catch (IllegalAccessException e)
				{
				  throw new JDMException(1010,e.getMessage());
				}
				catch (InvocationTargetException e)
				{
				  throw new JDMException(1010,e.getMessage());
				}
      		}
	return lCapabilities;
  }

  /**
   * Tests all supported capabilities and returns a <code>Hashtable</code>.
   * @param iFactory The factory to examin.
   * @param iMethod The method to invoke in order to test
   * the capability.
   * @param iCapabilities1 Arrays of mining function capabilities that must be tested.
   * @param iCapabilities2 Arrays of mining algorithm capabilities that must be tested.
   * @param iCapabilities3 Arrays of mining attribute capabilities that must be tested.
   * @param iCapability1Name The <code>String</code> object representing
   * mining function capability name.
   * @param iCapability2Name The <code>String</code> object representing
   * mining algorithm capability name.
   * @param iCapability3Name The <code>String</code> object representing
   * attribute capability name.
   * @return Hashtable The <code>Hashtable</code> that contains
   * all capabilities.
   * @throws JDMException
   */
  private Hashtable getSupportedCapabilities3(Factory iFactory,
                                              Method iMethod,
                                              Enum[] iCapabilities1,
											  Enum[] iCapabilities2,
                                              Enum[] iCapabilities3,
											  String iCapability1Name,
											  String iCapability2Name,
											  String iCapability3Name)
    throws JDMException
  {
	Hashtable lCapabilities = new Hashtable();
    // The call count is the product of the three lengths, so each MiningFunction, MiningAlgorithm
    // and BuildTaskCapability combination is queried exactly once.
    for (int lCapability1Index = 0; lCapability1Index < iCapabilities1.length;
		  lCapability1Index++)
	  for (int lCapability2Index =0; lCapability2Index < iCapabilities2.length;
		  lCapability2Index++)
	for (int lCapability3Index =0; lCapability3Index < iCapabilities3.length;
		  lCapability3Index++)
      		{
				Enum[] lArgument = new Enum[3];
				lArgument[0] = iCapabilities1[lCapability1Index];
				lArgument[1] = iCapabilities2[lCapability2Index];
				lArgument[2] = iCapabilities3[lCapability3Index];

				try
				{
				  lCapabilities.put(iCapability1Name+" "+(lArgument[0]).name() +
						" " + iCapability2Name + " " +
						(lArgument[1]).name() + " " +
						iCapability3Name + " " + lArgument[2].name(),
						(Boolean)(iMethod.invoke(iFactory, lArgument)));
				}
				catch (IllegalArgumentException e)
				{
				  throw new JDMException(1010,e.getMessage());
				}
				catch (IllegalAccessException e)
				{
				  throw new JDMException(1010,e.getMessage());
				}
				catch (InvocationTargetException e)
				{
				  throw new JDMException(1010,e.getMessage());
				}
      		}
	return lCapabilities;
  }

  /**
   * Returns the factory to test.
   * @param iPackageName The package name for which a capabilities
   * test is performed.
   * @param iFactoryName The name of the factory to get.
   * @return Factory The supported Factory.
   * @throws JDMException
   */
  protected abstract Factory getFactory(String iPackageName,
								 String iFactoryName)
	throws JDMException;

  /**
   * Creates an array of classification algorithms to be tested.
   * @return Enum[] The algorithm array that are tested.
   */
  private Enum[] getClassificationAlgorithm()
  {
	// When the factory exists, only these four algorithms are paired with the classification apply
	// values.
	Enum[] lClassificationAlgos =
	  {MiningAlgorithm.decisionTree,
	  MiningAlgorithm.feedForwardNeuralNet,
	  MiningAlgorithm.naiveBayes,
	  MiningAlgorithm.svmClassification};
	return lClassificationAlgos;
  }

  /**
   * Creates an array of clustering algorithms to be tested.
   * @return Enum[] An array of algorithms that should be tested.
   */
  private Enum[] getClusteringAlgorithm()
  {
	// With a single algorithm, the clustering apply queries produce one key per capability or
	// content value.
	Enum[] lClusteringAlgos =
	  {MiningAlgorithm.kMeans};
	return lClusteringAlgos;
  }

  /**
   * Creates an array of regression algorithms.
   * @return Enum[] An array of algorithms that should be tested.
   */
  private Enum[] getRegressionAlgorithm()
  {
	Enum[] lRegressionAlgos =
	  {MiningAlgorithm.decisionTree,
	  MiningAlgorithm.feedForwardNeuralNet,
	  MiningAlgorithm.svmRegression};
	return lRegressionAlgos;
  }

  /**
   * Creates an array of association algorithms.
   * @return Enum[] An array of algorithms that should be tested.
   */
  private Enum[] getAssociationAlgorithm()
  {
	Enum[] lAssociationAlgos =
	  {MiningAlgorithm.decisionTree,
	  MiningAlgorithm.feedForwardNeuralNet};
	return lAssociationAlgos;
  }

  /**
   * Creates an array of AttributeImportanceAlgorithm.
   * @return Enum[] An array of algorithms that should be tested.
   */
  private Enum[] getAttributeImportanceAlgorithm()
  {
	Enum[] lAttributeImportanceAlgos =
	  {MiningAlgorithm.decisionTree,
	  MiningAlgorithm.feedForwardNeuralNet};
	return lAttributeImportanceAlgos;
  }

  /**
   * Writes the capabilities and their support status, sorted by name,
   * into the HTML report file.
   * @param iSupportedCapabilities The <code>Hashtable</code> of capabilities.
   * @throws JDMException
   */
  public final void createFile(Hashtable iSupportedCapabilities)
	throws JDMException
  {
	if (iSupportedCapabilities == null)
      throw new JDMException(1001,"The required argument iSupportedCapabilities is null. Supply a non null value.");
	try
	{
	  // FileOutputStream creates the file at mReportName or truncates an existing one. A missing
	  // directory or an unwritable path surfaces as FileNotFoundException, rethrown as
	  // JDMException 1010.
	  FileOutputStream lHTMLReport = new FileOutputStream(mReportName);
	  DataOutputStream lDataOutputStream = new DataOutputStream(lHTMLReport);
	  String[] lCapabilitiesArray = getSortedCapabilities(iSupportedCapabilities);
	  // Gets the ASCII CR character.
	  byte[] lReturnChar = new String("\r").getBytes();
	  initHTMLReport(lDataOutputStream);
	  for (int lIndex = 0; lIndex < lCapabilitiesArray.length; lIndex++)
	  {
		  // writeBytes keeps only the low eight bits of each char, so characters outside Latin-1
		  // in a key are cut down to one byte each.
		  lDataOutputStream.writeBytes("<BR>");
		lDataOutputStream.writeBytes(lCapabilitiesArray[lIndex]);
		// Unboxing needs every value to be a non-null Boolean. The builders in this class store
		// only Boolean, and Hashtable rejects null values. True is shown in green and false in
		// red.
		if ( (Boolean)(iSupportedCapabilities.get(lCapabilitiesArray[lIndex])))
		  lDataOutputStream.writeBytes(" <font color= green>"
									   + ((Boolean)(iSupportedCapabilities.get(
										  lCapabilitiesArray[lIndex]))).toString()
									   + "</font>");
		else
		  lDataOutputStream.writeBytes(" <font color= red>"
									   + ((Boolean)(iSupportedCapabilities.get(
										  lCapabilitiesArray[lIndex]))).toString()
									   + "</font>");
		lDataOutputStream.write(lReturnChar);
		lDataOutputStream.writeBytes("</BR>");
	  }
	  // Closes the BODY and HTML elements opened in initHTMLReport.
	  lDataOutputStream.writeBytes("</BODY></HTML>");
	  lDataOutputStream.flush();
	  lHTMLReport.flush();
	  lDataOutputStream.close();
	  lHTMLReport.close();
	}
	catch (FileNotFoundException e)
	{
	  throw new JDMException(1010,e.getMessage());
	}
	catch (IOException e)
	{
	  throw new JDMException(1010,e.getMessage());
	}
  }

  /**
   * Sorts the keys of the Hashtable that contains the result of
   * capabilities tests and returns all keys in a sorted array.
   * @param iSupportedCapabilities Hashtable the <code>Hashtable</code>
   * containing capabilities for supported tasks.
   * @return String[] The array of keys.
   * @throws JDMException
   */
  private String[] getSortedCapabilities(Hashtable iSupportedCapabilities)
	throws JDMException
  {
	if (iSupportedCapabilities == null)
      throw new JDMException(1001,"The required argument iSupportedCapabilities is null. Supply a non null value");
	// The array is sized from size() before iterating, so the table must not change while its keys
	// are copied. Every key must be a String, or the cast throws ClassCastException.
	String[] lKeysArray = new String[iSupportedCapabilities.size()];
	Iterator lKeysIterator = iSupportedCapabilities.keySet().iterator();

	int lIndex = 0;
	while ( lKeysIterator.hasNext() )
		  lKeysArray[lIndex++] = (String)lKeysIterator.next();
  // Natural String order compares UTF-16 code units, so uppercase sorts before lowercase and keys
  // that share a prefix, such as all "MiningAlgorithm ..." entries, end up next to each other.
  Arrays.sort(lKeysArray);
  return lKeysArray;
  }

	/**
	 * Writes the HTML report header.
	 * @param oDataOutputStream The <code>DataOutputStream</code> used to
	 * write into the specified file.
	 * @throws JDMException
	 */

  private void initHTMLReport(DataOutputStream oDataOutputStream)
  	throws JDMException
  {
	try
	{
	  oDataOutputStream.writeBytes("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r");
	  // mTestedPackageName is set only by getSupportCapabilitiesPackage. Before that call it is
	  // null, and string concatenation writes the text "null" into the header.
	  oDataOutputStream.writeBytes("<HTML>\r\t<HEAD><BR><B>"
			+ mTestedPackageName + "</B></BR></HEAD>\r\t<BODY>");
	}
	catch (IOException e)
	{
	  throw new JDMException(1010,e.getMessage());
	}
  }
}
