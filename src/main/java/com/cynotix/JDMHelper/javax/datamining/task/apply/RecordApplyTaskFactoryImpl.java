/*
 * Builds record apply tasks for one connection given at construction; create forwards its
 * arguments unchanged to the abstract doCreateRecordApplyTask.
 */
package com.cynotix.JDMHelper.javax.datamining.task.apply;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.data.PhysicalDataRecord;
import javax.datamining.task.apply.RecordApplyTaskFactory;

public abstract class RecordApplyTaskFactoryImpl extends Factory  implements RecordApplyTaskFactory{
    private Connection mConnection;

    public RecordApplyTaskFactoryImpl(Connection iConnection) {
        super();
        mConnection= iConnection;
    }

    public javax.datamining.task.apply.RecordApplyTask create(PhysicalDataRecord iApplyRecord,
                                                              String iModelName,
                                                              String iApplySettingsName) throws JDMException {
        // The connection is not among the arguments, so implementations obtain it from
        // getConnection.
        return doCreateRecordApplyTask(iApplyRecord,iModelName,iApplySettingsName);
    }


    protected abstract javax.datamining.task.apply.RecordApplyTask doCreateRecordApplyTask(PhysicalDataRecord iApplyRecord,
                                                                   String iModelName,
                                                                   String iApplySettingsName)throws JDMException;

    /**
     * Being final, it always gives subclasses the connection stored by the constructor, which the
     * constructor does not check for null.
     */
    protected final Connection getConnection()
    {
        return mConnection;
    }
}
