package com.cynotix.DefaultJDMImpl.javax.datamining.data;

import javax.datamining.JDMException;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.AttributeType;
import javax.datamining.data.PhysicalAttributeRole;

/** 
 * 
 * <h2>The PhysicalAttribute class. </h2>   
 * 
 * <p>Description: <br>
 *                    An attribute in a physical data set.<br>
 *                    It extends the PhysicalAttribute class and includes the data type, a specialized data type 
 *                    for mining and a role.
 *  </p>
 *  
**/
public class PhysicalAttribute extends com.cynotix.JDMHelper.javax.datamining.data.PhysicalAttribute

{
    /** Mining type of the attribute.*/
    private AttributeType attributeType_;
    
    /** 
     * Creates a new instance of PhysicalAttribute with an unspecified usage. 
     * 
     * @param iName Attribute name.
     * @param iType Storage data type.
     * @param iAttributeType Mining type of the attribute.
     * 
     * @throws JDMException
     */
    public PhysicalAttribute(String iName,
            AttributeDataType iType,
            AttributeType iAttributeType
    ) throws JDMException
    {
        // Delegates with a null description and role. iAttributeType may be null, and
        // getAttributeType then returns null.
        this(iName, null, null, iType, iAttributeType);
    }
    
    /** 
     * Creates a new instance of PhysicalAttribute with a PhysicalAttributeRole. 
     * 
     * @param iName Attribute name.
     * @param iRole Attribute role.
     * @param iType Storage data type.
     * @param iAttributeType Mining type of the attribute.
     * 
     * @throws JDMException
     */
    public PhysicalAttribute(String iName,
            PhysicalAttributeRole iRole,
            AttributeDataType iType,
            AttributeType iAttributeType
    ) throws JDMException
    {
        this(iName, null, iRole, iType, iAttributeType);
    }
    
    /** 
     * Creates a new instance of PhysicalAttribute with a Description
     * and PhysicalAttributeRole. 
     * 
     * @param iName Attribute name.
     * @param iDescription Attribute description.
     * @param iRole Attribute role.
     * @param iType Storage data type.
     * @param iAttributeType Mining type of the attribute.
     * 
     * @throws JDMException
     */
    public PhysicalAttribute(String iName,
            String iDescription,
            PhysicalAttributeRole iRole,
            AttributeDataType iType,
            AttributeType iAttributeType
    ) throws JDMException
    {
        // The parent holds the name, description, role and storage type; only the mining type is
        // kept here.
        super(iName, iDescription, iRole, iType);
        attributeType_ = iAttributeType;
    }
    
    /** 
     * Constructs a PhysicalAttribute object.
     * 
     * @param iPAttribute  Attribute to clone.
     * 
     * @throws JDMException
     */
    public PhysicalAttribute(PhysicalAttribute iPAttribute) throws JDMException
    {
        // Copy constructor: the mining type is taken from the source along with the parent's
        // fields.
        super(iPAttribute);
        attributeType_ = iPAttribute.getAttributeType();
    }
    
    /** 
     * Get the attribute type.
     * 
     * @return AttributeType -the type of the attribute in the data set, null if the attribute 
     *   type was not set at construction time or by calling setAttributeDataType(AttributeType)
     */
    public final AttributeType getAttributeType()
    {
        return attributeType_;
    }
    
    /** 
     * Set the mining type of the attribute.
     * 
     * @param iAttributeType  -the mining type of the attribute.
     * 
     * @throws JDMException if iAttributeType is null.
     */
    public final void setAttributeDataType(AttributeType iAttributeType)
    throws JDMException
    
    {   
        // Rejects null with code 1001, so this setter never clears the mining type. Only a
        // constructor can leave it null.
        if (iAttributeType == null)
        {
            throw new JDMException(1001,
                    "The required argument iAttributeType is null. Supply a non-null value.");
        }
        attributeType_ = iAttributeType;
    }
    
    /** 
     * Get the type of the attribute derived from its data type.
     * 
     * @return numerical for double and integer data, categorical for string data, notSpecified otherwise.
     */
    public final AttributeType getType()
    {
       // Derived solely from the storage data type and independent of attributeType_. Double and
       // integer give numerical, string gives categorical, and anything else gives notSpecified.
       // An attribute stored as double but built as categorical still reports numerical here.
       if (getDataType().equals(AttributeDataType.doubleType))
           return AttributeType.numerical;
       else if (getDataType().equals(AttributeDataType.integerType))
           return AttributeType.numerical;
       else if (getDataType().equals(AttributeDataType.stringType))
           return AttributeType.categorical;
       else
           return AttributeType.notSpecified;
           
    }
}
