/*
 * Creates similarity matrices for a given category set through the standard factory interface,
 * throwing JDMException code 1001 for a null set before any matrix is built.
 */
package com.cynotix.JDMHelper.javax.datamining.clustering;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.clustering.SimilarityMatrixFactory;
import javax.datamining.data.CategorySet;

public class SimilarityMatrixFactoryImpl extends Factory implements
        SimilarityMatrixFactory {

    /**
     * The connection.
     */
    private Connection mConnection;

    /**
     * This constructor instantiates a new SimilarityMatrixFactoryImpl object.
     * 
     * @param iConnection
     *            the connection.
     */
    public SimilarityMatrixFactoryImpl(Connection iConnection) {
        mConnection = iConnection;
    }

    /**
     * @see javax.datamining.clustering.SimilarityMatrixFactory#create(javax.datamining.data.CategorySet)
     */
    public javax.datamining.clustering.SimilarityMatrix create(
            CategorySet iCategorySet) throws JDMException {
        if (iCategorySet == null) {
            throw new JDMException(
                    1001,
                    "The required argument iCategorySet is null. Supply a non null value");
        }
        // Each call returns a new matrix with its diagonal set to 1.0 for every category. Unset
        // pairs read as 1 for equal categories and 0 otherwise.
        return new SimilarityMatrix(iCategorySet);
    }

}
