package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.svm.classification;

import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.SupervisedAlgorithmSettings;

import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.algorithm.svm.KernelFunction;

/**
 *JDM Java interface javax.datamining.algorithm.svm.classification.SVMClassificationSettings
 *extends the SupervisedAlgorithmSettings.
 */

public class SVMClassificationSettings extends SupervisedAlgorithmSettings implements				    	 javax.datamining.algorithm.svm.classification.SVMClassificationSettings {

    /**
     *Stores the value of kernelFunction.
     */
    private KernelFunction mKernelFunction = 
	KernelFunction.systemDefault;

    /**
     *Stores the value of cStrategy.
     */
    private Double mCStrategy = new Double(0);

    /**
     *Stores the value of tolerance.
     */
    private Double mTolerance = new Double(1);

    /**
     *Stores the value of standardDeviation.
     */
    private Double mStandardDeviation = new Double(1);

    /**
     *Stores the value of complexityFactor.
     */
    private Double mComplexityFactor = new Double(1);

    /**
     *Stores the value of kernelCacheSize.
     */
    private Integer mKernelCacheSize = new Integer(10);

    /**
     *Stores the value of polynomialDegree.
     */
    private Integer mPolynomialDegree = new Integer(2);

    /**
     *Returns MiningAlgorithm.svmClassification.
     *@see javax.datamining.MiningAlgorithm
     */
    public MiningAlgorithm getMiningAlgorithm()
    {
	return MiningAlgorithm.svmClassification;
    }
    
    /**
     *Kernel Function for the SVM algorithm.
     *The default setting is KernelFunction. Linear.
     */
    public KernelFunction getKernelFunction()
    {
	// systemDefault is never returned. While the field still holds its initial value, callers see
	// kLinear instead. A kernel that was set explicitly is returned as stored.
	if (mKernelFunction.equals(KernelFunction.systemDefault))
	    return KernelFunction.kLinear;
	else
	    return mKernelFunction;
    }

    /**
     *Kernel Function for the SVM algorithm.
     */
    public void setKernelFunction(KernelFunction iKernelFunction)
    {
	// Null is rejected here, so the equals call in getKernelFunction always has a receiver.
	if (iKernelFunction == null)
	{
	    throw new JDMIllegalArgumentException(1502,"The required argument is null. Supply a non null value.");
	}
	else
	{
	    mKernelFunction = iKernelFunction;
	}
    }

    /**
     *C strategy. This is used by SVM.
     */
    public double getCStrategy()
    {
	return mCStrategy;
    }

    /**
     *C strategy. This is used by SVM.
     */
    public void setCStrategy(double iCStrategy)
    {
	// There is no range check: any double, including a negative one, is stored.
	mCStrategy = new Double(iCStrategy);
    }

    /**
     *Tolerance parameter. This is used by SVM.
     */
    public double getTolerance()
    {
	return mTolerance;
    }

    /**
     *Tolerance parameter. This is used by SVM.
     */
    public void setTolerance(double iTolerance)
    {
	// Closed range [0, 1]: both 0 and 1 are accepted. The regression settings exclude both ends.
	if (iTolerance < 0)
	{
	    throw new JDMIllegalArgumentException(1504,"The numeric argument iTolerance is invalid.The value must be >= 0.");
	}
	else if (iTolerance > 1)
	{
	    throw new JDMIllegalArgumentException(1504,"The numeric argument iTolerance is invalid.The value must be <= 1.");
	}
	else
	{
	    mTolerance = new Double(iTolerance);
	}
    }

    /**
     * Get the standard deviation to be used for RBF kernel. 
     * Applicable only for svm kernel type RBF
     * 
     * @return double
     */
    public double getStandardDeviation()
    {
	return mStandardDeviation;
    }

    /**
     *Standard deviation to be used for RBF kernel. 
     * Applicable only for svm kernel type RBF
     * 
     * @param iStandardDeviation
     * @throws JDMIllegalArgumentException
     */
    public void setStandardDeviation(double iStandardDeviation)
    {
	// Closed range [0, 1]. The default of 1 is therefore also a value this setter accepts.
	if (iStandardDeviation < 0)
	{
	    throw new JDMIllegalArgumentException(1504,"The numeric argument iStandardDeviation is invalid.The value must be >= 0.");
	}
	else if (iStandardDeviation > 1)
	{
	    throw new JDMIllegalArgumentException(1504,"The numeric argument iStandardDeviation is invalid.The value must be <= 1.");
	}
	else
	{
	    mStandardDeviation = new Double(iStandardDeviation);
	}
    }

    /**
     *Get the complexity factor.
     */
    public double getComplexityFactor()
    {
	return mComplexityFactor;
    }

    /**
     *Set the complexity factor, which must be >= 0.
     *@exception JDMIllegalArgumentException
     */
    public void setComplexityFactor(double iComplexityFactor)
    {
	// There is only a lower bound, and 0 is allowed here. The regression settings require a value
	// above 0.
	if (iComplexityFactor < 0)
	{
	    throw new JDMIllegalArgumentException(1504,"The numeric argument iComplexityFactor is invalid.The value must be >= 0.");
	}
	else
	{
	    mComplexityFactor = new Double(iComplexityFactor);
	}
    }

    /**
     *Get the kernel cache size greater than 0. The default is 10.
     */
    public int getKernelCacheSize()
    {
	return mKernelCacheSize;
    }

    /**
     *Set the kernel cache size. The default is 10. 
     *@exception JDMIllegalArgumentException
     */
    public void setKernelCacheSize(int iKernelCacheSize)
    {
	// Zero and negative sizes throw. Any positive int is stored, and 10 is kept until one is set.
	if (iKernelCacheSize <= 0)
	{
	    throw new JDMIllegalArgumentException(1504,"The numeric argument iKernelCacheSize is invalid.The value must be positive.");
	}
	else
	{
	    mKernelCacheSize = new Integer(iKernelCacheSize);
	}
    }

    /**
     *Retrieves the value of polynomial degree.
     *<p> This is applicable only for SVM algorithm. The default is 2.
     */
    public int getPolynomialDegree()
    {
	return mPolynomialDegree;
    }

    /**
     *Set the value of polynomial degree.
     *<p>This is applicable only for SVM algorithm. The default is 2.
     */
    public void setPolynomialDegree(int iPolynomialDegree)
    {
	// The degree must be at least 1. The default of 2 is kept until a valid value is set.
	if (iPolynomialDegree <= 0)
	{
	    throw new JDMIllegalArgumentException(1504,"The numeric argument iPolynomialDegree is invalid.The value must be greater than 0.");
	}
	else
	{
	    mPolynomialDegree = new Integer(iPolynomialDegree);
	}
    }   
}
