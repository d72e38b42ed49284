/*
 * Lift with fixed values, all set in its constructor: target "age", 100 total cases and 20
 * positive cases.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification;

import java.util.Vector;

import javax.datamining.JDMException;

public class Lift extends com.cynotix.JDMHelper.javax.datamining.supervised.classification.Lift {

    /** Creates a new instance of Lift */
    public Lift() throws JDMException {
        setTargetName("age");
        setTotalCases(100L);
        setTargetNumber();
        setQuantileCount(100);
        Vector lCases = new Vector();
        Vector lLifts = new Vector();
        // Entry i holds 5 * (i + 1) as both case count and lift, so index 0 gives 5 and index 9
        // gives 50. The bound comes from getNumberOfQuantiles, read after the quantile count is
        // set.
        for (int lIndex = 0; lIndex < getNumberOfQuantiles(); lIndex++) {
            lCases.add(new Integer(5 * (lIndex + 1)));
            lLifts.add(new Double(5 * (lIndex + 1)));
        }
        setCases(lCases);
        setLifts(lLifts);
    }

    private void setTargetNumber() {
        String lTargetKey = "age";
        setPositiveTargetValue(lTargetKey);
        setTotalPositiveCases(20L);
    }

    /**
     * Returns a new array on each call holding the four values that buildTestMetrics passes to its
     * confusion matrix.
     */
    public int[] getConfusionMatrixValue() throws JDMException {
        int lConfusionMatrixValues[] = {100, 200, 300, 400};
        return lConfusionMatrixValues;
    }
}
