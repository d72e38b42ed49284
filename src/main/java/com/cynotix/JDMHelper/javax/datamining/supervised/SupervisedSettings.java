/*
 * Build settings for supervised functions, adding a target attribute name to the general build
 * settings. The name can come from a constructor, be copied from other supervised settings, or be
 * set later; the setter checks it against null and against the weight attribute. verify extends
 * the parent's report by checking that the target exists in the logical data, which is either held
 * directly or fetched by name through the connection.
 */
package com.cynotix.JDMHelper.javax.datamining.supervised;

import com.cynotix.JDMHelper.javax.datamining.base.AlgorithmSettings;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.util.Map;

import javax.datamining.JDMException;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;
import javax.datamining.VerificationReport;

public abstract class SupervisedSettings extends com.cynotix.JDMHelper.javax.datamining.base.BuildSettings
        implements javax.datamining.supervised.SupervisedSettings {

    private String mTargetName;

    /**
     * Starts with no target; setTargetAttributeName supplies it later.
     */
    public SupervisedSettings(String iName, Connection iConnection, MiningFunction iMiningFunction) {
        super(iName,iMiningFunction,iConnection);
        mTargetName = null;
    }

    /**
     * Copies from general build settings, which carry no target, so the target name stays null
     * here.
     */
    public SupervisedSettings(javax.datamining.base.BuildSettings iSettings, LogicalData iLogicalData, String iLogicalDataName) throws JDMException {
        super(iSettings,iLogicalData,iLogicalDataName);
    }

    public SupervisedSettings(String iName,
        String iDescription,
        LogicalData iLogicalData,
        String iLogicalDataName,
        MiningFunction iMiningFunction,
        Map iUsages,
        Map iWeights,
        Map iOutlierIds,
        Map iOutlierTreats,
        AlgorithmSettings iAlgorithmSettings,
        Connection iConnection,
        String iWeightAttributeName,
        String iTargetAttributeName) {
            super(
               iName,iDescription,iLogicalData,iLogicalDataName,iMiningFunction,iUsages,iWeights,
               iOutlierIds,iOutlierTreats,iWeightAttributeName,iAlgorithmSettings,iConnection);
            mTargetName = iTargetAttributeName;
    }

    /**
     * Copies another supervised settings object onto different logical data while keeping its
     * target name.
     */
    public SupervisedSettings(SupervisedSettings iSettings, LogicalData iLogicalData, String iLogicalDataName) throws JDMException {
        super(iSettings,iLogicalData,iLogicalDataName);
        mTargetName = iSettings.getTargetAttributeName();
    }

    public SupervisedSettings(SupervisedSettings iSettings) {
        super(iSettings);
        mTargetName = iSettings.getTargetAttributeName();
    }

    public String getTargetAttributeName() {
        return mTargetName;
    }

    /**
     * Rejects null (error 1001) and a target equal to the weight attribute (error 1030). The
     * weight check runs only when a weight attribute is set.
     */
    public void setTargetAttributeName(String iAttributeName) throws JDMException {
        if(iAttributeName == null) {
            throw new JDMException(
                        1001,
                        "The required argument iAttributeName is null. Supply a non null value.");
        }

        if(getWeightAttribute() != null) {
            if(iAttributeName.equals(getWeightAttribute())) {
                throw new JDMException(1030,
                    "The specified target is also the weight attribute!");
            }
        }

        mTargetName = iAttributeName;

    }

    /**
     * Starts from the parent's report and adds at most one error: either a missing target or the
     * message of a JDMException thrown during the lookup. The check runs only when logical data is
     * in use and a target has been set.
     */
    public VerificationReport verify() {

        com.cynotix.JDMHelper.javax.datamining.VerificationReport lVerificationReport = (com.cynotix.JDMHelper.javax.datamining.VerificationReport)super.verify();

        try {
            if(isLogicalDataUsed()) {
                if(mTargetName != null) {
                    LogicalData lLogicalData = getLogicalData();

                    // When only the logical data's name is known, the object is retrieved from the
                    // connection under that name.
                    if(lLogicalData == null && getLogicalDataName() != null) {
                        lLogicalData = (LogicalData)getConnection().retrieveObject(getLogicalDataName(),NamedObject.logicalData);
                    }

                    if(lLogicalData.getAttribute(mTargetName) == null) {
                        lVerificationReport =
                            com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(
                            lVerificationReport,
                            "The specified target doesn't exist in the logical data.");
                    }
                }
            }
        }catch(JDMException e) {
            lVerificationReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lVerificationReport,e.getMessage());
        }

        return lVerificationReport;
    }

}
