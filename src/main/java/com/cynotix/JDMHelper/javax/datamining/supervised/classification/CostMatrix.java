package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.data.CategoryMatrix;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.util.Collection;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.data.CategorySet;

/**
 * This class represents the classification cost matrix,
 * which describes the cost implications of each classification.

 */
public class CostMatrix extends MiningObject
	implements javax.datamining.supervised.classification.CostMatrix{
	
	public CostMatrix(String iName, Connection iConnection, CategoryMatrix iCategoryMatrix) {
		
		// Uses a null description.
		this(iName, null, iConnection, iCategoryMatrix);
	}
	
	protected CostMatrix(String iName, String iDescription, Connection iConnection, CategoryMatrix iCategoryMatrix) {
		super(iName, iDescription, iConnection);
		// The given matrix is kept by reference, not copied.
		mMatrix = iCategoryMatrix;
	}
	
	protected CostMatrix(CostMatrix iCostMatrix) {
		
		// The copy shares the source's CategoryMatrix, so setValue on either object changes both.
		this(iCostMatrix.getName(),iCostMatrix.getDescription(),iCostMatrix.getConnection(),iCostMatrix.getCategoryMatrix());
	}
	/**
     * The constructor of CostMatrix class. All cells start at zero; values are set using the setValue method. 
     * @param iCategorySet A category set.
     * @throws JDMException Thrown only if the object cannot be properly constructed.
     */
	protected CostMatrix(CategorySet iCategorySet) throws JDMException {
		super(null);
		mMatrix = new CategoryMatrix(iCategorySet);
		// getCategorySet reads from mMatrix, so mMatrix must be assigned before this line.
		Object[] lCategoriesArray = getCategorySet().getValues();
		// Fills every cell with 0.0, including the diagonal. With 3 categories that is 9 cells.
		for (int lFirstDimIdx=0; lFirstDimIdx<lCategoriesArray.length; lFirstDimIdx++) {
			for (int lSecondDimIdx=0; lSecondDimIdx<lCategoriesArray.length; lSecondDimIdx++) {
				mMatrix.setValue(new Double(0.0), lCategoriesArray[lFirstDimIdx], lCategoriesArray[lSecondDimIdx]);
			}
		}
	}
    /**
     * Sets a cost matrix value for a given cell specified by the actual and the predicted target value.
     * @param iActualTarget the actual target value
     * @param iPredictedTarget the predicted target value
     * @param iCost the cost matrix value for a given cell specified by the actual and the predicted target
     * value. Default value is zero for the correct classification.
     */
    public void setValue(Object iActualTarget, Object iPredictedTarget, double iCost) {
    	
    	// The cost is stored as a Double, which is the type getValue returns.
    	mMatrix.setValue(new Double(iCost), iActualTarget, iPredictedTarget);
    }
    
    /**
     * Returns the Collection of categories specified as the row and column categories of this category matrix.
     * @return The Collection of categories specified as the row and column categories of this category matrix.
     */
    public Collection getCategories() {
    	return mMatrix.getCategories();
    }
    
    /**
     * Returns the CategorySet object containing all the categories specified as the row and column 
     * categories of this category matrix. The returned CategorySet object is a CategorySet object
     * that is a union of the categories specified as the row and column category sets.
     * @return The CategorySet object containing all the categories specified as the row and column 
     * categories of this category matrix. The returned CategorySet object is a CategorySet object
     * that is a union of the categories specified as the row and column category sets.
     */
    public CategorySet getCategorySet() {
    	return mMatrix.getCategorySet();
    }
    
    /**
     * Returns the cost matrix value as a double.
     * @param iRowCategoryValue The index specifying a row of the cost matrix.
     * @param iColumnCategoryValue The index specifying a column of the cost matrix.
     * @return The cost matrix value represented as a double.
     * @throws JDMException Thrown if the value of the 'iRowCategoryValue' or 'iColumnCategoryValue' argument does not correspond to any category in this category matrix.
     */
    public Double getValue(Object iRowCategoryValue, Object iColumnCategoryValue) throws JDMException {
    	return mMatrix.getValue(iRowCategoryValue, iColumnCategoryValue);
    }
    
    /**
     * Gets the category matrix holding the cost values.
     * @return the category matrix holding the cost values.
     */
    public CategoryMatrix getCategoryMatrix() {
    	return mMatrix;
    }
    
    /**
     * Returns the NamedObject instance (a NamedObject value) that 'describes the type' of the current mining object. For this class, it returns NamedObject.costMatrix for JDM.
     * @return A NamedObject instance covering all interfaces of this object.
     */
    public NamedObject getObjectType() {
    	return NamedObject.costMatrix;
    }
    
    /*--------------Private fields----------*/
    private CategoryMatrix mMatrix;
}
