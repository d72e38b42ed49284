/*
 * Applies a model to a single physical data record held by the task. After ApplyTask.doTask
 * confirms the model exists, doApplyTask passes the record, together with the model and settings
 * names, to the abstract doApplyModel that subclasses implement.
 */
package com.cynotix.JDMHelper.javax.datamining.task.apply;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.data.PhysicalDataRecord;

public abstract class RecordApplyTask extends ApplyTask implements javax.datamining.task.apply.RecordApplyTask {
    /**
     * May be null, since neither the constructors nor setInputRecord check it.
     */
    private PhysicalDataRecord mInputDataRecord=null;
    public RecordApplyTask(String iName,Connection iConnection,String iModelName,PhysicalDataRecord iDataRecord,String iApplySettingsName)throws JDMException
    {
        this(iName,null,iConnection,iModelName,iDataRecord,iApplySettingsName);
    }
    public RecordApplyTask(String iName,String iDescription,Connection iConnection,String iModelName,PhysicalDataRecord iDataRecord,String iApplySettingsName)throws JDMException
    {
        super(iName,iDescription,iConnection,iModelName,iApplySettingsName);
        mInputDataRecord=iDataRecord;
    }

    protected ExecutionState doApplyTask() throws JDMException {
        // No verify call happens here, unlike in the data set task; only the model check in doTask
        // comes before it.
        return doApplyModel(mInputDataRecord, getModelName(),getApplySettingsName());
    }

    protected abstract ExecutionState doApplyModel(PhysicalDataRecord iDataRecord, String iModelName, String iApplySettingsName) throws JDMException;

    public final PhysicalDataRecord getInputRecord() {
        return mInputDataRecord;
    }

    public void setInputRecord(PhysicalDataRecord iPhysicalDataRecord)throws JDMException {
        mInputDataRecord=iPhysicalDataRecord;
    }

    /**
     * Returns the same record object stored by the constructor or by setInputRecord.
     */
    public PhysicalDataRecord getOutputRecord()
    {
        return mInputDataRecord;
    }


}
