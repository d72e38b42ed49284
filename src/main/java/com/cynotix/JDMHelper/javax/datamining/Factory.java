package com.cynotix.JDMHelper.javax.datamining;

import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;

/**
 * The Factory class is a root class for each algorithm's Factory.
 * <BR>It contains the algorithm checks shared by the factories.
 */
public class Factory extends Object implements javax.datamining.Factory
{

	
	
	/**
	 * Test if the required algorithm is a clustering algorithm.
	 * @param iAlgorithm the required algorithm  to test
	 * @throws JDMIllegalArgumentException if the test fail.
	 */
	protected final void isClusteringAlgorithm(MiningAlgorithm iAlgorithm)
	{
		// Null passes every check in this class. kMeans is the only accepted clustering algorithm,
		// and any other throws 1504.
		if(iAlgorithm==null || iAlgorithm.equals(MiningAlgorithm.kMeans))
			return;
		else
			throw new JDMIllegalArgumentException(1504,"The required algorithm is not a clustering algorithm.");
	}
	
	

	/**
	 * Test if the required algorithm is a classification algorithm.
	 * @param iMiningAlgorithm the required algorithm to test
	 * @throws JDMIllegalArgumentException if the test fail.
	 */
	protected final void isClassificationAlgorithm(MiningAlgorithm iMiningAlgorithm)
	{
		// Only kMeans and svmRegression are rejected; any algorithm not listed passes. This check
		// compares by identity while the others use equals.
		if((iMiningAlgorithm!=null) && ((iMiningAlgorithm==MiningAlgorithm.kMeans) 
				|| (iMiningAlgorithm==MiningAlgorithm.svmRegression)))
			throw new JDMIllegalArgumentException(1504,"The required algorithm is not a classification algorithm.");
	}
	
	
	/**
	 * Test if the required algorithm is a regression algorithm.
	 * @param iAlgorithm the required algorithm to test
	 * @throws JDMIllegalArgumentException if the test fail.
	 */
	protected final void isRegressionAlgorithm(MiningAlgorithm iAlgorithm)
	{
		// kMeans, svmClassification, decisionTree and naiveBayes are rejected; any other
		// algorithm, including svmRegression, passes.
		if(iAlgorithm!=null && (iAlgorithm.equals(MiningAlgorithm.kMeans) || iAlgorithm.equals(MiningAlgorithm.svmClassification) || iAlgorithm.equals(MiningAlgorithm.decisionTree) || iAlgorithm.equals(MiningAlgorithm.naiveBayes)) )
			throw new JDMIllegalArgumentException(1504,"The required algorithm is not a regression algorithm.");
		
	}
	

	/**
	 * Test if the required algorithm is a association algorithm.
	 * @param iAlgorithm the required algorithm to test
	 * @throws JDMIllegalArgumentException if the test fail.
	 */
	protected final void isAssociationAlgorithm(MiningAlgorithm iAlgorithm)
	{
		// Association and attribute importance reject the same four algorithms. All checks return
		// normally when valid and throw 1504 otherwise.
		if(iAlgorithm!=null && (iAlgorithm.equals(MiningAlgorithm.kMeans) || iAlgorithm.equals(MiningAlgorithm.svmClassification) || iAlgorithm.equals(MiningAlgorithm.svmRegression) || iAlgorithm.equals(MiningAlgorithm.naiveBayes)))
			throw new JDMIllegalArgumentException(1504,"The required algorithm is not a association algorithm.");
		
	}
	
	/**
	 * Test if the required algorithm is a attribute importance algorithm.
	 * @param iAlgorithm the required algorithm to test
	 * @throws JDMIllegalArgumentException if the test fail.
	 */
	protected final void isAttributeImportanceAlgorithm(MiningAlgorithm iAlgorithm)
	{
		if(iAlgorithm!=null && (iAlgorithm.equals(MiningAlgorithm.kMeans) || iAlgorithm.equals(MiningAlgorithm.svmClassification) || iAlgorithm.equals(MiningAlgorithm.svmRegression) || iAlgorithm.equals(MiningAlgorithm.naiveBayes)))
			throw new JDMIllegalArgumentException(1504,"The required algorithm is not a attribute importnace algorithm.");
		
	}		  
	
	
	
	
}
