package com.cynotix.DefaultJDMImpl.javax.datamining.data;

import com.cynotix.JDMHelper.javax.datamining.resource.Connection;

import javax.datamining.JDMException;
import javax.datamining.JDMIllegalArgumentException;
import javax.datamining.data.TaxonomyCapability;
import javax.datamining.data.TaxonomyTable;

/**
 * <h2>Class TaxonomyFactoryImpl</h2>
 *
 * <p>Description:<br>
 * The taxonomy Factory. Taxonomy tables are created through this Factory.<br>
 *
 * <p>
 *
 * @see com.cynotix.JDMHelper.javax.datamining.data.TaxonomyTable
 *
**/
public class TaxonomyFactoryImpl
        extends com.cynotix.JDMHelper.javax.datamining.data.TaxonomyFactoryImpl {
    /**
     *
     * Creates a new instance of TaxonomyFactoryImpl.
     *
     * @param iConnection The connection to the server
     */
    public TaxonomyFactoryImpl(Connection iConnection) {
        super(iConnection);
    }

    /**
     * Verify that iCapability is a supported taxonomy capability.
     * Every non-null capability is supported (boolean true).
     *
     * @throws JDMIllegalArgumentException if iCapability is null.
     *
     * @param iCapability a non-null iCapability.
     */
    public boolean supportsCapability(TaxonomyCapability iCapability) {
        // Null is rejected with code 1502; every other capability answers true.
        if (iCapability == null) {
            throw new JDMIllegalArgumentException(
                    1502,
                    "The required argument iCapability "
                            + "is null. Supply a non null value.");
        }
        return true;
    }

    /**
     * Create a taxonomy table.
     * By default, add a tree to the taxonomy as follow:
     * <p>
     * - Animals
     * -  mammal
     * --  ape
     * ---   chimpanzee
     * ---   gorilla
     * ---   human
     * -  fish
     * --  shark
     * ---  hammer shark
     * ---  jaws
     * --  clown fish
     * -  bird
     * --  mocking bird
     * -  insect
     * --  ant
     * </p>
     *
     * @throws JDMException if the table can't be created.
     *
     * @param iPhysicalDataName the corresponding physical data name .
     * @return the JDM apparent taxonomy table (truly a TaxonomyTable Kxen)
     */
    public final TaxonomyTable createTable(String iPhysicalDataName)
            throws JDMException {
        // The parent creates the table. It is cast to the JDMHelper TaxonomyTable to add the
        // default tree, while the JDM-typed reference is what gets returned.
        TaxonomyTable lTaxoTableJDM = super.createTable(iPhysicalDataName);
        com.cynotix.JDMHelper.javax.datamining.data.TaxonomyTable lTaxoTable =
                (com.cynotix.JDMHelper.javax.datamining.data.TaxonomyTable)
                        lTaxoTableJDM;
        String lRootName = "Animals";

        try {
            // The root must exist before any child is added. Each addChild below names a parent
            // that was added earlier, so reordering these lines can leave a parent undefined.
            lTaxoTable.addRoot(lRootName);
            // Parents are found by their name string, so "Animals" must match lRootName exactly.
            lTaxoTable.getTaxonomy().addChild("Animals", "mammal");
            lTaxoTable.getTaxonomy().addChild("Animals", "fish");
            lTaxoTable.getTaxonomy().addChild("Animals", "bird");
            lTaxoTable.getTaxonomy().addChild("Animals", "insect");
            lTaxoTable.getTaxonomy().addChild("mammal", "ape");
            lTaxoTable.getTaxonomy().addChild("ape", "chimpanzee");
            lTaxoTable.getTaxonomy().addChild("ape", "gorilla");
            lTaxoTable.getTaxonomy().addChild("ape", "human");
            lTaxoTable.getTaxonomy().addChild("fish", "shark");
            lTaxoTable.getTaxonomy().addChild("fish", "clown fish");
            lTaxoTable.getTaxonomy().addChild("shark", "hammer shark");
            lTaxoTable.getTaxonomy().addChild("shark", "jaws");
            lTaxoTable.getTaxonomy().addChild("bird", "mocking bird");
            // The finished tree has 15 nodes: the root, its 4 direct children, and 10 deeper
            // nodes.
            lTaxoTable.getTaxonomy().addChild("insect", "ant");
        } catch (JDMException lException) {
            // A failure while adding nodes is only printed. The table is still returned and may
            // hold a partial tree.
            lException.printStackTrace();
        }

        return lTaxoTableJDM;
    }
}
