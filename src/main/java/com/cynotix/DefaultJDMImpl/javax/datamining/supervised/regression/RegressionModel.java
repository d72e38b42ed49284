/*
 * Holds a supervised regression model whose metrics are fixed numbers and whose model detail is
 * built once, during construction, from the mining algorithm. The constructor hands the settings
 * to SupervisedModel, then calls buildModelDetail, which chooses the SVM or the feed-forward
 * neural net builder. getModelDetail returns whatever that step stored. getTestMetrics wraps fixed
 * error figures in a RegressionTestMetrics tagged with this model's name and task identifier. The
 * R-squared error starts at 0.42 and changes only through the protected setter, while getRSquared
 * answers with its own constant.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.regression;

import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalAttribute;
import com.cynotix.DefaultJDMImpl.javax.datamining.data.PhysicalDataSet;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.SupervisedModel;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalAttribute;
import com.cynotix.JDMHelper.javax.datamining.modeldetail.svm.SVMModelDetail;
import com.cynotix.JDMHelper.javax.datamining.supervised.TestMetrics;
import com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionTestMetrics;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.base.ModelDetail;
import javax.datamining.data.AttributeType;

public class RegressionModel 
	extends SupervisedModel 
											implements javax.datamining.supervised.regression.RegressionModel {
	
	
    /**
     * Stored as a Double so the protected setter can take one; getRSquaredError unboxes it, so
     * storing null here makes that getter throw NullPointerException.
     */
    private Double mRSquaredError = new Double(0.42);
    /**
     * Written only by buildModelDetail and the SVM builder; it stays null when neither supported
     * algorithm applies.
     */
    private ModelDetail mModelDetail;

    public RegressionModel(final String iTaskId,
                           String iName,
                           com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettings iRegressionSettings,
                           Connection iConnection, 
                           final String iApplicationName,
                           String iTargetName) throws JDMException {
        super(iTaskId, iName, iRegressionSettings, iConnection, iApplicationName,
            iTargetName);
        // Runs once per instance, after the superclass constructor; a JDMException from the detail
        // builders propagates out of this constructor.
        buildModelDetail();
    }

    /**
     * Retrieve R-Square.
     * @return R-Square error
     */
    public final double getRSquaredError() {
        return mRSquaredError.doubleValue();
    }

    /**
     * Set IS R squared
     * @param iRSquareError the RSquare error to set
     */
    protected final void setRSquaredError(Double iRSquareError) {
        mRSquaredError = iRSquareError;
    }

    protected TestMetrics getTestMetrics(String iTestMetricsName, String iTestDataName, Hashtable iTestMetricsOption) {
        // The five values after the test data name are the fixed figures 61.0, 60.0, 63.0, 52.0
        // and 0.52. The option table is not read, and the second argument is passed as null.
        return new RegressionTestMetrics(iTestMetricsName, null, 
            getConnection(), getName(), getTaskIdentifier(), iTestDataName,
            new Double(61.0), new Double(60.0), new Double(63.0), new Double(52.0),
            new Double(0.52));
    }
    
    /**
     * Adds no regression-specific data to the mining function data.
     */
    protected void setSpecificsMiningFunctionData() throws JDMException {
    
    }

    public double getRSquared() {
        // A constant that ignores mRSquaredError, so setRSquaredError has no effect on this value.
        return 0.51;
    }
    
    /**
     * The previous detail is cleared first, so with no algorithm, or one other than
     * svmRegression or feedForwardNeuralNet, getModelDetail returns null.
     */
    private void buildModelDetail() throws JDMException {
        mModelDetail = null;

        if (getMiningAlgorithm() == null) {
            return ;
        }
        
        // equals is called on the result of getMiningAlgorithm, so the null check above must come
        // first.
        if (getMiningAlgorithm().equals(MiningAlgorithm.svmRegression)) {
            buildModelDetailSVM();
        } else if (getMiningAlgorithm().equals(MiningAlgorithm.feedForwardNeuralNet)) {
            mModelDetail = buildModelDetailFeedForwardNeuralNet();
        }
    }

    private void buildModelDetailSVM() throws JDMException {
        Map lValuesImportance = null;
        Map lAttributesValuesImportance = new Hashtable();

        com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettings lBuildSet =
            (com.cynotix.JDMHelper.javax.datamining.supervised.regression.RegressionSettings)getBuildSettings();
        // Attributes come from the logical data when the settings say it is used; otherwise they
        // come from the build settings' physical data set, cast to this package's PhysicalDataSet.
        if (lBuildSet.isLogicalDataUsed()) {
            Vector lAttributesList = (Vector)getLogicalData().getAttributes();
            for(int lIndex = 0; lIndex < lAttributesList.size(); lIndex++) {
                LogicalAttribute lAttribute = (LogicalAttribute)lAttributesList.get(lIndex);
                // Only categorical attributes get a value table, keyed by attribute name and
                // holding a single defaultValue entry of 0.8. A later attribute with the same name
                // replaces the earlier entry.
                if (lAttribute.getAttributeType().equals(AttributeType.categorical)) {
                    lValuesImportance = new Hashtable();
                    lValuesImportance.put("defaultValue", new Double(0.8));
                    lAttributesValuesImportance.put(lAttribute.getName(), lValuesImportance);
                }
            }
        } else {
            PhysicalDataSet lDataSet = (PhysicalDataSet)lBuildSet.getPhysicalDataSet();
            Vector lAttributesList = (Vector)lDataSet.getAttributes();
            PhysicalAttribute lAttribute = null;
            for(int lIndex = 0; lIndex < lAttributesList.size(); lIndex++) {
                lAttribute = (PhysicalAttribute)lAttributesList.get(lIndex);
                if (lAttribute.getAttributeType().equals(AttributeType.categorical)) {
                    lValuesImportance = new Hashtable();
                    lValuesImportance.put("defaultValue", new Double(0.8));
                    lAttributesValuesImportance.put(lAttribute.getName(), lValuesImportance);
                }
            }
        }

    // The SVM branch stores the detail in the field here, whereas the neural-net branch stores the
    // value returned by its builder.
    mModelDetail = new SVMModelDetail(false, 3, 3, 6);
    }
    

    public ModelDetail getModelDetail() {
        // The same stored instance is returned on every call, and nothing rebuilds it, so the
        // detail reflects the algorithm as it was at construction.
        return mModelDetail;
    }

}
