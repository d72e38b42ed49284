package com.cynotix.DefaultJDMImpl.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.data.SignatureAttribute;

import java.util.Collection;
import java.util.Iterator;

import javax.datamining.JDMException;

/** 
 * 
 * <h2>The PhysicalDataRecord class.</h2>   
 * 
 *     <p>Description: <br>
 *     The database row being posted.
 *    </p>
 *  
 *
**/
public class PhysicalDataRecord extends com.cynotix.JDMHelper.javax.datamining.data.PhysicalDataRecord
{
    
        /** 
         * Creates a new instance of PhysicalDataRecord.
         * 
         * @throws JDMException
         */
        public PhysicalDataRecord() throws JDMException
        {
            super();
        }
    
        /** 
         * Creates a new instance of PhysicalDataRecord from an attribute list.
         * 
         * @param iAttributeCollection the attribute list.
         * 
         * @throws JDMException
         */
        public PhysicalDataRecord(Collection iAttributeCollection) throws JDMException
        {
            super(iAttributeCollection);
        }
        
        /** 
         * Builds the physical data record.
         * 
         * Each signature attribute of iAttributeCollection becomes a physical attribute
         * of the record, with a null value.
         * 
         * @param iAttributeCollection  A collection of JDM model signature attributes (com.cynotix.JDMHelper.javax.datamining.data.SignatureAttribute).
         * 
         * @throws JDMException
         */
        public void doBuildPhysicalDataRecord(Collection iAttributeCollection) throws JDMException
        {
            // A null collection leaves the record without attributes and raises no error.
            if (iAttributeCollection != null)
            {
                Iterator lAttributeIterator = iAttributeCollection.iterator();
    
                while (lAttributeIterator.hasNext())
                {
                    // Every element must be a SignatureAttribute; any other type raises
                    // ClassCastException.
                    SignatureAttribute lSignAttr = (SignatureAttribute)lAttributeIterator.next();
                    com.cynotix.JDMHelper.javax.datamining.data.PhysicalAttribute lPhyAttr = new com.cynotix.JDMHelper.javax.datamining.data.PhysicalAttribute(lSignAttr.getName(), lSignAttr.getDataType());
        
                    // The attribute is added to the list and also indexed by name. A second
                    // attribute with the same name replaces the earlier map entry but stays in the
                    // list.
                    addAttribute(lPhyAttr);
                    getAttributesMap().put(lPhyAttr.getName(), lPhyAttr);
        
                    // Locks the values map while seeding the entry. Each attribute name is present
                    // with a null value before any value is set.
                    synchronized (getValuesMap())
                    {
                        getValuesMap().put(lPhyAttr.getName(), null);
                    }
                }
            }
        }
 }
