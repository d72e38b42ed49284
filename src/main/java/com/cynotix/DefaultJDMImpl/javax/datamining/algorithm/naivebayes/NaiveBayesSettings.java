package com.cynotix.DefaultJDMImpl.javax.datamining.algorithm.naivebayes;

import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.SupervisedAlgorithmSettings;

import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;

/**
 *JDM Java interface javax.datamining.algorithm.naivebayes.NaiveBayesSettings
 *extends SupervisedAlgorithmSettings.
 */

public class NaiveBayesSettings extends SupervisedAlgorithmSettings implements javax.datamining.algorithm.naivebayes.NaiveBayesSettings {

    /**
     *Stores the value of singletonThreshold.
     */
    private Double mSingletonThreshold = new Double(0);

    /**
     *Stores the value of pairwiseThreshold.
     */
    private Double mPairwiseThreshold = new Double(0);

    /**
     *Returns MiningAlgorithm.naiveBayes.
     *@see javax.datamining.MiningAlgorithm
     */
    public MiningAlgorithm getMiningAlgorithm()
    {
	return MiningAlgorithm.naiveBayes;
    }
    
    /**
     *Retrieves the value of singleton threshold. The default is 0.
     */
    public double getSingletonThreshold()
    {
	// The stored Double is unboxed here. It is never null, because it starts at 0 and the setter
	// stores only values that passed both checks.
	return mSingletonThreshold;
    }

    /**
     *Sets the value of singleton threshold. The value must be in [0, 1).
     *@exception javax.datamining.JDMIllegalArgumentException
     */
    public void setSingletonThreshold(double iSingletonThreshold)
    {
	// Accepts the half-open range [0, 1): 0 is allowed and 1 is rejected. Both failures use code
	// 1504, so only the message tells them apart.
	if (iSingletonThreshold < 0)
	{
	    throw new JDMIllegalArgumentException(1504,"The numeric argument iSingletonThreshold is invalid.The value must be >= 0.");
	}
	else if (iSingletonThreshold >= 1)
	{
	    throw new JDMIllegalArgumentException(1504,"The numeric argument iSingletonThreshold is invalid.The value must be < 1.");
	}
	else
	{
	    mSingletonThreshold = new Double(iSingletonThreshold);
	}
    }

    /**
     *Obtain the value of pairwise threshold. The default is 0.
     */
    public double getPairwiseThreshold()
    {
	return mPairwiseThreshold;
    }

    /**
     *Set the value of pairwise threshold. The value must be in [0, 1).
     *@exception javax.datamining.JDMIllegalArgumentException
     */
    public void setPairwiseThreshold(double iPairwiseThreshold)
    {
	// Same [0, 1) rule as the singleton threshold. For example, 0.999 is stored and 1.0 throws.
	if (iPairwiseThreshold < 0)
	{
	    throw new JDMIllegalArgumentException(1504,"The numeric argument iPairwiseThreshold is invalid.The value must be >=0.");
	}
	else if (iPairwiseThreshold >= 1)
	{
	    throw new JDMIllegalArgumentException(1504,"The numeric argument iPairwiseThreshold is invalid.The value must be < 1.");
	}
	else
	{
	    mPairwiseThreshold = new Double(iPairwiseThreshold);
	}
    }    
}
