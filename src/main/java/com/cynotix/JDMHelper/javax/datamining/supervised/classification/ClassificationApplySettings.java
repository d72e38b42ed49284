/*
 * Classification apply settings that record which kind of output, an apply content, goes into
 * which destination column. Three hashtables keyed by destination column name share this work:
 * contents for every mapped column, ranks for columns mapped by rank, and categories for columns
 * mapped by category. A separate map ties an apply content to a base column name. The query
 * methods join the keyed tables on the destination name, and resetMapping clears those three
 * tables but keeps the prediction map, the from-top flag and the cost matrix name.
 */
package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.task.apply.ApplySettings;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.supervised.classification.ClassificationApplyContent;

public class ClassificationApplySettings extends ApplySettings implements javax.datamining.supervised.classification.ClassificationApplySettings {

    private String mRecordProbabilityName;
    /**
     * Destination column name to its 1-based rank; filled by mapByRank.
     */
    private Hashtable mRanksMap;
    private String mCostMatrixName;
    /**
     * Destination column name to apply content. Both mapByRank and mapByCategory write it, so a
     * column mapped both ways keeps only the content from the later call.
     */
    private Hashtable mContentsMap;
    /**
     * Destination column name to category value; filled by mapByCategory.
     */
    private Hashtable mCategoriesMap;
    /**
     * Direction from the most recent mapByRank call. It starts as true and is shared by all rank
     * mappings.
     */
    private Boolean mIsFromTop;
    /**
     * Apply content to base destination column name; filled only by mapPredictions.
     */
    private Map mMapOfPredictions;

    public ClassificationApplySettings(
        String iName,
        String iRecordResultName,
        String iRecordProbabilityName) {

        super(iName,iRecordResultName);
        mRecordProbabilityName = iRecordProbabilityName;
        mRanksMap = new Hashtable();
        mContentsMap = new Hashtable();
        mIsFromTop = new Boolean(true);
        mCategoriesMap = new Hashtable();
        mMapOfPredictions = new Hashtable();

    }

    public final String getProbabilityName() {
        return mRecordProbabilityName;
    }

    /**
     * Gives every column in the array the same content and a rank equal to its position plus one,
     * so {"p1","p2"} maps p1 to rank 1 and p2 to rank 2. A column that is already mapped is
     * overwritten. The from-top flag is stored before the loop, and a null element stops the loop
     * with error 1001 after the earlier elements have already been stored.
     */
    public void mapByRank(
        ClassificationApplyContent iContent,
        String[] iDestPhysAttrNameArray,
        boolean iFromTop)
        throws JDMException {

        if(iContent == null) {
            throw new JDMException(
                        1001,
                        "The required arguemnt iContent is null. Supply a non null value.");
        }

        if(iDestPhysAttrNameArray == null) {
            throw new JDMException(1001,"The required arguemnt iDestPhysAttrNameArray is null. Supply a non null value.");
        }
        mIsFromTop = new Boolean(iFromTop);
        for(int lIndex=0;lIndex<iDestPhysAttrNameArray.length;lIndex++) {

            if(iDestPhysAttrNameArray[lIndex] == null) {
                throw new JDMException(1001,"The required arguemnt PhysAttrNameArray is null. Supply a non null value.");
            }

            mContentsMap.put(iDestPhysAttrNameArray[lIndex],iContent);

            Integer lRank = new Integer(lIndex+1);
            mRanksMap.put(iDestPhysAttrNameArray[lIndex],lRank);

        }
    }

    /**
     * Maps one destination column to a content for one category value, and all three arguments
     * must be non-null (error 1001). Reusing a column name replaces both its content and its
     * category.
     */
    public void mapByCategory(
        ClassificationApplyContent iContent,
        Object iCategoryValue,
        String iDestinationAttrName)
        throws JDMException {

        if(iContent == null) {
            throw new JDMException(
                        1001,
                        "The required arguemnt iContent is null. Supply a non null value.");
        }

        if(iCategoryValue == null) {
            throw new JDMException(
                        1001,
                        "The required arguemnt iCategoryValue is null. Supply a non null value.");
        }


        if(iDestinationAttrName == null) {
            throw new JDMException(
                        1001,
                        "The required arguemnt iDestinationAttrName is null. Supply a non null value.");
        }

        mContentsMap.put(iDestinationAttrName,iContent);
        mCategoriesMap.put(iDestinationAttrName,iCategoryValue);

    }


