/*
 * Builds data set apply tasks bound to one connection fixed at construction. create supplies that
 * connection plus a null name and a null description, and leaves the actual construction to a
 * subclass through doCreateDataSetApplyTask.
 */
package com.cynotix.JDMHelper.javax.datamining.task.apply;

import com.cynotix.JDMHelper.javax.datamining.Factory;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.task.apply.DataSetApplyTaskFactory;

public abstract class DataSetApplyTaskFactoryImpl extends Factory implements DataSetApplyTaskFactory {
    /**
     * No getter exposes this here, so subclasses receive it only as the doCreateDataSetApplyTask
     * argument.
     */
    private Connection mConnection;

    public DataSetApplyTaskFactoryImpl(Connection iConnection) {
        mConnection= iConnection;
    }

    public javax.datamining.task.apply.DataSetApplyTask create(String iApplyDataName,
                                                               String iModelName,
                                                               String iApplySettingsName,
                                                               String iApplyOutputDestination)throws JDMException {
        // Arguments are reordered: create takes data, model, settings, destination, while
        // doCreateDataSetApplyTask takes model, data, settings, destination. The DataSetApplyTask
        // constructors take model, settings, data, so implementers must match the arguments by
        // name.
        return doCreateDataSetApplyTask(null,null, mConnection, iModelName, iApplyDataName, iApplySettingsName, iApplyOutputDestination);
    }

    protected abstract javax.datamining.task.apply.DataSetApplyTask doCreateDataSetApplyTask(String iName,
                                                                                             String iDescription,
                                                                                             Connection iConnection,
                                                                                             String iModelName,
                                                                                             String iApplyDataName,
                                                                                             String iApplySettingsName,
                                                                                             String iApplyOutputDestination)throws JDMException;

}
