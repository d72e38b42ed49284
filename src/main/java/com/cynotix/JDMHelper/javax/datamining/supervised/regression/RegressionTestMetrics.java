package com.cynotix.JDMHelper.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestMetrics;

/**
 * Provides access to the results of computing metrics on a regression model
 * against a set of test data. These metrics reflect the suitability of the test
 * data to be used against this model to produce a desired result.
 */

public class RegressionTestMetrics
    extends
        TestMetrics
    implements
        javax.datamining.supervised.regression.RegressionTestMetrics {

    private Double mMeanAbsoluteError;

    private Double mMeanActualValue;

    private Double mMeanPredictedValue;

    private Double mRMSError;

    private Double mRSquareError;

    /**
     * No argument is null-checked, so any metric may be null.
     */
    public RegressionTestMetrics(String iName, String iDescription,
        Connection iConnection, String iModelName, String iTaskId,
        String iTestDataName, Double iMeanAbsoluteError,
        Double iMeanActualValue, Double iMeanPredictedValue, Double iRMSError,
        Double iRSquareError) {
            super(iName, iDescription, iConnection,iModelName,iTaskId,iTestDataName);
            mMeanAbsoluteError = iMeanAbsoluteError;
            mMeanActualValue = iMeanActualValue;
            mMeanPredictedValue = iMeanPredictedValue;
            mRMSError = iRMSError;
            mRSquareError = iRSquareError;
        }

    /**
     * Copies through the getters. The Double values are immutable, so sharing them leaves the copy
     * independent of later changes to the source.
     */
    public RegressionTestMetrics(RegressionTestMetrics iRegressionTestMetrics) {
        this(iRegressionTestMetrics.getName(), iRegressionTestMetrics
            .getDescription(), iRegressionTestMetrics.getConnection(),
            iRegressionTestMetrics.getModelName(), iRegressionTestMetrics
                .getTaskIdentifier(), iRegressionTestMetrics.getTestDataName(),
            iRegressionTestMetrics.getMeanAbsoluteError(),
            iRegressionTestMetrics.getMeanActualValue(),
            iRegressionTestMetrics.getMeanPredictedValue(),
            iRegressionTestMetrics.getRMSError(), iRegressionTestMetrics
            .getRSquared());

    }

    /**
     * Returns the test mean predicted value for the test data set.
     * @return the predicted value.
     */
    public Double getMeanPredictedValue() {
        return mMeanPredictedValue;
    }

    /**
     * Returns the test mean actual value for the test data set.
     * @return the actual value.
     */
    public Double getMeanActualValue() {
        return mMeanActualValue;
    }

    /**
     * Returns the test mean absolute error for the test data set.
     * @return the mean absolute error.
     */
    public Double getMeanAbsoluteError() {
        return mMeanAbsoluteError;
    }

    /**
     * Returns the test root mean square error for the test data set.
     * @return the root mean square error value.
     */
    public Double getRMSError() {
        return mRMSError;
    }

    /**
     * Returns the test rsquare error for the test data set.
     * @return the rsquare error.
     */
    public Double getRSquared() {
        // Returned boxed and as stored, so it may be null.
        return mRSquareError;
    }

}
