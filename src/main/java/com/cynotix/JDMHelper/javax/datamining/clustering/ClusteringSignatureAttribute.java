package com.cynotix.JDMHelper.javax.datamining.clustering;

import com.cynotix.JDMHelper.javax.datamining.data.SignatureAttribute;

import javax.datamining.JDMException;
import javax.datamining.clustering.AttributeComparisonFunction;
import javax.datamining.data.AttributeDataType;
import javax.datamining.data.AttributeType;

/**
 * Signature attribute that also carries its comparison function, an optional similarity matrix and
 * a similarity scale.
 */
public class ClusteringSignatureAttribute extends SignatureAttribute
        implements
        javax.datamining.clustering.ClusteringSignatureAttribute {

    /**
     * The comparison function to apply to this signature attribute.
     */
    private AttributeComparisonFunction mAttributeComparisonFunction;

    /**
     * The similarity matrix to use with values of this signature attribute.
     */
    private javax.datamining.clustering.SimilarityMatrix mSimilarityMatrix;

    /**
     * The similarity scale of this signature attribute.
     */
    private Double mSimilariryScale;

    /**
     * This constructor instantiates a ClusteringSignatureAttribute object
     * whith the specified parameters.
     *
     * @param iName
     * @param iType
     * @param iAttributeDataType
     * @param iFunction
     * @param iSimilarityMatrix
     * @param iSimilarityScale
     * @throws JDMException
     */
    public ClusteringSignatureAttribute(String iName,
            AttributeType iType,
            AttributeDataType iAttributeDataType,
            AttributeComparisonFunction iFunction,
            javax.datamining.clustering.SimilarityMatrix iSimilarityMatrix,
            double iSimilarityScale) throws JDMException {

        // Short form: no description, rank 1 and importance 0, with the clustering values passed
        // through unchanged.
        this(iName, null, iType, iAttributeDataType, 1, 0d, iFunction,
                iSimilarityMatrix, iSimilarityScale);
    }

    /**
     * This constructor instantiates a ClusteringSignatureAttribute object
     * with the specified parameters.
     *
     * @param iName
     * @param iDescription
     * @param iAttributeType
     * @param iAttributeDataType
     * @param iRank
     * @param iImportanceValue
     * @param iFunction
     * @param iSimilarityMatrix
     * @param iSimilarityScale
     * @throws JDMException
     */
    public ClusteringSignatureAttribute(
            String iName,
            String iDescription,
            AttributeType iAttributeType,
            AttributeDataType iAttributeDataType,
            int iRank,
            double iImportanceValue,
            AttributeComparisonFunction iFunction,
            javax.datamining.clustering.SimilarityMatrix iSimilarityMatrix,
            double iSimilarityScale) throws JDMException {

        // First, invoke the constructor of super class
        super(iName, iDescription, iAttributeType, iAttributeDataType, iRank,
                iImportanceValue);

        // Check that the argument iFunction is not null.
        if (iFunction == null) {
            // A null function throws 1001 after the superclass constructor has already run, so no
            // partial object is returned.
            throw new JDMException(
                    1001,
                    "The required arguement iFunction is null. Supply a non null attribute.");
        }

        if (iFunction == null)
            mAttributeComparisonFunction = AttributeComparisonFunction.systemDefault;
        else
            mAttributeComparisonFunction = iFunction;

        // Assign the argument value to the class members.
        mSimilarityMatrix = iSimilarityMatrix;
        // The scale is boxed on storage and unboxed by getSimilarityScale.
        mSimilariryScale = new Double(iSimilarityScale);

    }

    /**
     * @see javax.datamining.clustering.ClusteringSignatureAttribute#getComparisonFunction()
     */
    public AttributeComparisonFunction getComparisonFunction() {
        return mAttributeComparisonFunction;
    }

    /**
     * @see javax.datamining.clustering.ClusteringSignatureAttribute#getSimilarityScale()
     */
    public double getSimilarityScale() {
        return mSimilariryScale.doubleValue();
    }

    /**
     * @see javax.datamining.clustering.ClusteringSignatureAttribute#getSimilarityMatrix()
     */
    public javax.datamining.clustering.SimilarityMatrix getSimilarityMatrix() {
        // The matrix is returned exactly as given and may be null.
        return mSimilarityMatrix;
    }

}
