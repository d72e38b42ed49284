/*
 * Classification build settings for the default implementation, where all state and behavior live
 * in the helper superclass and each constructor passes its arguments through unchanged. The static
 * create method rebuilds an instance from a LoadingContext. It reads the stored name first because
 * the name-and-connection constructor needs it, then lets load fill in the rest. The two
 * logical-data setters route to the superclass's default setters.
 */
package com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification;

import com.cynotix.JDMHelper.javax.datamining.base.AlgorithmSettings;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.Persistence.LoadingContext;

import java.util.Hashtable;
import java.util.Map;

import javax.datamining.JDMException;
import javax.datamining.base.BuildSettings;

public class ClassificationSettings extends com.cynotix.JDMHelper.javax.datamining.supervised.classification.ClassificationSettings {

    /** Creates a new instance of ClassificationSettings */
    public ClassificationSettings(String iName, Connection iConnection) {
        super(iName, iConnection);
    }

    /**
     * Builds settings from another BuildSettings object while attaching the given logical data and
     * logical data name; the superclass constructor may throw JDMException.
     */
    public ClassificationSettings(BuildSettings iSettings, LogicalData iLogicalData, String iLogicalDataName) throws JDMException {
        super(iSettings, iLogicalData, iLogicalDataName);
    }

    public ClassificationSettings(String iName, String iDescription, LogicalData iLogicalData, String iLogicalDataName, Hashtable iUsages, Hashtable iWeights, Hashtable iOutlierIds, Hashtable iOutlierTreats, AlgorithmSettings iAlgorithmSettings,Connection iConnection, String iWeightattributeName, String iTargetAttributeName, Map iProbabilityMap, boolean iIsUsedPrior, String iCostMatrixName) {
        super(iName, iDescription, iLogicalData, iLogicalDataName, iUsages, iWeights, iOutlierIds, iOutlierTreats, iAlgorithmSettings,iConnection,iWeightattributeName,iTargetAttributeName,iProbabilityMap,iIsUsedPrior,iCostMatrixName);
    }

    public ClassificationSettings(ClassificationSettings iSettings, LogicalData iLogicalData, String iLogicalDataName) throws JDMException {
        super(iSettings, iLogicalData, iLogicalDataName);
    }

    public ClassificationSettings(ClassificationSettings iSettings) {
        super(iSettings);
    }

    public static ClassificationSettings create(LoadingContext iLoadingContext, Connection iConnection) {
        String lName = iLoadingContext.load("name");
        ClassificationSettings lClassificationSettings = new ClassificationSettings(lName, iConnection);
        // Only the name is read before construction; load then reads the remaining stored
        // properties into the new instance, so it must run after the constructor.
        lClassificationSettings.load(iLoadingContext);
        return lClassificationSettings;
    }

    /**
     * Both setters delegate to the superclass's default setters, which may throw JDMException.
     */
    public void setLogicalDataName(String iName) throws JDMException {
        defaultSetLogicalDataName(iName);
    }

    public void setLogicalData(LogicalData iLogicalData) throws JDMException {
        defaultSetLogicalData(iLogicalData);
    }

}
