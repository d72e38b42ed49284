package com.cynotix.Utils;

import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Iterator pour le parcours de tous les fils d'un noeud XML
 * 
 */
public class XMLIterator implements Iterator
{
	private Node
		mNode = null ;
	private String
		mSubElmentsTagName = null ;
		
	/** flag to be raised once the current node has been switched to the first
	 *  child element upon the next() method
	 */
	private boolean
		mFirstChildSelected = false ;
		
	/**
	 * XMLIterator
	 * @param iNode Le noeud XML dont on va parcourir les fils
	 * @param iSubElmentsTagName Le type de fils que l'on souhaite parcourir
	 */
	public XMLIterator( Node iNode, String iSubElmentsTagName )
	{
		mNode = iNode ;
		mSubElmentsTagName = iSubElmentsTagName ;
	}

	/**
	 * Position the next element; if necessary, skip to the first element
	 */
	public Object next() 
	{
		Element lElement;
		// Until the first next(), mNode is the parent; after that it is the current child, so
		// later calls move among siblings.
		if( ! mFirstChildSelected )
		{
			mNode = getFirstChildElement( mNode ) ;
			mFirstChildSelected = true;
		}
		else
		{
			mNode = getNextElement( mNode ) ;
		}
		// Only direct children with the requested tag name are returned. Other elements are
		// skipped and deeper descendants are never visited.
		lElement = (Element)mNode;
		while( lElement != null
			&& ! lElement.getTagName().equals( mSubElmentsTagName ) )
		{
			mNode = getNextElement( mNode ) ;
			lElement = (Element)mNode ;
		}
		
		// Null when no matching child remains, rather than a NoSuchElementException.
		return lElement ;
	}

	public Element nextElement()
	{
		return (Element)next() ;
	}

	/**
	 * remove() does nothing; the DOM is left unchanged.
	 */
	public void remove(){}

	public boolean hasNext()
	{
		// Repeats the search of next() on a copy, so hasNext() never moves the iterator; each call
		// rescans.
		Node
			lTmpNode = mNode ;
		Element lElement;
		
		if( ! mFirstChildSelected )
		{
			lTmpNode = getFirstChildElement( lTmpNode ) ;
		}
		else
		{
			lTmpNode = getNextElement( lTmpNode ) ;
		}
		lElement = (Element)lTmpNode;
		while( lElement != null
			&& ! lElement.getTagName().equals( mSubElmentsTagName ) )
		{
			lTmpNode = getNextElement( lTmpNode ) ;
			lElement = (Element)lTmpNode ;
		}

		if( lElement == null )
		{
			return false ;
		}

		return true ;
	}
	
	

	/* getFirstChildElement / getNextElement
	 * Utilities to work with Element and Node
	 */
	private Element getFirstChildElement( Node iNode )
	{
	if( iNode == null || ! iNode.hasChildNodes() )
		return null ;

	Node
		lRealNode = iNode.getFirstChild() ;
		
	// The first child may be text or a comment, in which case the search continues to the next
	// element sibling.
	if( lRealNode.getNodeType() == Node.ELEMENT_NODE )
		{
		return (Element)lRealNode ;
		}
	
	return getNextElement( lRealNode ) ;
	}

	private Element getNextElement( Node iNode )
	{
	if( iNode == null || iNode.getNextSibling() == null )
		{
		return null ;
		}
	
	Node
		lRealNode = iNode.getNextSibling() ;
	// Non-element siblings such as whitespace text and comments are skipped.
	while( lRealNode != null && lRealNode.getNodeType() != Node.ELEMENT_NODE )
		{
		lRealNode = lRealNode.getNextSibling() ;
		}

	return (Element)lRealNode ;
	}
}
