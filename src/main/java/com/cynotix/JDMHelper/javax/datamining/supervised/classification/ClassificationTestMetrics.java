package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestMetrics;

/**
 * This class represents the model evaluation metrics for a classification model.

 */
public class ClassificationTestMetrics extends TestMetrics implements javax.datamining.supervised.classification.ClassificationTestMetrics{
	
	/**
	 * Keeps the given metric objects unchecked, so any of them may be null. getROC is documented
	 * to return null for non-binary tasks.
	 */
	public ClassificationTestMetrics(String iName, String iDescription, Connection iConnection,
			String iModelName, String iTaskId, String iTestDataName, Double iAccuracy, 
			javax.datamining.supervised.classification.ConfusionMatrix iMatrix,
			javax.datamining.supervised.classification.Lift iLift,
			javax.datamining.supervised.classification.ReceiverOperatingCharacterics iROC){
		
		super(iName, iDescription, iConnection, iModelName, iTaskId, iTestDataName);
		
		mAccuracy = iAccuracy;
		mConfusionMatrix = iMatrix;
		mLift = iLift;
		mROC = iROC;
		
	}
	
	public ClassificationTestMetrics(ClassificationTestMetrics iClassificationTestMetrics) {
		
		// Copy constructor. The confusion matrix, lift and ROC objects are shared with the source,
		// not duplicated.
		this(iClassificationTestMetrics.getName(), iClassificationTestMetrics.getDescription(),
				iClassificationTestMetrics.getConnection(), iClassificationTestMetrics.getModelName(),
				iClassificationTestMetrics.getTaskIdentifier(),iClassificationTestMetrics.getTestDataName(),
				iClassificationTestMetrics.getAccuracy(), iClassificationTestMetrics.getConfusionMatrix(), 
				iClassificationTestMetrics.getLift(), iClassificationTestMetrics.getROC());
		
	}
    /**
     * Returns the average accuracy for this classification model.
     * @return The average accuracy for this classification model.
     *          Accuracy is the average probability of the predicted target value being correct.
     */
    public final Double getAccuracy() {
        return mAccuracy;
    }
    
    /**
     * Returns the ConfusionMatrix object for this classification model.
     * @return The ConfusionMatrix object for this classification model.
     */
    public final javax.datamining.supervised.classification.ConfusionMatrix getConfusionMatrix() {
        return mConfusionMatrix;
    }
    
    /**
     * Returns the Lift object for this classification model.
     * @return The Lift object for this classification model.
     */
    public final javax.datamining.supervised.classification.Lift getLift() {
        return mLift;
    }
    
    /**
     * Gets the ReceiverOperatingCharacterics object for this binary classification model
     * @return null if it's not a binary classification task
     */
    public javax.datamining.supervised.classification.ReceiverOperatingCharacterics getROC() {
    	return mROC;
    }
    
    /*----------------Private fields-------------================*/
    private Double mAccuracy;
    private javax.datamining.supervised.classification.ConfusionMatrix mConfusionMatrix;
    private javax.datamining.supervised.classification.Lift mLift;
    private javax.datamining.supervised.classification.ReceiverOperatingCharacterics mROC;
    
    
}
