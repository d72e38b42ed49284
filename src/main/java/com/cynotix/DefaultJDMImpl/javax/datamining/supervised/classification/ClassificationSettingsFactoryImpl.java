/*
 * Factory that creates this package's ClassificationSettings and answers capability queries for
 * the default implementation. Any non-null classification capability is reported as supported.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.MiningAlgorithm;
import javax.datamining.supervised.classification.ClassificationCapability;

public class ClassificationSettingsFactoryImpl extends com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationSettingsFactoryImpl {

    public ClassificationSettingsFactoryImpl(Connection iConnection) {
        super(iConnection);
    }

    /**
     * Returns this package's ClassificationSettings, built from only the name and connection.
     */
    public javax.datamining.supervised.classification.ClassificationSettings doCreateClassificationSettings(String iName, Connection iConnection) throws JDMException {
        return new ClassificationSettings(iName, iConnection);
    }

    public boolean supportsCapability(ClassificationCapability iCapability) throws JDMException {
        if (iCapability == null) {
            // Error code 1502 marks the missing argument; any non-null capability falls through to
            // true.
            throw new JDMIllegalArgumentException(1502, "The required argument iCapability is null. Supply a non null value.");
        }
        return true;
    }

    /**
     * A non-null algorithm is first checked with isClassificationAlgorithm. The answer then comes
     * from the one-argument check, so a null capability fails with code 1502 and any other
     * capability returns true.
     */
    public boolean supportsCapability(MiningAlgorithm iAlgorithm, ClassificationCapability iCapability) throws JDMException {
        if (iAlgorithm != null) {
            isClassificationAlgorithm(iAlgorithm);
        }
        return supportsCapability(iCapability);
    }
}
