package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.data.CategoryMatrix;
import com.cynotix.JDMHelper.javax.datamining.data.CategorySet;

import javax.datamining.JDMException;

/**
 * This class represents the confusion matrix, which measures how accurately the classification model
 *  predicts the target value.

 */
public class ConfusionMatrix extends CategoryMatrix 
	implements javax.datamining.supervised.classification.ConfusionMatrix{
	
	/**
	 * Create a ConfiusionMatrix object with binary targets.
	 * @param iPosTargetVal The name of the positive target value.
	 * @param iNegTargetVal The name of the negative target value.
	 * @param iCategorySet The categories set in this confusion matrix.
	 * @param iNegNeg Value at (Negative Negative) element of confusion matrix
	 * @param iNegPos Value at (Negative Positive) element of confusion matrix
	 * @param iPosNeg Value at (Positive Negative) element of confusion matrix
	 * @param iPosPos Value at (Positive Positive) element of confusion matrix
	 */
	public ConfusionMatrix(Object iPosTargetVal, Object iNegTargetVal, CategorySet iCategorySet, long iNegNeg,
			long iNegPos, long iPosNeg, long iPosPos) {
		
		super(iCategorySet);
		// All cells are zeroed first, so any category other than the two target values reads 0
		// rather than having no value.
		Object[] lCateArray = getCategorySet().getValues();
		//Create an empty confusion matrix.//
		for (int lFirstDimIdx=0; lFirstDimIdx<lCateArray.length; lFirstDimIdx++) {
			for (int lSecondDimIdx=0; lSecondDimIdx<lCateArray.length; lSecondDimIdx++) {
				setValue(new Long(0), lCateArray[lFirstDimIdx], lCateArray[lSecondDimIdx]);
			}
		}
		//Set values
		setValue(new Long(iNegNeg), iNegTargetVal, iNegTargetVal);
		// If both target values are equal, all four writes land on one cell and iPosPos is what
		// remains. The sums below still count all four arguments.
		setValue(new Long(iNegPos), iNegTargetVal, iPosTargetVal);
		setValue(new Long(iPosNeg), iPosTargetVal, iNegTargetVal);
		setValue(new Long(iPosPos), iPosTargetVal, iPosTargetVal);
		// The sums come from the four arguments, not from reading the cells back. Example: iNegNeg
		// 40, iPosPos 50, iNegPos 6 and iPosNeg 4 give a diagonal of 90, an off-diagonal of 10 and
		// a total of 100.
		mSumDiagonal = new Long(iNegNeg+iPosPos);
		mSumNonDiagonal = new Long(iNegPos+iPosNeg);
		mTotalSum = new Long(iNegNeg+iPosPos+iNegPos+iPosNeg);
	}
 
    
    /**
     * Returns the average accuracy for this classification model, ranging from 0 to 1,
     * in which accuracy for the bulk of the data is better than random guessing.
     * @return The average accuracy for this classification model. Accuracy is the average probability of the predicted target value being correct.
     */
    public double getAccuracy() {
    	// With the example counts this is 90/100 = 0.9. When all four counts are 0 this is
    	// 0.0/0.0, which is NaN.
    	return mSumDiagonal.doubleValue() / mTotalSum.doubleValue();
    }
    
    /**
     * Returns the average error for this classification model, ranging from 0 to 1,
     * in which error for the bulk of the data is better than random guessing.
     * @return The average error for this classification model. Error is the average probability of the predicted target value being false.
     */    
    public double getError() {
    	// Accuracy and error add up to 1 when the total is non-zero. With the example counts this
    	// is 10/100 = 0.1.
    	return mSumNonDiagonal.doubleValue() / mTotalSum.doubleValue();
    }
    
    /**
     * Returns the number of predictions stored in the cell specified by the actual and the predicted target value.
     * @param iRowCateValue The actual target value specifying the row.
     * @param iColumnCateValue The predicted target value specifying the column.
     * @return The number of predictions stored in the specified cell.
     * @throws JDMException Thrown if the value of the 'iRowCateValue' or 'iColumnCateValue' argument does not correspond 
     * to any of the target values in this classification test metrics object.
     */    
    public long getNumberOfPredictions(Object iRowCateValue, Object iColumnCateValue) throws JDMException {
    	// The cell is cast to Long, so it must hold a Long. The constructor stores a Long in every
    	// cell it writes.
    	Long lValue = (Long) getValueObject(iRowCateValue, iColumnCateValue);
    	return lValue.longValue();
    }
    
    /**
     * Returns the confusion matrix value as a double.
     * @param iRowCateValue The index specifying a row of the confusion matrix; it must correspond to an element in the row category set.
     * @param iColumnCateValue The index specifying a column of the confusion matrix; it must correspond to an element in the column category set.
     * @return The confusion matrix value represented as a double.
     */    
    public Double getValue(Object iRowCateValue, Object iColumnCateValue) throws JDMException {
		return super.getValue(iRowCateValue, iColumnCateValue);
	}
    
    /*---------------Private fields-------------------------*/
    private Long mSumDiagonal;
    private Long mSumNonDiagonal;
    private Long mTotalSum;
}
