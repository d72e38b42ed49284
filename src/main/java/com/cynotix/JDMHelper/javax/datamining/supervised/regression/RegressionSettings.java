/*
 * Extends the supervised build settings for the regression mining function, adding persistence of
 * the target attribute name and a check that the target is numerical. Two constructors pass
 * MiningFunction.regression to the parent. The others copy existing settings or rebind them to
 * given logical data. load and save handle the target name under the key targetAttributeName
 * before delegating to the parent, and verify adds its own check on top of the parent's report.
 */
package com.cynotix.JDMHelper.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.base.AlgorithmSettings;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalAttribute;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;
import com.cynotix.JDMHelper.javax.datamining.supervised.SupervisedSettings;
import com.cynotix.Persistence.LoadingContext;
import com.cynotix.Persistence.SavingContext;
import com.cynotix.Persistence.TopLevelPersistent;

import java.util.Hashtable;

import javax.datamining.JDMException;
import javax.datamining.MiningFunction;
import javax.datamining.NamedObject;
import javax.datamining.VerificationReport;
import javax.datamining.base.BuildSettings;
import javax.datamining.data.AttributeType;

/**
 * Container of the regression settings Used to create a new regression model.
 */

public abstract class RegressionSettings
    extends
        SupervisedSettings
    implements
        javax.datamining.supervised.regression.RegressionSettings,
        TopLevelPersistent {

    /**
     * Builds settings from only a name and a connection, with the function fixed to regression.
     */
    public RegressionSettings(String iName, Connection iConnection) {
        super(iName, iConnection, MiningFunction.regression);
    }

    /**
     * Copies general build settings and binds them to the given logical data and its name; any
     * JDMException from the parent propagates.
     */
    public RegressionSettings(BuildSettings iSettings,
        LogicalData iLogicalData, String iLogicalDataName) throws JDMException {
            super(iSettings, iLogicalData, iLogicalDataName);

        }

    /**
     * Passes every table and setting straight to the parent, with the function fixed to
     * regression.
     */
    public RegressionSettings(String iName,
        String iDescription, LogicalData iLogicalData,
        String iLogicalDataName,
        Hashtable iAttrUsageTable, Hashtable iAttrWeightTable,
        Hashtable iOutlierIDsTable, Hashtable iOutlierTeatmentsTable,
        AlgorithmSettings iAlgorithmSettings, Connection iConnection,
        String iWeightFieldName, String iTargetName) {
            super(iName, iDescription, iLogicalData,
                iLogicalDataName, MiningFunction.regression,
                iAttrUsageTable, iAttrWeightTable, iOutlierIDsTable,
                iOutlierTeatmentsTable, iAlgorithmSettings, iConnection,
                iWeightFieldName, iTargetName);
        }

    public RegressionSettings(RegressionSettings iSettings,
        LogicalData iLogicalData, String iLogicalDataName) throws JDMException {
            super(iSettings, iLogicalData, iLogicalDataName);
        }

    public RegressionSettings(RegressionSettings iSettings) {
        super(iSettings);
    }

    /**
     * The target name is set before the parent state is loaded; if the setter throws, the stack
     * trace is printed and loading continues with the rest of the state.
     */
    public void load(LoadingContext iLoadingContext) {
        String lTargetAttributeName = iLoadingContext
            .load("targetAttributeName");
        try {
            setTargetAttributeName(lTargetAttributeName);
        } catch (JDMException e) {
            e.printStackTrace();
        }
        super.load(iLoadingContext);
    }

    /**
     * Writes the target name first, then the parent state, then iOptionalName under the key name.
     */
    public void save(SavingContext iSavingContext, String iOptionalName) {
        iSavingContext.save("targetAttributeName", getTargetAttributeName());
        super.save(iSavingContext);
        iSavingContext.save("name", iOptionalName);
    }

    public VerificationReport verify() {
        com.cynotix.JDMHelper.javax.datamining.VerificationReport lVerificationReport = (com.cynotix.JDMHelper.javax.datamining.VerificationReport) super
            .verify();

        // When there is no target name, or when logical data is not used, the parent's report is
        // returned unchanged.
        if (this.getTargetAttributeName() != null) {
            try {
                LogicalData lLogicalData;
                if (this.isLogicalDataUsed()) {
                    lLogicalData = this.getLogicalData();
                    // Falls back to fetching the logical data from the connection by its stored
                    // name.
                    if (lLogicalData == null) {
                        lLogicalData = (LogicalData) this.getConnection()
                            .retrieveObject(this.getLogicalDataName(),
                                NamedObject.logicalData);
                    }
                    LogicalAttribute lAttribute = (LogicalAttribute) lLogicalData
                        .getAttribute(this.getTargetAttributeName());

                    // A target not found in the logical data adds no error here; only a found
                    // attribute that is not numerical does.
                    if (lAttribute != null) {
                        if (!lAttribute.getAttributeType().equals(
                            AttributeType.numerical)) {
                                // The result of addNewError is assigned back, so the report it
                                // returns is the one verify returns.
                                lVerificationReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport
                                    .addNewError(
                                        lVerificationReport,
                                        "The target attribute must be a numerical attribute.");

                            }
                    }

                }
            } catch (JDMException e) {
                // A failed lookup or retrieval becomes a report error carrying the exception
                // message instead of being thrown.
                lVerificationReport = com.cynotix.JDMHelper.javax.datamining.VerificationReport
                    .addNewError(lVerificationReport, e.getMessage());
            }
        }

        return lVerificationReport;

    }

    public String getClassName() {
        return "RegressionSettings";
    }

}
