/*
 * Holds the settings for building a clustering model, on top of the generic build settings. It
 * adds the maximum number of clusters, the minimum and maximum case counts per cluster, an
 * aggregation function and a maximum number of levels. It also keeps two Hashtables keyed by
 * logical attribute name: one maps attributes to comparison functions and the other to similarity
 * matrices. The getters supply defaults for unset values (7 clusters, 5 minimum cases,
 * systemDetermined), and the setters reject negative values. The minimum and maximum case-count
 * setters check each other, so when raising both, raise the maximum first. save writes the values,
 * then the comparison pairs, then the base part, and load reads them back through the setters.
 */
package com.cynotix.JDMHelper.javax.datamining.clustering;

import com.cynotix.JDMHelper.javax.datamining.base.BuildSettings;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.Persistence.LoadingContext;
import com.cynotix.Persistence.SavingContext;
import com.cynotix.Persistence.TopLevelPersistent;

import java.util.Hashtable;
import java.util.Iterator;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningFunction;
import javax.datamining.base.AlgorithmSettings;
import javax.datamining.clustering.AggregationFunction;
import javax.datamining.clustering.AttributeComparisonFunction;
import javax.datamining.data.AttributeType;
import javax.datamining.data.LogicalAttribute;

/**
 * Abstract, so concrete algorithm-specific subclasses are built through a factory's
 * doCreateClusteringSettings.
 */
