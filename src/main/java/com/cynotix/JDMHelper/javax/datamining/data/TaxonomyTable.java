package com.cynotix.JDMHelper.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.MiningObject;
import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;

/**
 * A taxonomy held for a physical data set: a tree of category values, reached through
 * getTaxonomy. It is also a javax Taxonomy, which is how the repository files it.
 */
public class TaxonomyTable extends MiningObject
		implements javax.datamining.data.TaxonomyTable, javax.datamining.data.Taxonomy {

	private String mPhysicalDataName;
	private TaxonomyObject mTaxonomy = new TaxonomyObject();

	/**
	 * Creates a taxonomy table with an empty tree.
	 * @param iName the name, may be null
	 * @param iPhysicalDataName the name of the physical data holding the taxonomy
	 * @param iConnection the connection
	 */
	public TaxonomyTable(String iName, String iPhysicalDataName, Connection iConnection) {
		super(iName, null, iConnection);
		mPhysicalDataName = iPhysicalDataName;
	}

	/**
	 * Adds a root to the tree. A root must exist before children are added under it.
	 * @param iRoot the root value
	 * @throws JDMException 1001 if iRoot is null, 1015 if the value is already in the tree
	 */
	public void addRoot(Object iRoot) throws JDMException {
		mTaxonomy.addRoot(iRoot);
	}

	/**
	 * @return the tree of this table
	 */
	public TaxonomyObject getTaxonomy() {
		return mTaxonomy;
	}

	/**
	 * @return the name of the physical data holding the taxonomy
	 */
	public String getPhysicalDataName() {
		return mPhysicalDataName;
	}

	public NamedObject getObjectType() {
		return NamedObject.taxonomy;
	}
}
