/*
 * Holds the results of an ROC computation: seven parallel lists indexed by threshold candidate,
 * plus the area under the curve. The constructor rejects any null list and any area outside [0,
 * 1], then keeps the given lists by reference. Each indexed getter first calls isIndexValid, which
 * checks the index against the size of the threshold list only. It then casts the entry at that
 * index to Double or Long and unboxes it.
 */
package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import java.util.List;

import javax.datamining.JDMException;

/**
 * This class provides the results
 * of computing the Receiver Operating Characteristics (ROC) on a classification
 * model against a set of test data. The user can utilize the ROC to determine a
 * target class probability threshold for the test data set used to calculate
 * the ROC. The ROC result reflects some of the quality characteristics of the
 * classifier model and the suitability of the test data to be used against the
 * model to produce a desired result (threshold).
 */

public class ReceiverOperatingCharacterics
    implements
        javax.datamining.supervised.classification.ReceiverOperatingCharacterics {

    /**
     * Accepted only within 0.0 to 1.0 inclusive, and set once by the constructor.
     */
    private double mAreaUnderCurve;

    /**
     * Its size defines the number of threshold candidates and the valid index range for every list
     * below, so the other lists need at least as many entries.
     */
    private List mProbabiliesThresholdList;

    private List mTruePositivesList;

    private List mTrueNegativesList;

    private List mFalsePositivesList;

    private List mFalseNegativesList;

    private List mHitRatesList;

    private List mFalseAlarmRatesList;

    public ReceiverOperatingCharacterics(List iProbabiliesThresholdList,

    List iTruePositivesList, List iTrueNegativesList,
        List iFalsePositivesList,
        List iFalseNegativesList, List iHitRatsList, List iFalseAlarmRatesList,
        double iAreaUnderCurve) throws JDMException {
            // Each required list is checked in turn, and the first null one raises error 1001
            // naming that argument; nothing is assigned until all checks pass.
            if (iProbabiliesThresholdList == null) {
                throw new JDMException(1001,
                    "the required argument iProbabiliesThresholdList is null. Supply a non null value.");
            }
            if (iTruePositivesList == null) {
                throw new JDMException(1001,
                    "the required argument iTruePositivesList is null. Supply a non null value.");
            }
            if (iTrueNegativesList == null) {
                throw new JDMException(1001,
                    "the required argument iTrueNegativesList is null. Supply a non null value.");
            }
            if (iFalsePositivesList == null) {
                throw new JDMException(1001,
                    "the required argument iFalsePositivesList is null. Supply a non null value.");
            }
            if (iFalseNegativesList == null) {
                throw new JDMException(1001,
                    "the required argument iFalseNegativesList is null. Supply a non null value.");
            }
            if (iHitRatsList == null) {
                throw new JDMException(1001,
                    "the required argument iHitRatsList is null. Supply a non null value.");
            }
            if (iFalseAlarmRatesList == null) {
                throw new JDMException(1001,
                    "the required argument iFalseAlarmRatesList is null. Supply a non null value.");
            }
            // Both bounds are inclusive, so 0.0 and 1.0 are accepted, while 1.01 fails with error
            // 1001 showing the value.
            if ((iAreaUnderCurve < 0.0d)
                || (iAreaUnderCurve > 1.0d)) {
                    throw new JDMException(
                        1001,
                        "the required argument iAreaUnderCurve  must be between 0 and 1. Present value is: '"
                        + iAreaUnderCurve + "'");
                }
            // The lists are stored as given, so later changes made by the caller show through the
            // getters.
            mProbabiliesThresholdList = iProbabiliesThresholdList;
            mTruePositivesList = iTruePositivesList;
            mTrueNegativesList = iTrueNegativesList;
            mFalsePositivesList = iFalsePositivesList;
            mFalseNegativesList = iFalseNegativesList;
            mHitRatesList = iHitRatsList;
            mFalseAlarmRatesList = iFalseAlarmRatesList;
            mAreaUnderCurve = iAreaUnderCurve;

        }

    public int getNumberOfThresholdCandidates() {
        return mProbabiliesThresholdList.size();
    }

    public double getProbabilityThreshold(int iIndex) throws JDMException {
        this.isIndexValid(iIndex);
        // Entries of the threshold list must be Double; any other type fails with
        // ClassCastException.
        return ((Double) mProbabiliesThresholdList.get(iIndex)).doubleValue();
    }

    public long getPositives(int iIndex, boolean iIsTrue) throws JDMException {
        this.isIndexValid(iIndex);

        // True selects the true-positive count and false selects the false-positive count; both
        // lists must hold Long values.
        if (iIsTrue) {
            return ((Long) mTruePositivesList.get(iIndex)).longValue();
        }
        return ((Long) mFalsePositivesList.get(iIndex)).longValue();
    }

    public long getNegatives(int iIndex, boolean iIsTrue) throws JDMException {
        this.isIndexValid(iIndex);
        // Same flag rule as getPositives: true gives true negatives, false gives false negatives.
        if (iIsTrue) {
            return ((Long) mTrueNegativesList.get(iIndex)).longValue();
        }
        return ((Long) mFalseNegativesList.get(iIndex)).longValue();
    }

    public double getHitRate(int iIndex) throws JDMException {
        this.isIndexValid(iIndex);
        return ((Double) mHitRatesList.get(iIndex)).doubleValue();

    }

    public double getFalseAlarmRate(int iIndex) throws JDMException {
        this.isIndexValid(iIndex);
        return ((Double) mFalseAlarmRatesList.get(iIndex)).doubleValue();
    }

    private void isIndexValid(int iIndex) throws JDMException {
        // With 5 thresholds, indices 0 to 4 pass, and 5 or -1 raise error 1003.
        if ((iIndex >= this.getNumberOfThresholdCandidates()) || (iIndex < 0)) {
            throw new JDMException(
                1003,
                "The numeric argument iIndex is invalid. The value must be between 0 and number of (candidate -1).");
        }

    }

    public double getAreaUnderCurve() {
        return mAreaUnderCurve;
    }

}