public abstract class ClusteringSettings extends BuildSettings implements
        javax.datamining.clustering.ClusteringSettings, TopLevelPersistent {

    /**
     * max number of cases for cluster
     */
    private static final Long MAX_CLST_CASE_CNT = new Long(1000L);

    /**
     * max # of levels of results (for the hierarchical algo)
     */
    private static final Integer MAX_LEVELS = new Integer(10);

    /**
     * max # of clusters
     */
    private Integer mMaxNbClusters;

    /**
     * Case counts
     */
    private Long mMinClusterCnt;
    /**
     * Starts at 1000, so setMinClusterCaseCount rejects any minimum above 1000 until the maximum
     * is raised. For example, setting min 2000 throws, but setting max 5000 and then min 2000
     * succeeds.
     */
    private Long mMaxClusterCaseCnt = MAX_CLST_CASE_CNT;

    /**
     * aggregation function
     */
    private AggregationFunction mAggFunction = AggregationFunction.systemDetermined;

    /**
     * max # of levels of results
     */
    private Integer mMaxLevels = MAX_LEVELS;

    /**
     * attribute similarity matrix map
     */
    private Hashtable mAttrSimMatrixMap;

    /**
     * attribute comparison map
     */
    private Hashtable mAttrComparMap;

    /**
     * This constructor instantiates settings with the given name and
     * connection, all other values left to their defaults.
     *
     * @param iName
     * @param iConnection
     */
    public ClusteringSettings(String iName, Connection iConnection) {
        // Passes null for the description, logical data, cluster count, minimum count, aggregation
        // function and levels, and empty Hashtables for the usages, weights, outlier maps and both
        // attribute maps. The getters therefore report their defaults, and put and get on the
        // attribute maps work from the start.
        this(iName, null, null, null, new Hashtable(), new Hashtable(),
                new Hashtable(), new Hashtable(), null, null, iConnection,
                null, null, null, null, new Hashtable(), new Hashtable());
    }

    /**
     *
     * @param iSettings
     * @param iLogicalData
     * @param iLogicalDataName
     * @throws JDMException
     */
    public ClusteringSettings(javax.datamining.base.BuildSettings iSettings,
            LogicalData iLogicalData, String iLogicalDataName)
            throws JDMException {
        // Only the base part is copied here. The clustering fields keep their initial values: 1000
        // max cases, systemDetermined aggregation and 10 levels, and the attribute maps start empty.
        super(iSettings, iLogicalData, iLogicalDataName);
        mAttrSimMatrixMap = new Hashtable();
        mAttrComparMap = new Hashtable();
    }

    /**
     * @param iName
     * @param iDescription
     * @param iLogicalData
     * @param iLogicalDataName
     * @param iUsages
     * @param iWeights
     * @param iOutlierIds
     * @param iOutlierTreats
     * @param iWeightAttributeName
     * @param iAlgorithmSettings
     * @param iConnection
     * @param iMaxNbClst
     * @param iMinClstCnt
     * @param iAggFct
     * @param iMaxLevels
     * @param iAttrSimMatrixMap
     * @param iAttrCompMap
     */
    public ClusteringSettings(String iName, String iDescription,
            LogicalData iLogicalData, String iLogicalDataName,
            Hashtable iUsages, Hashtable iWeights, Hashtable iOutlierIds,
            Hashtable iOutlierTreats, String iWeightAttributeName,
            AlgorithmSettings iAlgorithmSettings, Connection iConnection,
            Integer iMaxNbClst, Long iMinClstCnt, AggregationFunction iAggFct,
            Integer iMaxLevels, Hashtable iAttrSimMatrixMap,
            Hashtable iAttrCompMap) {
        // Fixes the mining function to clustering; all other arguments go to the base constructor
        // unchanged.
        super(iName, iDescription, iLogicalData, iLogicalDataName,
                MiningFunction.clustering, iUsages, iWeights, iOutlierIds,
                iOutlierTreats, iWeightAttributeName, iAlgorithmSettings,
                iConnection);

        // A null cluster count or minimum case count is stored as null, so the getters report 7
        // and 5 for it.
        mMaxNbClusters = iMaxNbClst;
        mMinClusterCnt = iMinClstCnt;
        // A null function is accepted here; getAggregationFunction turns it into systemDetermined
        // on first read.
        mAggFunction = iAggFct;
        // With null, the initializer's 10 stays in place, because getMaxLevels unboxes the field
        // without a null check.
        if (iMaxLevels != null) {
            mMaxLevels = iMaxLevels;
        }
        // Both maps are stored by reference, so they are shared with the caller. The attribute
        // getters and setters call get and put on them directly, so they need non-null maps.
        mAttrSimMatrixMap = iAttrSimMatrixMap;
        mAttrComparMap = iAttrCompMap;
        // This constructor takes no maximum case count, so the maximum is always 1000 here; the
        // min/max ordering checks run only in the setters.
        mMaxClusterCaseCnt = MAX_CLST_CASE_CNT;
    }

    /**
     * Copies each clustering value through the source's getters, so unset values arrive as
     * explicit defaults. For example, an unset cluster count becomes a stored 7, which save then
     * writes out.
     */
    public ClusteringSettings(ClusteringSettings iSettings,
            LogicalData iLogicalData, String iLogicalDataName)
            throws JDMException {

        super(iSettings, iLogicalData, iLogicalDataName);
        
        mMaxNbClusters = new Integer(iSettings.getMaxNumberOfClusters());
        mMaxClusterCaseCnt = new Long(iSettings.getMaxClusterCaseCount());
        mMinClusterCnt = new Long(iSettings.getMinClusterCaseCount());
        mAggFunction = iSettings.getAggregationFunction();
        mMaxLevels = new Integer(iSettings.getMaxLevels());
        // Both maps are the source's own Hashtables, so a put through either settings object is
        // seen by the other.
        mAttrSimMatrixMap = iSettings.getSimilarityMatrixMap();
        mAttrComparMap = iSettings.getAttributeComparisonFunctionMap();
    }

    /**
     * This method returns the class name.
     *
     * @return class name
     */
    public String getClassName() {
        return "ClusteringSettings";
    }

    /**
     * This method loads the object for persistent state.
     *
     * @param iLoadingContext
     */
    public void load(LoadingContext iLoadingContext) {
        // Reads back the single values save writes, the maximum case count before the minimum,
        // which is checked against it. The comparison functions are not read back.
        try {
            // A JDMException from valueOf is printed and swallowed, leaving the aggregation
            // function unchanged, and the remaining values still load.
            setAggregationFunction(AggregationFunction.valueOf(iLoadingContext.load("aggregationFunction")));
        } catch (JDMException e) {
            e.printStackTrace();
        }
        // For example, with a saved max of 5000 and min of 2000, loading the minimum first would
        // compare 2000 against the default 1000 and throw.
        setMaxClusterCaseCount(Long.parseLong(iLoadingContext.load("maxClusterCaseCount")));
        setMaxLevels(iLoadingContext.loadInteger("maxLevels").intValue());
        setMaxNumberOfClusters(iLoadingContext.loadInteger("maxNumberOfClusters").intValue());
        // The setters throw an unchecked JDMIllegalArgumentException for rejected values; it
        // leaves load before super.load runs.
        setMinClusterCaseCount(Long.parseLong(iLoadingContext.load("minClusterCaseCount")));
        // load the super class
        super.load(iLoadingContext);
    }

    /**
     * This method saves the object in persistent state.
     *
     * @param iSavingContext
     */
    public void save(SavingContext iSavingContext, String iOptionalName) {
        // Settings
        iSavingContext.save("aggregationFunction", getAggregationFunction()
                .name());
        // Case counts are written as strings and read back with Long.parseLong, while levels and
        // cluster count go through Integer save and loadInteger; each pair of save and load forms
        // must match.
        iSavingContext.save("maxClusterCaseCount", new Long(
                getMaxClusterCaseCount()).toString());
        iSavingContext.save("maxLevels", new Integer(getMaxLevels()));
        iSavingContext.save("maxNumberOfClusters", new Integer(
                getMaxNumberOfClusters()));
        // An unset minimum is written as its default 5, so after a save and load it is stored as
        // an explicit value.
        iSavingContext.save("minClusterCaseCount", String
                .valueOf(getMinClusterCaseCount()));

        // Each attribute writes the same two keys, attrCompLogicalAttr then
        // attributeComparisonFunction, once per attribute, in the Hashtable's iteration order.
        // This includes attributes given a similarity matrix, which carry the similarityMatrix
        // function.
        Iterator lAttributeIterator = getAttributeComparisonFunctionMap().keySet()
                .iterator();

        while (lAttributeIterator.hasNext()) {
            String lAttribName = (String) lAttributeIterator.next();
            // A JDMException skips only that attribute, after printing, and the loop goes on with
            // the next one.
            try {
                AttributeComparisonFunction lAttribComparFct = getAttributeComparisonFunction(lAttribName);

                iSavingContext.save("attrCompLogicalAttr", lAttribName);
                iSavingContext.save("attributeComparisonFunction",
                        lAttribComparFct.name());
            } catch (JDMException e) {
                e.printStackTrace();
            }
        }

        // super class save
        super.save(iSavingContext);
        // The optional name is written last, after the base class values.
        iSavingContext.save("name", iOptionalName);
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#getMaxNumberOfClusters()
     */
    public final int getMaxNumberOfClusters() {
        // 7 when never set. setMaxNumberOfClusters(0) stores 0, so a cluster count of 0 and an
        // unset one read differently.
        if (mMaxNbClusters == null) // Return the default
            return 7;
        else
            // Return the value set
            return mMaxNbClusters.intValue();
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#setMaxNumberOfClusters(int)
     */
    public final void setMaxNumberOfClusters(int iMaxClusters) {
        // Only negative values throw; 0 is accepted.
        if (iMaxClusters < 0) {
            throw new JDMIllegalArgumentException(
                    1504,
                    "The numeric argument maxClusters is invalid. The value must be positive.");
        }
        mMaxNbClusters = new Integer(iMaxClusters);
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#getMinClusterCaseCount()
     */
    public final long getMinClusterCaseCount() {
        // Default 5 when unset. setMaxClusterCaseCount compares against the stored field rather
        // than this default, so while the minimum is unset a maximum of 3 is accepted.
        if (mMinClusterCnt == null) // Return the default
            return 5;
        else
            // Return set value
            return mMinClusterCnt.longValue();
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#setMinClusterCaseCount(long)
     */
    public final void setMinClusterCaseCount(long iMinCaseCount) {
        // The allowed range is 0 up to the current maximum, inclusive: with a maximum of 1000,
        // 1000 passes and 1001 throws.
        if (iMinCaseCount < 0) {
            throw new JDMIllegalArgumentException(
                    1504,
                    "The value of the min cluster case count must be positive.");
        } else if (mMaxClusterCaseCnt != null
                && iMinCaseCount > mMaxClusterCaseCnt.longValue()) {
            throw new JDMIllegalArgumentException(
                    1504,
                    "The value of the min cluster case count must be less than the max number of cases.");
        }
        mMinClusterCnt = new Long(iMinCaseCount);
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#getAggregationFunction()
     */
    public final AggregationFunction getAggregationFunction() {
        // Replaces a null left by the long constructor or the setter, so this getter never returns
        // null and save can call name() on its result.
        if (mAggFunction == null) {
            mAggFunction = AggregationFunction.systemDetermined;
        }
        return mAggFunction;
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#setAggregationFunction(javax.datamining.clustering.AggregationFunction)
     */
    public final void setAggregationFunction(AggregationFunction iFunction) {
        // Not validated; null is accepted and read back as systemDetermined.
        mAggFunction = iFunction;
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#getAttributeComparisonFunction(java.lang.String)
     */
    public final AttributeComparisonFunction getAttributeComparisonFunction(
            String iLogicalAttributeName) throws JDMException {
        // An attribute with no entry reads as systemDetermined rather than null, and the name is
        // not checked against the logical data.
        if (mAttrComparMap.get(iLogicalAttributeName) == null)
            return AttributeComparisonFunction.systemDetermined;
        else
            return (AttributeComparisonFunction) mAttrComparMap
                    .get(iLogicalAttributeName);
    }

    /**
     * @return the map of attribute comparison functions
     */
    protected final Hashtable getAttributeComparisonFunctionMap() {
        // Returns the live map; save iterates it directly and the copy constructor shares it.
        return mAttrComparMap;
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#setAttributeComparisonFunction(java.lang.String,
     *      javax.datamining.clustering.AttributeComparisonFunction)
     */
    public final void setAttributeComparisonFunction(
            String iLogicalAttributeName, AttributeComparisonFunction iFunction)
            throws JDMException {
        // Allowed pairs are numerical with absDiff, gaussSim or similarityMatrix, and categorical
        // with delta, equal or similarityMatrix. Any other attribute type matches neither branch
        // and throws. Since && binds tighter than ||, the test reads as (numerical and a numeric
        // function) or (categorical and a categorical function).
        LogicalAttribute lLogAttr = getLogicalData().getAttribute(iLogicalAttributeName);

        /*
         * Check that AttributeType and new attribute are in keeping
         */
        if (lLogAttr.getAttributeType().equals(AttributeType.numerical)
                && (iFunction.equals(AttributeComparisonFunction.absDiff)
                        || iFunction.equals(AttributeComparisonFunction.gaussSim) || iFunction.equals(AttributeComparisonFunction.similarityMatrix))
                || lLogAttr.getAttributeType().equals(AttributeType.categorical)
                && (iFunction.equals(AttributeComparisonFunction.delta)
                        || iFunction.equals(AttributeComparisonFunction.equal) || iFunction.equals(AttributeComparisonFunction.similarityMatrix))) {

            // add the user set comparison
            mAttrComparMap.put(iLogicalAttributeName, iFunction);
        } else {
            // A rejected pair leaves any function set earlier for the attribute in place.
            throw new JDMException(1014,
                    " Invalid combination of attribute type and comparison function.");
        }
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#getMaxLevels()
     */
    public final int getMaxLevels() {
        // Always returns a set value
        return mMaxLevels.intValue();
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#setMaxLevels(int)
     */
    public final void setMaxLevels(int iNumberOfLevels) {
        // Only negative values throw; 0 is accepted.
        if (iNumberOfLevels < 0) {
            throw new JDMIllegalArgumentException(
                    1504,
                    "The value of the maximum level must be positive.");
        }
        mMaxLevels = new Integer(iNumberOfLevels);
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#getSimilarityMatrix(java.lang.String)
     */
    public final javax.datamining.clustering.SimilarityMatrix getSimilarityMatrix(
            String iLogicalAttributeName) throws JDMException {
        // Unlike getAttributeComparisonFunction, this returns null for an attribute with no
        // matrix.
        return (javax.datamining.clustering.SimilarityMatrix) mAttrSimMatrixMap
                .get(iLogicalAttributeName);
    }

    /**
     * @return the similarity matrix map
     */
    protected final Hashtable getSimilarityMatrixMap() {
        // Live map, handed by reference to copies made with the copy constructor.
        return mAttrSimMatrixMap;
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#setSimilarityMatrix(java.lang.String,
     *      javax.datamining.clustering.SimilarityMatrix)
     */
    public final void setSimilarityMatrix(String iLogicalAttributeName,
            javax.datamining.clustering.SimilarityMatrix iMatrix)
            throws JDMException {
        // Both arguments are checked before either map changes, so a rejected call leaves both
        // maps as they were.
        if (iLogicalAttributeName == null) {
            throw new JDMException(
                    1001,
                    "The specified argument iLogicalAttributeName is null, supply a nonn null value");
        } else if (iMatrix == null) {
            throw new JDMException(1001,
                    "The specified argument iMatrix is null, supply a nonn null value");
        }
        mAttrSimMatrixMap.put(iLogicalAttributeName, iMatrix);

        // Keeps the two maps in step: storing a matrix also sets the attribute's function to
        // similarityMatrix. This skips the attribute-type check of setAttributeComparisonFunction
        // and replaces any function set earlier.
        mAttrComparMap.put(iLogicalAttributeName,
                AttributeComparisonFunction.similarityMatrix);

    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#getMaxClusterCaseCount()
     */
    public final long getMaxClusterCaseCount() {
        // Never null in the shown code, since the initializer, the constructors and the setter
        // always assign a value.
        return mMaxClusterCaseCnt.longValue();
    }

    /**
     * @see javax.datamining.clustering.ClusteringSettings#setMaxClusterCaseCount(long)
     */
    public final void setMaxClusterCaseCount(long iMaxCount) {
        // The allowed range is the current minimum up to Long.MAX_VALUE: with a minimum of 5, a
        // maximum of 5 passes and 4 throws. While the minimum is unset, any non-negative value
        // passes.
        if (iMaxCount < 0) {
            throw new JDMIllegalArgumentException(
                    1504,
                    "max case count is negative");
        } else if (mMinClusterCnt != null
                && iMaxCount < mMinClusterCnt.longValue()) {
            throw new JDMIllegalArgumentException(
                    1504,
                    "The value of the max cluster case count must be greater than the min number of cases.");
        }
        mMaxClusterCaseCnt = new Long(iMaxCount);
    }
}
