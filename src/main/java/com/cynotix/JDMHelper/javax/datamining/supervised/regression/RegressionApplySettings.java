package com.cynotix.JDMHelper.javax.datamining.supervised.regression;

import com.cynotix.JDMHelper.javax.datamining.task.apply.ApplySettings;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.supervised.regression.RegressionApplyContent;

/**
 * Serves as the object container and sole public access point to the
 * RegressionApplySettings.
 */

public class RegressionApplySettings
    extends
        ApplySettings
    implements
        javax.datamining.supervised.regression.RegressionApplySettings {

    /**
     * Maps each RegressionApplyContent to its destination attribute name. Hashtable refuses null
     * keys and values, which is why map checks both first.
     */
    private Hashtable mApplyContent = new Hashtable();

    public RegressionApplySettings(String iName,
        String iRecordResultName) {
        super(iName, iRecordResultName);
        mApplyContent = new Hashtable();
    }

    /**
     * Returns the attribute that was used to create the result after apply
     * activity. When the regression model is applied to a set of records, for
     * each record, the model generates the scores. In many cases, it may be
     * useful to save a few additional content from the input records to the
     * output records. This can be done by mapping an input content to a
     * destination attribute. If a regression content is mapped to a destination
     * attribute then after the apply activity, the values will be stored to
     * corresponding destination attribute of the output records.
     * @param iApplyContent
     * @return the name of the destination attribute.
     */
    public String getMappedDestinationAttributeName(
        RegressionApplyContent iApplyContent) {
            // Returns null when the content has not been mapped.
            return (String) mApplyContent.get(iApplyContent);
        }

    /**
     * Maps the content to a new destination attribute.
     * @param iContent
     * @param iDestinationAttrName
     * @exception JDMException
     */
    public void map(RegressionApplyContent iContent,
        String iDestinationAttrName) throws JDMException {
            if (iContent == null) {
                throw new JDMIllegalArgumentException(1502,
                    "The reuqired argument iContent is null. Supply a non null value.");
            }
            if (iDestinationAttrName == null) {
                throw new JDMIllegalArgumentException(1502,
                    "The reuqired argument iDestinationAttrName is null. Supply a non null value.");
            }

            // Mapping the same content again replaces its earlier name. Different contents may
            // share one destination name.
            mApplyContent.put(iContent, iDestinationAttrName);
        }

    /**
     * Returns the regression apply content which generated the data
     * stored in the destination attribute. However, it is not necessary that
     * for each destination attribute there should be a regression apply
     * content.
     * @param iDestinationAttrName
     * @return the regression apply content, or null if none is mapped.
     * @exception JDMException
     */
    public RegressionApplyContent getContent(String iDestinationAttrName)
        throws JDMException {
            if (iDestinationAttrName == null) {
                throw new JDMException(1001,
                    "The required argument iDestinationAttrName is null. Supply a non null argument");
            }

            // Returns quickly for unmapped names before the linear scan below.
            if (!mApplyContent.containsValue(iDestinationAttrName)) {
                return null;
            }

            // Linear scan over the keys. If several contents share this name, which one is
            // returned depends on Hashtable iteration order.
            Iterator lKeys = mApplyContent.keySet().iterator();
            RegressionApplyContent lContent = null;
            while (lKeys.hasNext()) {
                lContent = (RegressionApplyContent) lKeys.next();
                if (mApplyContent.get(lContent).equals(iDestinationAttrName)) {
                    return lContent;
                }
            }
            // never happen
            return null;
        }

    /**
     * Returns an array of regression apply contents contained in the apply
     * settings.
     * @return an array of regression apply contents contained in the apply
     * settings.
     */
    public RegressionApplyContent[] getContents() {
        Collection lRegressionApplyContents = mApplyContent.keySet();

        // An empty mapping returns null, not an empty array.
        if (lRegressionApplyContents.size() == 0) {
            return null;

        }

        // The array order follows Hashtable key iteration, which is unspecified.
        RegressionApplyContent[] lOutputArray = new RegressionApplyContent[lRegressionApplyContents
            .size()];

        Iterator lIterator = lRegressionApplyContents.iterator();

        int lIndex = 0;

        while (lIterator.hasNext()) {
            lOutputArray[lIndex++] = (RegressionApplyContent) lIterator.next();
        }

        return lOutputArray;

    }

    /**
     * Clears the current mapping between regression apply contents and
     * destination attributes
     */
    public void resetMapping() {
        // The table is replaced, so getContents returns null until something is mapped again.
        mApplyContent = new Hashtable();
    }

}
