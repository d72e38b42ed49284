/*
 * Shared base for tasks that apply a stored model; it keeps the model name, the apply settings
 * name and an optional apply data map, and each is checked for null when set. Before running,
 * doTask asks the connection whether the model exists, and only then hands control to doApplyTask,
 * which subclasses supply. verify looks up both the model and the settings in the repository and
 * returns null when both are found.
 */
package com.cynotix.JDMHelper.javax.datamining.task.apply;

import com.cynotix.JDMHelper.javax.datamining.base.Task;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import java.util.Hashtable;
import java.util.Map;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.ReportType;
import javax.datamining.VerificationReport;

public abstract class ApplyTask extends Task implements javax.datamining.task.apply.ApplyTask {
    private String mModelName;
    private String mApplySettingsName;
    /**
     * Null until setApplyDataMap is called; getApplyDataMap returns this table itself, not a copy.
     */
    private Hashtable mApplyDataMap;

    public ApplyTask(String iName, Connection iConnection, String iModelName, String iApplySettingsName) throws JDMException{
        this(iName, null, iConnection, iModelName,iApplySettingsName);
    }
    public ApplyTask(String iName, String iDescription, Connection iConnection, String iModelName, String iApplySettingsName) throws JDMException{
        super(iName, iDescription, iConnection);
        if(iModelName==null)
            throw new JDMException(1001,"The specified argument iModelName is null, supply a non null value");
        if(iApplySettingsName==null)
            throw new JDMException(1001,"The specified argument iApplySettingsName is null, supply a non null value");
        mModelName=iModelName;
        mApplySettingsName=iApplySettingsName;
    }

    /**
     * A missing model fails here with code 1028 before any subclass work runs, and a failing
     * existence lookup propagates its JDMException.
     */
    protected ExecutionState doTask() throws JDMException {
        if(!getConnection().doesObjectExist(mModelName,NamedObject.model))
            throw new JDMException(1028,"Object " + mModelName + " doesn't exist in the repository.");
        return doApplyTask();
    }

    protected abstract ExecutionState doApplyTask() throws JDMException;

    public String getModelName() {
        return mModelName;
    }

    public void setModelName(String iModelName) throws JDMException {
        if(iModelName==null)
            throw new JDMException(1001,"The required argument iModelName is null.Supply a non null value");
        mModelName=iModelName;
    }

    public void setApplyDataMap(Map iApplyDataMap) throws JDMException {
        if(iApplyDataMap==null)
            throw new JDMException(1001,"The required argument iApplyDataMap is null.Supply a non null value");
        // The copy is detached from the caller's map; Hashtable throws NullPointerException for
        // any null key or value in it.
        mApplyDataMap= new Hashtable(iApplyDataMap);
    }

    public VerificationReport verify() {
        // Stays null while every check passes, so a null result means the model and the settings
        // were both found.
        com.cynotix.JDMHelper.javax.datamining.VerificationReport lVerificationReport=null;
        try
        {
            if(!getConnection().doesObjectExist(mModelName,NamedObject.model))
                lVerificationReport= new com.cynotix.JDMHelper.javax.datamining.VerificationReport(ReportType.error,"The appliyng model doesn't exist.");
            // Each failed check replaces the report, so when both objects are missing the result
            // carries only the settings message.
            if(!getConnection().doesObjectExist(mApplySettingsName,NamedObject.applySettings))
                lVerificationReport= new com.cynotix.JDMHelper.javax.datamining.VerificationReport(ReportType.error,"The appliyng settings used by the apply task don't exist.");
        }catch(JDMException e)
        {
            // A lookup that throws becomes an error report carrying the exception's message
            // instead of propagating.
            lVerificationReport= new com.cynotix.JDMHelper.javax.datamining.VerificationReport(ReportType.error,e.getMessage());
        }
        return lVerificationReport;
    }

    public String getApplySettingsName() {
        return mApplySettingsName;
    }

    public void setApplySettingsName(String iApplySettingsName) throws JDMException {
        if(iApplySettingsName==null)
            throw new JDMException(1001,"Supply argument ApllySettings name is null, supply a non null value");
        mApplySettingsName =iApplySettingsName;
    }

    public Map getApplyDataMap() {
        return mApplyDataMap;
    }
}
