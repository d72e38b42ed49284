package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import java.util.Vector;

import javax.datamining.JDMException;

/**
 * Container of the lift results This object is typically the result of the
 * execution of a Lift Task. It can be directly attached to a TestResult and
 * ClassificationTestMetric
 */

public abstract class Lift implements javax.datamining.supervised.classification.Lift {

    /**
     * Target attribute name. It is set only through setTargetName, which rejects null.
     */
    private String mTargetName;

    /**
     * Boxed and null until setTotalCases runs. getTotalCases and getPercentageSize unbox it, so
     * calling them earlier throws NullPointerException.
     */
    private Long mTotalCases;

    private Integer mQuantilesCount;

    /**
     * Per-quantile case counts, where element i belongs to quantile i. getCases casts each element
     * to Integer.
     */
    private Vector mCases;

    /**
     * Per-quantile lift values, where element i belongs to quantile i. getLift casts each element
     * to Double.
     */
    private Vector mLifts;

    private Vector mTargetDensity;

    private Object mPositiveTargetValue;

    private Long mTotalPositiveCase;

    // setters protected.

    /**
     * @param iTargetName
     * @exception JDMException
     */
    protected final void setTargetName(String iTargetName)
        throws JDMException {
            // A null name is rejected with code 1001 and the previous value is kept.
            if (iTargetName == null) {
                throw new JDMException(
                    1001,
                    "The supply target's name argument is null, supply a non null value.");
            }
            mTargetName = iTargetName;
        }

    /**
     * @param iTotalCases
     * @exception JDMException
     */
    protected final void setTotalCases(long iTotalCases) throws JDMException {
        // Zero is accepted. Only negative totals are rejected, with code 1002.
        if (iTotalCases < 0) {
            throw new JDMException(
                1002,
                "The numeric argument iTotalCases is invalid. The value must be greater or equals to zero");
        }
        mTotalCases = new Long(iTotalCases);
    }

    /**
     * @param iQuantileCount
     * @exception JDMException
     */
    protected final void setQuantileCount(int iQuantileCount)
        throws JDMException {
            if (iQuantileCount < 0) {
                throw new JDMException(
                    1002,
                    "The numeric argument iTotalCases is invalid. The value must be greater or equals to zero");
            }
            mQuantilesCount = new Integer(iQuantileCount);
        }

    /**
     * @param iCases
     */
    protected final void setCases(Vector iCases) {
        // The caller's Vector is stored by reference, so later changes to it show up in every
        // range getter.
        mCases = iCases;
    }

    /**
     * @param iLifts
     */
    protected final void setLifts(Vector iLifts) {
        mLifts = iLifts;
    }

    /**
     * @param iTargetDensity
     */
    protected final void setTargetDensity(Vector iTargetDensity) {
        mTargetDensity = iTargetDensity;
    }

    /**
     * @param iValue
     */
    protected final void setPositiveTargetValue(Object iValue) {
        mPositiveTargetValue = iValue;
    }

    /**
     * @param iTotalPositiveCases
     */
    protected final void setTotalPositiveCases(long iTotalPositiveCases) {
        // Unlike the total case count, this value is not range-checked, so a negative count is
        // stored as given.
        mTotalPositiveCase = new Long(iTotalPositiveCases);

    }

    /**
     * Returns the lift value corresponding to the identified range, which is
     * made up of quantiles spanning [iLowerIndex, iUpperIndex] inclusive.
     * @param iLowerIndex
     * @param iUpperIndex
     * @return the lift value.
     * @exception JDMException
     */
    public final Double getLift(int iLowerIndex, int iUpperIndex)
        throws JDMException {
            // Only ordering and sign are checked. An index past the end of mLifts fails inside
            // Vector.get instead of with a JDMException.
            this.areValid(iLowerIndex, iUpperIndex);

            double lLiftValue = 0;

            // Plain sum of the per-quantile lifts. With lifts {1.8, 1.2, 0.6}, the range [0, 1]
            // gives 3.0.
            for (int lIndex = iLowerIndex; lIndex <= iUpperIndex; lIndex++) {
                lLiftValue += ((Double) mLifts.get(lIndex)).doubleValue();
            }

            return new Double(lLiftValue);
        }

