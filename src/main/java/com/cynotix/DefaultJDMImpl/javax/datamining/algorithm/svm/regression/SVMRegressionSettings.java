package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.svm.regression;

import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.SupervisedAlgorithmSettings;

import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.algorithm.svm.KernelFunction;

/**
 *JDM Java interface javax.datamining.algorithm.svm.regression.SVMRegressionSettings
 *extends the SupervisedAlgorithmSettings.
 */

public class SVMRegressionSettings extends SupervisedAlgorithmSettings implements 				javax.datamining.algorithm.svm.regression.SVMRegressionSettings {
    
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
     *Stores the value of epsilon.
     */
    private Double mEpsilon = new Double(0.1);

    /**
     *Returns MiningAlgorithm.svmRegression.
     *@see javax.datamining.MiningAlgorithm
     */
    public MiningAlgorithm getMiningAlgorithm()
    {
    	return MiningAlgorithm.svmRegression;
    }

    /**
     *Kernel Function for the SVM algorithm.
     *<p> The default setting is KernelFunction.Linear.
     */
    public KernelFunction getKernelFunction()
    {
    	// systemDefault is mapped to kLinear, so callers never see the unset marker. A kernel that
    	// was set explicitly is returned as stored.
    	if (mKernelFunction.equals(KernelFunction.systemDefault))
    	{
    		return KernelFunction.kLinear;	
    	}
    	else
    	{
    		return mKernelFunction;
    	}
    }

    /**
     *Kernel Function for the SVM algorithm.
     * @param iKernelFunction
     */
    public void setKernelFunction(KernelFunction iKernelFunction)
    {
    		// The value is stored as given. getKernelFunction calls equals on this field, so
    		// callers must pass a non-null kernel.
    		mKernelFunction = iKernelFunction;
    }

    /**
     *The C strategy for the SVM algorithm.
     * Default is 0.
     */
    public double getCStrategy()
    {
    	return mCStrategy;
    }

    /**
     *The C strategy for the SVM algorithm.
     * Default is 0.
     * @param iCStrategy C strategy for the SVM algorithm.
     */
    public void setCStrategy(double iCStrategy)
    {
    	// Any double is accepted with no range check. The default is 0.
    	mCStrategy = new Double(iCStrategy);
    }

    /**
     * Get the tolerance parameter for SVM algorithm.
     * 
     * @return double
     * @see SVMRegressionCapability#tolerance
     */
    public double getTolerance()
    {
    	return mTolerance;
    }

    /**
     * Set the tolerance parameter for SVM algorithm. The valid range is (0-1).
     * @param iTolerance
     * @throws JDMIllegalArgumentException
     */
    public void setTolerance(double iTolerance)
    {
    	// Open range (0, 1): both ends throw. For example, 0.5 is stored while 0 and 1 are
    	// rejected. The classification settings accept both ends.
    	if (iTolerance <= 0 || iTolerance >= 1)
    	{
    		throw new JDMIllegalArgumentException(1504,"The numeric argument iTolerance is invalid.The value must be between 0 and 1.");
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
     * Set the standard deviation to be used for RBF kernel. 
     * Applicable only for svm kernel type RBF
     * 
     * @param iStandardDeviation
     * @throws JDMIllegalArgumentException
     */
    public void setStandardDeviation(double iStandardDeviation)
    {
    	// Open range (0, 1), as for tolerance. A value set through this method always lies
    	// strictly between 0 and 1.
    	if (iStandardDeviation <= 0 || iStandardDeviation >= 1)
    	{
    		throw new JDMIllegalArgumentException(1504,"The numeric argument iStandardDeviation is invalid.The value must be between 0 and 1.");
    	}
    	else
    	{
    		mStandardDeviation = new Double(iStandardDeviation);
    	}
    }

    /**
     * Get the Complexity(cost) penalty  factor to apply to training.
     * 
     * @return double
     */
    public double getComplexityFactor()
    {
    	return mComplexityFactor;
    }

    /**
     * Set the Complexity(cost) penalty  factor to apply to training
     * Default is 1.
     * 
     * @param iComplexityFactor
     * @throws JDMIllegalArgumentException
     */
    public void setComplexityFactor(double iComplexityFactor)
    {
    	// The value must be strictly positive. 0 throws here, but the classification settings
    	// accept it.
    	if (iComplexityFactor <= 0)
    	{
    		throw new JDMIllegalArgumentException(1504,"The numeric argument iComplexityFactor is invalid.The value must be > 0.");
    	}
    	else
    	{
    		mComplexityFactor = new Double(iComplexityFactor);
    	}
    }

    /**
     *Get the kernel cache size greater than 0. The default is 10.
     *@return Kernelcache size.
     */
    public int getKernelCacheSize()
    {
    	return mKernelCacheSize;
    }

    /**
     *Set the kernel cache size. The default is 10. 
     *@param iKernelCacheSize
     *@exception JDMIllegalArgumentException
     */
    public void setKernelCacheSize(int iKernelCacheSize)
    {
    	// Zero and negative sizes throw. Any positive int is stored, and the default is 10.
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
     * @param iPolynomialDegree
     * @throws JDMIllegalArgumentException
     */
    public void setPolynomialDegree(int iPolynomialDegree)
    {
    	// The degree must be at least 1. The default of 2 is kept until a valid value is set.
    	if (iPolynomialDegree <= 0)
    	{
    		throw new JDMIllegalArgumentException(1504,"The numeric argument iPolynomialDegree is invalid.The value must be > 0.");
    	}
    	else
    	{
    		mPolynomialDegree = new Integer(iPolynomialDegree);
    	}
    }   

    /**
     * Get the value of epsilon.
     * Specific only to SVM algorithm.
     * 
     * @return double
     */
    public double getEpsilon()
    {
    	return mEpsilon;
    }

    /**
     * Set the value for epsilon.
     * Epsilon is specific only to SVM algorithm 
     * and applicable only to svmType regression.
     * @param iEpsilon
     * @throws JDMIllegalArgumentException
     */
    public void setEpsilon(double iEpsilon)
    {
    	// Open range (0, 1). For example, the default 0.1 passes and 1.0 throws. Epsilon exists
    	// only in the regression settings.
    	if (iEpsilon <= 0 || iEpsilon >= 1)
    	{
    		throw new JDMIllegalArgumentException(1504,"The numeric argument iEpsilon is invalid.The value must be between 0 and 1.");
    	}
    	else
    	{
    		mEpsilon = new Double(iEpsilon);
    	}
    }
}
