package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import javax.datamining.JDMException;
import javax.datamining.data.CategorySet;
import javax.datamining.supervised.classification.CostMatrixFactory;

public class CostMatrixFactoryImpl implements CostMatrixFactory{
	/**
     * Creates an instance of the classification cost matrix. An empty valued Cost Matrix is created.
     * @param iCategorySet A category set.
     * @return A new instance of the classification cost matrix.
     * @throws JDMException Thrown if the object can not be constructed properly.
     */
    public javax.datamining.supervised.classification.CostMatrix create(CategorySet iCategorySet) throws JDMException {
		
    	// Builds a zero-filled matrix with no name, with one cell for each pair of categories in
    	// the set.
        return new CostMatrix(iCategorySet);
    }
}
