/*
 * Supplies the per-attribute hooks for building logical data. doGetAttributeType reads the mining
 * type stored on this package's PhysicalAttribute. doGetCategorySet gives string-typed attributes
 * a fresh category set whose default property is unknown, and returns null for every other data
 * type.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.data.CategorySet;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.AttributeType;
import javax.datamining.data.CategoryProperty;

/**
 *
 *<h2>  Class LogicalDataFactoryImpl.</h2>
 *
 * <p>Description:<br>
 * Factory for creating logical data.<br>
 *
 * @see com.cynotix.JDMHelper.javax.datamining.data.LogicalData
 *
**/
public class LogicalDataFactoryImpl
        extends com.cynotix.JDMHelper.javax.datamining.data.LogicalDataFactoryImpl
{
    /**
     *
     * Creates a new instance of LogicalDataFactoryImpl.
     *
     * @param iConnection The connection to the server
     */
    public LogicalDataFactoryImpl(Connection iConnection)
    {
        super(iConnection);
    }

    protected AttributeType doGetAttributeType(
            javax.datamining.data.PhysicalAttribute iPhysicalAttribute)
            throws JDMException {
        // The cast means callers must pass this package's PhysicalAttribute; any other
        // implementation throws ClassCastException here.
        return ((PhysicalAttribute)iPhysicalAttribute).getAttributeType();
    }

    protected CategorySet doGetCategorySet(
            javax.datamining.data.PhysicalAttribute iPhysicalAttribute)
            throws JDMException {
        CategorySet lCatSet = null;
        // Only stringType attributes get a category set, so a doubleType or integerType attribute
        // yields null from this method.
        if (iPhysicalAttribute.getDataType().equals(
                AttributeDataType.stringType)) {
            lCatSet = buildCategorySet(iPhysicalAttribute);
        }
        return lCatSet;
    }

    protected CategorySet buildCategorySet(
            javax.datamining.data.PhysicalAttribute iPhyAttr) {
        // We put the default category
        CategorySet lCatSet = new CategorySet(iPhyAttr.getDataType());
        // The new set holds the attribute's data type and starts with unknown as its default
        // category property.
        lCatSet.setDefaultProperty(CategoryProperty.unknown);
        return lCatSet;
    }
}