    /**
     * Returns the cumulative lift value corresponding to the range spanning the
     * quantiles lower than the identified quantile
     * (iQuantileIndex)including iQuantileIndex.
     * @param iQuantileIndex
     * @return the cumulative lift value.
     * @exception JDMException
     */
    public final Double getCumulativeLift(int iQuantileIndex)
        throws JDMException {
            this.isValid(iQuantileIndex);
            // The cumulative value always starts from quantile 0.
            return this.getLift(0, iQuantileIndex);
        }

    /**
     * Returns the number of cases found in the identified range which is made
     * up of quantiles spanning [iLowerIndex, iUpperIndex] inclusive.
     * @param iLowerIndex
     * @param iUpperIndex
     * @return the nbr of cases.
     * @exception JDMException
     */
    public final long getCases(int iLowerIndex, int iUpperIndex)
        throws JDMException {
            this.areValid(iLowerIndex, iUpperIndex);

            // The sum is kept in a long, so totals past the int range are kept. With cases {100, 100,
            // 100}, the range [1, 2] gives 200.
            long lCases = 0;

            for (int lIndex = iLowerIndex; lIndex <= iUpperIndex; lIndex++) {
                lCases += ((Integer) mCases.get(lIndex)).intValue();
            }

            return lCases;
        }

    /**
     * Returns the cumulative number of cases corresponding to the range
     * spanning the quantiles lower than the identified quantile
     * (iQuantileIndex) including iQuantileIndex.
     * @param iQuantileIndex
     * @return the cumulative number of cases
     * @exception JDMException
     */
    public final long getCumulativeCases(int iQuantileIndex)
        throws JDMException {
            this.isValid(iQuantileIndex);
            return this.getCases(0, iQuantileIndex);
        }

    /**
     * Returns the number of cases found in the identified range corresponding
     * to the positive target value.
     * @param iLowerIndex
     * @param iUpperIndex
     * @return the number of positive cases
     * @exception JDMException
     */
    public final long getNumberOfPositiveCases(int iLowerIndex, int iUpperIndex)
        throws JDMException {
            this.areValid(iLowerIndex, iUpperIndex);

            // This is the difference of two cumulative lifts, so it covers the quantiles from
            // iLowerIndex up to iUpperIndex. Equal indices give that quantile's positive cases.
            double lLowerLift = iLowerIndex == 0 ? 0 : this.getCumulativeLift(iLowerIndex - 1);
            double lUpperLift = this.getCumulativeLift(iUpperIndex);

            // The total is unboxed through longValue, and the product is truncated toward zero.
            // With 50 positives and a lift difference of 1.2, the result is 60.
            return (long) (mTotalPositiveCase.longValue()
                * (lUpperLift - lLowerLift));
        }

    /**
     * Returns the cumulative number of cases corresponding to the range
     * spanning the quantiles lower than the identified quantile
     * (iQuantileIndex) including iQuantileIndex.
     * @param iQuantileIndex
     * @return the number of cumulative positive cases.
     * @exception JDMException
     */
    public final long getCumulativePositiveCases(int iQuantileIndex)
        throws JDMException {
            this.isValid(iQuantileIndex);
            return this.getNumberOfPositiveCases(0, iQuantileIndex);
        }

    /**
     * Returns the number of cases found in the identified range corresponding
     * to the negative target value.
     * @param iLowerIndex
     * @param iUpperIndex
     * @return the number of cases
     * @exception JDMException
     */
    public final long getNumberOfNegativeCases(int iLowerIndex, int iUpperIndex)
        throws JDMException {
            this.areValid(iLowerIndex, iUpperIndex);

            // The negative count is derived from the range case count minus the derived positive
            // count. Nothing is stored for it.
            return this.getCases(iLowerIndex, iUpperIndex)
            - this.getNumberOfPositiveCases(iLowerIndex, iUpperIndex);
        }

    /**
     * Returns the cumulative number of cases corresponding to the range
     * spanning the quantiles lower than the identified quantile
     * (iQuantileIndex) including iQuantileIndex for cases corresponding to the
     * negative target value.
     * @param iQuantileIndex
     * @return the number of cumulative negative cases
     * @exception JDMException
     */
    public final long getCumulativeNegativeCases(int iQuantileIndex)
        throws JDMException {
            this.isValid(iQuantileIndex);
            return this.getNumberOfNegativeCases(0, iQuantileIndex);
        }

