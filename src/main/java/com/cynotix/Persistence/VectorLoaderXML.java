package com.cynotix.Persistence;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class VectorLoaderXML extends VectorLoader
{
	private Element mElement;
	private boolean mFirstNextFlag = false;
	
    public VectorLoaderXML(Element iElement, String iCollObjsName)
    {
       // Only the item tag name is known here, so the collection name and key name stay null.
       super(null, iCollObjsName, null);
       if(iElement == null)
       {
           throw new IllegalArgumentException("The argument iElement can't be null.");
       } else
       {
           mElement = iElement;
           // If the given element is not itself an item, the first descendant with the item tag
           // becomes the start. If none exists, mElement is left null and nextItem returns false
           // at once.
           if(!mElement.getNodeName().equals(getCollectionObjectsName()))
           {
               NodeList lList = mElement.getElementsByTagName(getCollectionObjectsName());
               if(lList.getLength() < 1)
                   mElement = null;
               else
                   mElement = (Element)lList.item(0);
           }
       }
    }

	public boolean nextItem() {
		if(mElement == null)
		 return false;
		// The first call stays on the starting element, and later calls move to the next sibling element.
		// Iteration stops at the first sibling element with a different tag.
		if(!mFirstNextFlag)
		{
		 mFirstNextFlag = true;
		 return true;
		} else
		{
		 mElement = PersistentContextXML.getNextElement(mElement);
		 if(mElement == null)
		     return false;
		 if(mElement.getNodeName().equals(getCollectionObjectsName()))
		     return true;
		 else
		     return false;
		}
	}

	public String getAttributeValue(String iAttribute) {
		return mElement.getAttribute(iAttribute);
	}

}
