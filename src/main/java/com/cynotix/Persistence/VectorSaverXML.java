/*
 * Writes a collection as repeated child elements of one element. addItem appends an element named
 * after the item name and carrying the key attribute. save sets attributes on the element's last
 * child, so it must follow addItem, and it always targets the most recent item.
 */
package com.cynotix.Persistence;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class VectorSaverXML extends VectorSaver {
    private Element mElement;

    public VectorSaverXML(Element iElement, String iCollectionName,
        String iCollectionObjects, String iKeyName) {
        super(iCollectionName, iCollectionObjects, iKeyName);

        mElement = iElement;
    }

    public void addItem(String iKeyValue) {
        Document lDocument = mElement.getOwnerDocument();
        Element lElement = lDocument.createElement(getCollectionObjects());
        lElement.setAttribute(getKeyName(), iKeyValue);
        mElement.appendChild(lElement);
    }

    public void save(String iAttribute, String iValue) {
        ((Element) mElement.getLastChild()).setAttribute(iAttribute, iValue);
    }
}
