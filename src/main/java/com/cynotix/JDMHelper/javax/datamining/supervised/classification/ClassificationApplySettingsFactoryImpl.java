/*
 * Abstract factory for classification apply settings. create and getDefaultApplySettings both
 * build a new settings object with no name, using the default score and probability column names
 * from Constant. Subclasses decide which apply contents and capabilities each mining algorithm
 * supports.
 */
package com.cynotix.JDMHelper.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.Constant;
import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.supervised.classification.ClassificationApplyCapability;
import javax.datamining.supervised.classification.ClassificationApplyContent;
import javax.datamining.supervised.classification.ClassificationApplySettingsFactory;

public abstract class ClassificationApplySettingsFactoryImpl extends Factory implements ClassificationApplySettingsFactory {


    private Connection mConnection;

    public ClassificationApplySettingsFactoryImpl(Connection iConnection) {
        mConnection = iConnection;
    }

    /**
     * Each call returns a new default settings object, so a caller can change one without
     * affecting the others.
     */
    public javax.datamining.supervised.classification.ClassificationApplySettings create() throws JDMException {
        return getDefaultApplySettings();
    }

    public abstract boolean supportsCapability(
        MiningAlgorithm iAlgorithm,
        ClassificationApplyContent iApplyContent)
        throws JDMException;

    public abstract boolean supportsCapability(
        MiningAlgorithm iAlgorithm,
        ClassificationApplyCapability iCapability)
        throws JDMException;

    public abstract ClassificationApplyContent[] getSupportedApplyContents(MiningAlgorithm iAlgorithm) throws JDMException;

    public javax.datamining.supervised.classification.ClassificationApplySettings getDefaultApplySettings() {
        // The null name leaves the settings unnamed; the second and third arguments become the
        // result column name and the probability column name.
        return new ClassificationApplySettings(null,Constant.DEFAULT_SCORE_NAME,Constant.DEFAULT_PROBA_NAME);
    }

}
