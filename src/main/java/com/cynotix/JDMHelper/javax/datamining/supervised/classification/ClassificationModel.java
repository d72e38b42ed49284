/*
 * Abstract classification model that adds a target category set and a classification error to a
 * supervised model. The constructor sets neither value: subclasses fill them through the protected
 * final setters. doCreateCategorySet is their hook for deriving the category set from build
 * settings.
 */
package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.SupervisedModel;

import javax.datamining.JDMException;
import javax.datamining.base.BuildSettings;
import javax.datamining.data.CategorySet;

public abstract class ClassificationModel extends SupervisedModel implements javax.datamining.supervised.classification.ClassificationModel {

    private CategorySet mCategorySet;
    private Double mClassificationError;

    public ClassificationModel(
        String iTaskId,
        String iName,
        BuildSettings iSettings,
        Connection iConnection,
        String iApplicationName,
        String iTargetName)
        throws JDMException {

        super(iTaskId,iName,iSettings,iConnection,iApplicationName,iTargetName);
    }

    protected abstract CategorySet doCreateCategorySet(BuildSettings iSettings)
        throws JDMException;

    /**
     * Unboxes the stored Double, so setClassificationError must have supplied a non-null value
     * before this is read.
     */
    public final double getClassificationError() {
        return mClassificationError.doubleValue();
    }

    /**
     * Returns null until setCategorySet has been called.
     */
    public final CategorySet getTargetCategorySet() {
        return mCategorySet;
    }

    protected final void setCategorySet(CategorySet iCategorySet) {
        mCategorySet = iCategorySet;
    }

    protected final void setClassificationError(Double iClassificationError) {
        mClassificationError = iClassificationError;
    }

    public abstract boolean wasCostMatrixUsed();
}
