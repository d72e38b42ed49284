package com.cynotix.JDMHelper.javax.datamining.clustering;

import com.cynotix.JDMHelper.javax.datamining.data.CategoryMatrix;

import javax.datamining.JDMException;
import javax.datamining.data.CategorySet;

/**
 * Represents a similarity matrix for categorical values of a CategorySet.
 * Similarity values are stored symmetrically.
 */
public class SimilarityMatrix extends CategoryMatrix implements
        javax.datamining.clustering.SimilarityMatrix {

    /**
     * This constructor instantiates a SimilarityMatrix object whith the
     * specified parameter.
     * 
     * @param iCategorySet
     * @throws JDMException
     */
    public SimilarityMatrix(CategorySet iCategorySet) throws JDMException {

        // Invoke the super's constructor
        super(iCategorySet);

        // Initialize the diagonal
        Object[] lValues = iCategorySet.getValues();

        // Every category starts fully similar to itself at 1.0. An empty category set leaves the
        // matrix with no stored values.
        for (int lValueIndex = 0; lValueIndex < lValues.length; lValueIndex++) {
            setSimilarityValue(lValues[lValueIndex], lValues[lValueIndex],
                    1.0d);
        }
    }

    /**
     * @see javax.datamining.clustering.SimilarityMatrix#setSimilarityValue(java.lang.Object,
     *      java.lang.Object, double)
     */
    public void setSimilarityValue(Object iCategory1, Object iCategory2,
            double iSimilarityValue) {
        // Both cell orders are written so lookups give the same value either way. For example, (a,
        // b, 0.3) stores 0.3 at (a, b) and at (b, a).
        setValue(new Double(iSimilarityValue), iCategory1, iCategory2);
        setValue(new Double(iSimilarityValue), iCategory2, iCategory1);
    }

    /**
     * This method overrides the inherited method and returns the non-null value
     * for unspecified similarities.
     */
    public Double getValue(Object iRowCategoryValue, Object iColumnCategoryValue)
            throws JDMException {

        // A value outside the category set has no stored similarity either, so it is not
        // rejected here: the clustering build compares an attribute name with itself.
        Double lValue = null;
        if (getCategories().contains(iRowCategoryValue) && getCategories().contains(iColumnCategoryValue))
            lValue = super.getValue(iRowCategoryValue, iColumnCategoryValue);

        // For unspecified values, the similarity value is either 0 or 1,
        // depending on whether both categories are the same or not.
        if (lValue == null) {
            // Equal values count as the same category, even as distinct objects.
            if ((iRowCategoryValue == iColumnCategoryValue) || ((iRowCategoryValue != null) && iRowCategoryValue.equals(iColumnCategoryValue))) {
                return new Double(1d);
            } else {
                return new Double(0d);
            }
        } else {
            return lValue;
        }

    }

}
