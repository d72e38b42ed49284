/*
 * Applies a model to a named data set and writes the results to a URI destination. doApplyTask
 * runs the inherited verify plus checks for a destination and a data name. Then doApplyModel
 * fetches the apply settings from the connection and dispatches on their kind to one of three
 * abstract methods, for clustering, classification or regression. Any JDMException from the fetch
 * or from those methods becomes ExecutionState.error rather than an exception.
 */
package com.cynotix.JDMHelper.javax.datamining.task.apply;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.net.URI;
import java.net.URISyntaxException;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.VerificationReport;
import javax.datamining.clustering.ClusteringApplySettings;
import javax.datamining.supervised.classification.ClassificationApplySettings;
import javax.datamining.supervised.regression.RegressionApplySettings;

public abstract class DataSetApplyTask extends ApplyTask implements javax.datamining.task.apply.DataSetApplyTask {
    private String mApplyDataName;
    /**
     * Parsed form of the destination string; null when the constructor got null, which verify then
     * reports.
     */
    private URI mApplyOutPutDestination;

    public DataSetApplyTask(String iName, Connection iConnection, String iModelName, String iApplySettingsName, String iApplyDataName, String iApplyOutputDestination) throws JDMException{
        this(iName, null, iConnection,iModelName,iApplySettingsName,iApplyDataName,iApplyOutputDestination);
    }
    public DataSetApplyTask(String iName, String iDescription, Connection iConnection, String iModelName, String iApplySettingsName, String iApplyDataName, String iApplyOutputDestination)throws JDMException {
        super(iName, iDescription, iConnection, iModelName, iApplySettingsName);
        try
        {
            // A null destination is accepted here and left unset, unlike in
            // setApplyOutputDestination; the data name is also stored without a check.
            if(iApplyOutputDestination!=null)
            mApplyOutPutDestination= new URI(iApplyOutputDestination);
        }catch(URISyntaxException e)
        {
            // A malformed string, such as one containing a space like "out put", makes the URI
            // parser throw, and that is rethrown as code 1017 with the parser's message.
            throw new JDMException(1017,e.getMessage());
        }
        mApplyDataName=iApplyDataName;
    }
    protected ExecutionState doApplyTask() throws JDMException {
        // A non-null report means at least one check failed; its text becomes the message of the
        // 1001 exception, and no settings are fetched.
        if(verify()!=null)
                throw new JDMException(1001,verify().getReportText());

        return doApplyModel(mApplyDataName,getModelName(),getApplySettingsName(), mApplyOutPutDestination);
    }

    public String getApplyOutputDestination() {
        if(mApplyOutPutDestination==null)
            return null;
        return mApplyOutPutDestination.toString();
    }

    public void setApplyOutputDestination(String iApplyOutputDestination) throws JDMException{
        if(iApplyOutputDestination==null)
            throw new JDMException(1001,"The required argument iApplyOutputDestination is null. Suplly a non null value");
        try
        {
            mApplyOutPutDestination= new URI(iApplyOutputDestination);
        }catch(URISyntaxException e)
        {
            throw new JDMException(1017,e.getMessage());
        }
    }

    public String getApplyDataName() {
        return mApplyDataName;
    }

    public void setApplyDataName(String iApplyDataName) throws JDMException {
        if(iApplyDataName==null)
            throw new JDMException(1001,"The required argument iApplyDataName is null.Supply a non null value.");
        mApplyDataName=iApplyDataName;
    }

    protected final ExecutionState doApplyModel(String iApplyDataName,String iModelName,String iSettingsName, URI iApplyOutputDestination)
    {
        try
        {
            javax.datamining.task.apply.ApplySettings lApplySettings= (javax.datamining.task.apply.ApplySettings)
                                                                        getConnection().retrieveObject(iSettingsName,NamedObject.applySettings);
            // Checks run in the order clustering, classification, regression, so settings
            // implementing more than one of these interfaces go to the first match; settings of
            // none of these kinds yield error.
            if(lApplySettings instanceof ClusteringApplySettings)
                return doApplyClusteringModel(iApplyDataName,iModelName,(ClusteringApplySettings)lApplySettings,iApplyOutputDestination);
            else
            if(lApplySettings instanceof ClassificationApplySettings)
                return doApplyClassificationModel(iApplyDataName,iModelName,(ClassificationApplySettings)lApplySettings,iApplyOutputDestination);
            else
            if(lApplySettings instanceof RegressionApplySettings)
                return doApplyRegressionModel(iApplyDataName,iModelName,(RegressionApplySettings)lApplySettings,iApplyOutputDestination);
            else
                return ExecutionState.error;
        }catch(JDMException e )
        {
            return ExecutionState.error;
        }
    }

    /**
     * Subclasses do the actual work for each model kind; exceptions they throw are caught in
     * doApplyModel and reported as error.
     */
    protected abstract ExecutionState doApplyClusteringModel(String iApplyDataName, String iModelName, ClusteringApplySettings iApplySettings, URI iApplyOutputDestination)throws JDMException;

    protected abstract ExecutionState doApplyClassificationModel(String iApplyDataName, String iModelName, ClassificationApplySettings iApplySettings, URI iApplyOutputDestination)throws JDMException;

    protected abstract ExecutionState doApplyRegressionModel(String iApplyDataName, String iModelName, RegressionApplySettings iApplySettings, URI iApplyOutputDestination)throws JDMException;

    public VerificationReport verify()
    {
        // The cast holds because ApplyTask.verify builds only this helper report type or returns
        // null; a null report is handed to addNewError as is.
        com.cynotix.JDMHelper.javax.datamining.VerificationReport lReport=(com.cynotix.JDMHelper.javax.datamining.VerificationReport)super.verify();
        // For each missing field, the current report is passed to addNewError and the returned
        // report is kept.
        if(mApplyOutPutDestination==null)
            lReport=com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport,"The URI of the apply output destination is not specified.");
        if(mApplyDataName==null)
            lReport=com.cynotix.JDMHelper.javax.datamining.VerificationReport.addNewError(lReport,"The name of the apply data is not specified.");

        return lReport;
    }
}
