package com.cynotix.JDMHelper.javax.datamining.data;

import java.util.Hashtable;
import java.util.Vector;

import javax.datamining.JDMException;

/**
 * The tree of a taxonomy. Each node is a value, found by equality (its name string), with one
 * parent; roots have none.
 */
public class TaxonomyObject {

	// Each node to the Vector of its children, in the order they were added.
	private Hashtable mChildren = new Hashtable();

	/**
	 * Adds a root.
	 * @param iRoot the root value
	 * @throws JDMException 1001 if iRoot is null, 1015 if the value is already in the tree
	 */
	public void addRoot(Object iRoot) throws JDMException {
		addNode(iRoot, "iRoot");
	}

	/**
	 * Adds a child under a node already in the tree.
	 * @param iParent the parent value
	 * @param iChild the child value
	 * @throws JDMException 1001 if an argument is null, 1002 if iParent is not in the tree, 1015
	 * if iChild is already in the tree
	 */
	public void addChild(Object iParent, Object iChild) throws JDMException {
		if (iParent == null) {
			throw new JDMException(1001,
					"The required argument iParent is null. Supply a non null value.");
		}
		Vector lSiblings = (Vector) mChildren.get(iParent);
		if (lSiblings == null) {
			throw new JDMException(1002,
					"The parent " + iParent + " is not in the taxonomy. Add it first.");
		}
		addNode(iChild, "iChild");
		lSiblings.add(iChild);
	}

	// Registers a new node with no child yet.
	private void addNode(Object iNode, String iArgumentName) throws JDMException {
		if (iNode == null) {
			throw new JDMException(1001,
					"The required argument " + iArgumentName + " is null. Supply a non null value.");
		}
		if (mChildren.containsKey(iNode)) {
			throw new JDMException(1015,
					"DuplicateEntry Multiple occurrences of " + iNode + " in the taxonomy.");
		}
		mChildren.put(iNode, new Vector());
	}
}