    /**
     * Returns the percentage of cases found in the identified range which is
     * made up of quantiles spanning [iLowerIndex, iUpperIndex] inclusive.
     * @param iLowerIndex
     * @param iUpperIndex
     * @return the percentage of cases.
     * @exception JDMException
     */
    public final Double getPercentageSize(int iLowerIndex, int iUpperIndex)
        throws JDMException {
            this.areValid(iLowerIndex, iUpperIndex);

            // This is floating-point division, so the fraction is kept. 333 cases out of 1000
            // gives 33.3. A total of zero yields NaN or infinity, not an exception.
            return new Double(
                (100.0 * this.getCases(iLowerIndex, iUpperIndex))
                / mTotalCases.longValue());

        }

    /**
     * Returns the cumulative percentage of cases corresponding to the range
     * spanning the quantiles lower than the identified quantile
     * (iQuantileIndex) including iQuantileIndex.
     * @param iQuantileIndex
     * @return the percentage of cumulative cases.
     * @exception JDMException
     */
    public final Double getCumulativePercentageSize(int iQuantileIndex)
        throws JDMException {
            this.isValid(iQuantileIndex);

            return this.getPercentageSize(0, iQuantileIndex);
        }

    /**
     * Returns the target density corresponding to the identified range which is
     * made up of quantiles spanning [iLowerIndex, iUpperIndex] inclusive.
     * @param iLowerIndex
     * @param iUpperIndex
     * @return the target density
     * @exception JDMException
     */
    public final Double getTargetDensity(int iLowerIndex, int iUpperIndex)
        throws JDMException {

            this.areValid(iLowerIndex, iUpperIndex);

            // Both operands are doubles, so a range with no cases yields NaN or infinity, not an
            // exception.
            double lLiftDiff = this.getNumberOfPositiveCases(iLowerIndex,
                iUpperIndex);
            double lCasesDiff = this.getCases(iLowerIndex, iUpperIndex);

            return new Double(100.0 * (lLiftDiff / lCasesDiff));

        }

    /**
     * Returns the target density corresponding to the range spanning the
     * quantiles lower than the identified quantile (iQuantileIndex) including
     * iQuantileIndex.
     * @param iQuantileIndex
     * @return the cumulative target density
     * @exception JDMException
     */
    public final Double getCumulativeTargetDensity(int iQuantileIndex)
        throws JDMException {
            this.isValid(iQuantileIndex);

            return this.getTargetDensity(0, iQuantileIndex);
        }

    /**
     * Returns the number of quantiles .
     * @return the number of quantiles.
     */
    public final int getNumberOfQuantiles() {
        // Unboxing throws NullPointerException until setQuantileCount has been called.
        return mQuantilesCount.intValue();
    }

    /**
     * Returns the total number of cases considered in the calculation of the
     * lift activity. This is the sum total of the cases contained across all
     * quantiles.
     * @return the total number of cases.
     */
    public final long getTotalCases() {
        return mTotalCases.longValue();
    }

    /**
     * Returns the total number of cases, for the target classes, found in the
     * entirety of scored cases if the whole lift results range was considered.
     * @return the total number of cases.
     */
    public final long getTotalPositiveCases() {
        return mTotalPositiveCase.longValue();
    }

    /**
     * Returns the name of the target attribute that the Lift task used when
     * calculating the scores on which the quantiles were based.
     * @return the name of the target attribute.
     */
    public final String getTargetAttributeName() {
        return mTargetName;
    }

    /**
     * Returns the positive value of the target attribute as was discovered when
     * executing the Lift data against the model.
     * @return the positive value of the target attribute.
     */
    public final Object getPositiveTargetValue() {
        return mPositiveTargetValue;
    }

    /**
     * Equal bounds are allowed and select a single quantile. A reversed or negative bound throws
     * code 1003.
     */
    private void areValid(int iLowerIndex, int iUpperIndex)
        throws JDMException {
            if ((iLowerIndex > iUpperIndex) || (iLowerIndex < 0)
                || (iUpperIndex < 0)) {
                    throw new JDMException(1003, "Quantile's index is not valid.");
                }

        }

    /**
     * Only the sign is checked. The upper limit is left to Vector.get.
     */
    private void isValid(int iIndex) throws JDMException {
        if (iIndex < 0) {
            throw new JDMException(1003, "Quantile's index is not valid.");
        }
    }
}
