/*
 * Holds named apply settings: the name of the score result and an optional source-to-destination
 * map. It reports its object type as apply settings, which is the kind a connection uses when it
 * stores and looks up these settings.
 */
package com.cynotix.JDMHelper.javax.datamining.task.apply;

import com.cynotix.JDMHelper.javax.datamining.MiningObject;

import java.util.Hashtable;
import java.util.Map;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.VerificationReport;

public class ApplySettings extends MiningObject implements javax.datamining.task.apply.ApplySettings {
    private String mRecordScoreName;
    /**
     * Null until setSourceDestinationMap is called, then a private copy of the caller's map.
     */
    private Hashtable mSourceDestinationMap;

    public ApplySettings(String iName, String iRecordResultName) {
        super(iName);
        mRecordScoreName = iRecordResultName;
    }
    public final String getScoreName()
    {
        return mRecordScoreName;
    }

    public VerificationReport verify()
    {
        return null;
    }

    public void setSourceDestinationMap(Map iSourceMap)throws JDMException {
        if(iSourceMap==null)
            throw new JDMException(1001,"The required argument iSourceMap is null. Supply a non null value.");
        // Copying keeps later changes to the caller's map out of these settings. Hashtable rejects
        // null keys and values, so a map holding any of them fails here with NullPointerException.
        mSourceDestinationMap = new Hashtable(iSourceMap);
    }

    public Map getSourceDestinationMap() {
        return mSourceDestinationMap;
    }

    public void resetMapping() // Not supported
    {}

    public NamedObject getObjectType() {
        return NamedObject.applySettings;
    }

}