    /**
     * Returns null for a column that was not mapped by rank.
     */
    public Integer getRank(String iDestinationAttrName) throws JDMException {

        return (Integer)mRanksMap.get(iDestinationAttrName);
    }

    /**
     * Counts ranked columns, not distinct ranks, and returns null instead of zero when there are
     * none. Two mapByRank calls with two different columns each give 4.
     */
    public Integer getRanks()  {
        if(mRanksMap.size() == 0){
            return null;
        }else {
            return new Integer(mRanksMap.size());
        }
    }

    public boolean isFromTop(){
        return mIsFromTop.booleanValue();
    }

    /**
     * Lists each distinct mapped category once. Each pass takes the first remaining value, adds it
     * to the result and removes every equal value from the working copy, then restarts the
     * iterator because removeAll changed the vector. Values {A, B, A} yield A and leave {B}, then
     * yield B, giving [A, B] in hashtable iteration order. Returns null when no category is
     * mapped.
     */
    public Object[] getMappedCategories() {

        if(mCategoriesMap.size()==0)
            return null;
        Vector lCategories = new Vector(mCategoriesMap.values());
        Object lCategory=null;
        Vector lSingletonCategories = new Vector();
        for(Iterator lIter=lCategories.iterator();lIter.hasNext();) {
            lCategory = lIter.next();
            lSingletonCategories.add(lCategory);
            lCategories.removeAll(lSingletonCategories);
            lIter = lCategories.iterator();
        }
        return lSingletonCategories.toArray();
    }

    /**
     * The containsValue checks return null early when either value is not mapped anywhere.
     * Otherwise the category keys are scanned and the first column holding both values is
     * returned, or null if the two values belong to different columns.
     */
    public String getMappedDestinationAttrName(
        Object iCategoryValue,
        ClassificationApplyContent iContentType)
        throws JDMException {

        if(iCategoryValue == null) {
            throw new JDMException(
                        1001,
                        "The required argument iCategoryValue is null. Supply a non null value.");
        }

        if(iContentType == null) {
            throw new JDMException(
                        1001,
                        "The required argument iContentType is null. Supply a non null value.");
        }
        if(mCategoriesMap.containsValue(iCategoryValue) && mContentsMap.containsValue(iContentType)) {
            for(Iterator lIter=mCategoriesMap.keySet().iterator();lIter.hasNext();) {
                String lKey = (String)lIter.next();
                if(mContentsMap.containsKey(lKey)
                    && mCategoriesMap.get(lKey).equals(iCategoryValue)
                    && mContentsMap.get(lKey).equals(iContentType))
                    return lKey;
            }
        }
        return null;
    }


    public ClassificationApplyContent getContent(String iDestinationAttrName)
        throws JDMException {

        if(iDestinationAttrName == null) {
            throw new JDMException(
                        1001,
                        "The required argument iDestinationAttrName is null. Supply a non null value.");
        }

        return (ClassificationApplyContent)mContentsMap.get(iDestinationAttrName);
    }


    /**
     * Rank must be positive (error 1002). Returns null, not an empty array, when no column has
     * that rank. With p1 at rank 1 and p2 at rank 2, rank 2 yields only p2's content.
     */
    public ClassificationApplyContent[] getContentsByRank(int iRank)
        throws JDMException {

        if(iRank <= 0) {
            throw new  JDMException(
                        1002,"The numerical arguement iRank is invalid. The value must be >0");
        }

        Vector lContentsList = new Vector();
        if(mRanksMap.size() > 0){
            for(Iterator lIter=mRanksMap.keySet().iterator();lIter.hasNext();) {
                String lDestAttribute = (String)lIter.next();
                if(mRanksMap.get(lDestAttribute).equals(new Integer(iRank))
                    && mContentsMap.containsKey(lDestAttribute)) {
                    lContentsList.add(mContentsMap.get(lDestAttribute));
                }
            }
            if(lContentsList.size() != 0) {
                ClassificationApplyContent[] lOutput = new ClassificationApplyContent[lContentsList.size()];
                for(int lIndex=0;lIndex<lContentsList.size();lIndex++) {
                    lOutput[lIndex] = (ClassificationApplyContent)lContentsList.get(lIndex);
                }
                return lOutput;
            }
        }
        return null;
    }


