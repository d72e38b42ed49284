package com.cynotix.DefaultJDMImpl.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.utils.datamining.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.datamining.JDMException;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.AttributeType;
import javax.datamining.data.PhysicalAttributeRole;

/** 
 * <h2>The class PhysicalDataSet.</h2>  
 * 
 *  <p>Description:<br>
 *    This class represents a physical data set. A physical data set can
 *    be a file, a table within a data base, ...<br>
 *    The PhysicalDataSet class is used to provide the kind of data set to be used or the
 *    data required during the build, test, or mining operation. Using a physical
 *    data set, you can specify the device and the Network URI of the data set.<br>
 *    The PhysicalDataSet can take data coming from several kinds of sources.<br> 
 *    Select the source using the URI.<br>
 *    A PhysicalDataSet is composed of a set of physical attributes which are 
 *    instances of com.cynotix.JDMHelper.javax.datamining.data.PhysicalAttribute,<br>
 *     
 *   And in your iApplicable objects, when you are running model.apply(),
 *    you will need to pass it a PhysicalDataSet.<br>
 *  </p>
 *    
**/
public final class PhysicalDataSet extends com.cynotix.JDMHelper.javax.datamining.data.PhysicalDataSet

{
    /** Store class.*/
    private String	storeClass_;
    /** Store name.*/
    private String	storeName_;
    /** Space name.*/
    private String	spaceName_;
    /** Data store user login.*/
    private String	userLogin_;
    /** User login password.*/
    private String	userPassword_;
    
    
    /** 
     * Creates a new instance of PhysicalDataSet.
     * Constructs a PhysicalDataSet using a specified URI.
     * 
     * @param iURI  The unique Net URI of this PhysicalDataSet.
     * @param iConnection  Connection object used by read-write locks.
     * 
     * @throws JDMException
     */
    public PhysicalDataSet(String iURI, 
            Connection iConnection ) 
    throws JDMException
    {
        // The JDMHelper connection is cast to this package's Connection, so only that
        // implementation may be passed. The default name stays null.
        this(iURI, null, (com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection)iConnection);
    }
    
    /** 
     * Creates a new instance of PhysicalDataSet.
     * 
     * @param iURI  The unique NetURI of this PhysicalDataSet.
     * @param iName  The default name for this PhysicalDataSet.
     * @param iConnection  Connection object used by read-write locks.
     * 
     * @throws JDMException
     */
    public PhysicalDataSet(String iURI, 
            String  iName, 
            com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection iConnection
    ) throws JDMException
    {
        super(iURI, iName, iConnection);
    }

        /**
         * Only "file" URIs are checked; other schemes pass without any access test.
         */
        public void doCreatePhysicalDataSet() throws JDMException
        {
            // check whether a "file" URI points to a data set that can be opened
            String lScheme = getNetURI().getScheme();;
            // The comparison is case-sensitive, so a scheme written as "FILE" skips the check.
            if (lScheme.equals("file"))
            {
                try
                {
                    File lFile = Utils.getFileFromURI(getNetURI());
                    // Opening the file is the existence and read-access test. Nothing is read, and
                    // the stream is closed at once.
                    FileInputStream lFileInputStream = new FileInputStream(lFile);
                    lFileInputStream.close();
                }
                catch(FileNotFoundException e)
                {
                    // A missing or unreadable file becomes JDMException code 1010 carrying the
                    // original message.
                    System.out.println("Can't open the data set");
                    throw new JDMException(1010, e.getMessage());
                }
                catch(IOException ex)
                {
                    // A failure to close also maps to code 1010, so callers see one code for any
                    // file access problem.
                    throw new JDMException(1010, ex.getMessage());
                }
            }
        }
    
        /**
         * Declares a fixed attribute layout for the ADULT data set, whatever the URI points to.
         * Every attribute gets role data, so none is declared here as a case id or target.
         */
        public void doBuildPhysicalDataSet() throws JDMException
        {
            PhysicalAttribute  lPhysicalAttribute;
    
            // For ADULT
            lPhysicalAttribute = new PhysicalAttribute("age", 
                    AttributeDataType.doubleType, 
                    AttributeType.numerical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
            
            // Stored as double but declared ordinal for mining.
            lPhysicalAttribute = new PhysicalAttribute("education-num", 
                    AttributeDataType.doubleType, 
                    AttributeType.ordinal);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
    
            // Stored as double but mined as categorical. PhysicalAttribute.getType still derives
            // numerical from the double storage type.
            lPhysicalAttribute = new PhysicalAttribute("class", 
                    AttributeDataType.doubleType, 
                    AttributeType.categorical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
            
            lPhysicalAttribute = new PhysicalAttribute("sex", 
                    AttributeDataType.stringType, 
                    AttributeType.categorical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
            
            lPhysicalAttribute = new PhysicalAttribute("education", 
                    AttributeDataType.stringType, 
                    AttributeType.categorical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
            
            // capital_gain, capital_loss, hours_per_week, weight and person_id all use integer
            // storage with the numerical mining type.
            lPhysicalAttribute = new PhysicalAttribute("capital_gain", 
                    AttributeDataType.integerType, 
                    AttributeType.numerical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
    
            addAttribute(lPhysicalAttribute);
            
            lPhysicalAttribute = new PhysicalAttribute("capital_loss", 
                    AttributeDataType.integerType, 
                    AttributeType.numerical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
            
            lPhysicalAttribute = new PhysicalAttribute("relationship", 
                    AttributeDataType.stringType, 
                    AttributeType.categorical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
            
            lPhysicalAttribute = new PhysicalAttribute("workclass", 
                    AttributeDataType.stringType, 
                    AttributeType.categorical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
            
            lPhysicalAttribute = new PhysicalAttribute("hours_per_week", 
                    AttributeDataType.integerType, 
                    AttributeType.numerical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
            
            lPhysicalAttribute = new PhysicalAttribute("weight", 
                    AttributeDataType.integerType, 
                    AttributeType.numerical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
            
            // person_id is declared with role data like the other attributes, not as a case
            // identifier.
            lPhysicalAttribute = new PhysicalAttribute("person_id", 
                    AttributeDataType.integerType, 
                    AttributeType.numerical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
    
            lPhysicalAttribute = new PhysicalAttribute("country", 
                    AttributeDataType.stringType, 
                    AttributeType.categorical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
    
            lPhysicalAttribute = new PhysicalAttribute("race", 
                    AttributeDataType.stringType, 
                    AttributeType.categorical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
        
            lPhysicalAttribute = new PhysicalAttribute("occupation", 
                    AttributeDataType.stringType, 
                    AttributeType.categorical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
    
            lPhysicalAttribute = new PhysicalAttribute("marital_status", 
                    AttributeDataType.stringType, 
                    AttributeType.categorical);
            lPhysicalAttribute.setRole(PhysicalAttributeRole.data);
            addAttribute(lPhysicalAttribute);
        }
    
        /**
         * Returns the store class of this PhysicalDataSet.
         * 
         * This method is not in JDM specification.
         *  
         * @return the store class.
         */
        public String getStoreClass()
        {
            return storeClass_;
        }
    
        /**
         * Returns the store name of this PhysicalDataSet.
         * 
         * This method is not in JDM specification.
         *  
         * @return the store name.
         */
        public String getStoreName()
        {
            return storeName_;
        }
    
        public String getSpaceName()
        {
            return spaceName_;
        }
    
        public String getUserLogin()
        {
            return userLogin_;
        }
    
        public String getUserPassword()
        {
            return userPassword_;
        }
}
