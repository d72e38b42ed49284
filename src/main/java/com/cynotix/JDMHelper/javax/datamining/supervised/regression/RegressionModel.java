package com.cynotix.JDMHelper.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.SupervisedModel;

import javax.datamining.JDMException;
import javax.datamining.base.BuildSettings;
import javax.datamining.base.ModelDetail;

/**
 * Contains a trained regression model.
 */

public abstract class RegressionModel
    extends
        SupervisedModel
    implements
        javax.datamining.supervised.regression.RegressionModel {

    private Double mRSQuaredError;

    /**
     * All arguments go unchanged to SupervisedModel.
     */
    public RegressionModel(String iTaskId, String iName,
        BuildSettings iSettings, Connection iConnection,
        String iApplicationName, String iTargetName) throws JDMException {
            super(iTaskId, iName, iSettings, iConnection, iApplicationName,
                iTargetName);

        }

    public abstract void close();

    public abstract ModelDetail getModelDetail();

    /**
     * Returns the RSquare Error value for this regression model.
     * @return the RSquare Error value
     */
    public double getRSquared() {
        // Unboxes the stored Double, so setRSquared must have been given a non-null value first.
        return mRSQuaredError.doubleValue();
    }

    protected final void setRSquared(Double iRSquared) {
        mRSQuaredError = iRSquared;
    }

}