    public void setCostMatrixName(String iCostMatrixName) throws JDMException {
        if(iCostMatrixName == null) {
            throw new JDMException(
                        1001,
                        "The required argument iCostMatrixName is null. Supply a non null value.");
        }
        mCostMatrixName = iCostMatrixName;
    }

    public String getCostMatrixName() {
        return mCostMatrixName;
    }


    public String getMappedBaseDestinationAttributeName(
        ClassificationApplyContent iApplyContent) {

        if(!mMapOfPredictions.containsKey(iApplyContent))
            return null;

        return (String)mMapOfPredictions.get(iApplyContent);
    }

    /**
     * Merges the contents from mapPredictions and from the column mappings into a sorted set, so a
     * content used for several columns appears once. Returns null when nothing is mapped.
     */
    public ClassificationApplyContent[] getMappedContents() {

        Set lSet = new TreeSet();
        if(mMapOfPredictions != null && mMapOfPredictions.size()>=1) {
            lSet.addAll(mMapOfPredictions.keySet());
        }
        if(mContentsMap != null && mContentsMap.values().size() >= 1) {
            lSet.addAll(mContentsMap.values());
        }
        if(lSet.size() < 1)
            return null;

        return (ClassificationApplyContent[])lSet.toArray(new ClassificationApplyContent[0]);
    }

    /**
     * Unlike getContentsByRank, an unknown category raises error 1028 rather than returning null.
     * The content of every matching column is returned, so a content shared by several columns
     * appears more than once.
     */
    public ClassificationApplyContent[] getContentsByCategory(Object iCatergory)
        throws JDMException {

        if(iCatergory == null) {
            throw new JDMException(
                        1001,
                        "The required argument iCatergory is null. Supply a non null value.");
        }

        Vector lContentsList = new Vector();
        if(mCategoriesMap.size() > 0){
            for(Iterator lIter=mCategoriesMap.keySet().iterator();lIter.hasNext();) {
                String lDestAttribute = (String)lIter.next();
                if(mCategoriesMap.get(lDestAttribute).equals(iCatergory)
                    && mContentsMap.containsKey(lDestAttribute)) {
                    lContentsList.add(mContentsMap.get(lDestAttribute));
                }
            }
        }

        if(lContentsList.size() != 0) {
            ClassificationApplyContent[] lOutput = new ClassificationApplyContent[lContentsList.size()];
            for(int lIndex=0;lIndex<lContentsList.size();lIndex++) {
                lOutput[lIndex] = (ClassificationApplyContent)lContentsList.get(lIndex);
            }
            return lOutput;
        }

        throw new JDMException(
                    1028,
                    "The specified value " + iCatergory.toString() + " doesn't exist in the target's values.");
    }

    /**
     * Shorthand for rank 1 from the top on a single column. A null column name is refused by
     * mapByRank with error 1001.
     */
    public void mapTopPrediction(
        ClassificationApplyContent iContent,
        String iDestPhysAttrName) throws JDMException {
        String[] lNameArray = new String[]{iDestPhysAttrName};
        mapByRank(iContent,lNameArray,true);
    }

    /**
     * Reports null arguments as illegal-argument errors with code 1502. A second call with the
     * same content replaces its base name.
     */
    public void mapPredictions(
        ClassificationApplyContent iApplyContent,
        String iBaseDestPhysAttrName) throws JDMException {

        if(iApplyContent == null) {
            throw new JDMIllegalArgumentException(
                        1502,
                        "The required argument iApplyContent is null. Supply a non null value.");
        }

        if(iBaseDestPhysAttrName == null) {
            throw new JDMIllegalArgumentException(
                        1502,
                        "The required argument iBaseDestPhysAttrName is null. Supply a non null value.");
        }
        mMapOfPredictions.put(iApplyContent,iBaseDestPhysAttrName);
    }

    /**
     * Creates new empty tables, so afterwards getRanks and getMappedCategories return null.
     */
    public void resetMapping() {

        mCategoriesMap = new Hashtable();
        mRanksMap = new Hashtable();
        mContentsMap = new Hashtable();
    }

}
