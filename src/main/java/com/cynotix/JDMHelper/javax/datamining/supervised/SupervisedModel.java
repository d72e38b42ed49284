/*
 * Base for models built with a target attribute. It passes task id, name, build settings,
 * connection and application name up to the general model class and adds only the target attribute
 * name, which is fixed at construction and read back through a final getter.
 */
package com.cynotix.JDMHelper.javax.datamining.supervised;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.base.BuildSettings;

public abstract class SupervisedModel extends com.cynotix.JDMHelper.javax.datamining.base.Model
        implements javax.datamining.supervised.SupervisedModel {

    private String mTargetName;

    public SupervisedModel(
            String iTaskId,
            String iName,
            BuildSettings iSettings,
            Connection iConnection,
            String iApplicationName,
            String iTargetName)
            throws JDMException {
        super(iTaskId,iName,iSettings,iConnection,iApplicationName);
        mTargetName = iTargetName;
    }

    public final String getTargetAttributeName() {
        return mTargetName;
    }

}
