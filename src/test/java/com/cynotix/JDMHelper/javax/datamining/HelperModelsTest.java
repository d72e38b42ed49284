/*
 * Exercises the helper layer's base classes directly, mostly without running a mining build. It
 * covers execution handles waited on with a bound, the in-memory repository's rename, and
 * association and attribute-importance models made as anonymous subclasses that fill in only the
 * members the tests need. It also covers the settings' copy constructors and XML save and load.
 * Two tests take association settings from the factory of a connection opened through TestSupport.
 * The last test round-trips them through a PersistentManager whose PersistentFactory is bound to
 * that connection. No test shares state with another.
 */
package com.cynotix.JDMHelper.javax.datamining;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.cynotix.DefaultJDMImpl.TestSupport;
import com.cynotix.DefaultJDMImpl.javax.datamining.association.AssociationRule;
import com.cynotix.DefaultJDMImpl.javax.datamining.association.RulesFilter;
import com.cynotix.DefaultJDMImpl.javax.datamining.clustering.ClusteringSettings;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.utils.datamining.PersistentFactory;
import com.cynotix.JDMHelper.javax.datamining.association.AssociationModel;
import com.cynotix.JDMHelper.javax.datamining.association.AssociationSettings;
import com.cynotix.JDMHelper.javax.datamining.association.AssociationSettingsFactoryImpl;
import com.cynotix.JDMHelper.javax.datamining.association.Itemset;
import com.cynotix.JDMHelper.javax.datamining.attributeimportance.AttributeImportanceModel;
import com.cynotix.JDMHelper.javax.datamining.attributeimportance.AttributeImportanceSettings;
import com.cynotix.JDMHelper.javax.datamining.data.LogicalData;
import com.cynotix.Persistence.PersistentContextXML;
import com.cynotix.Persistence.PersistentManager;

import java.util.Arrays;
import java.util.Vector;

import javax.datamining.ExecutionState;
import javax.datamining.JDMException;
import javax.datamining.SortOrder;
import javax.datamining.association.RuleProperty;
import javax.datamining.base.BuildSettings;
import javax.datamining.base.ModelDetail;
import javax.datamining.clustering.AttributeComparisonFunction;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * The helper layer's base classes as the engine's classes and its callers use them: execution
 * handles, the repository, association models and rules, and the settings' constructors, copies
 * and persistence.
 */
public class HelperModelsTest {

	/**
	 * The timeout makes a waitForCompletion that never returns fail the test instead of hanging
	 * the run.
	 */
	@Test(timeout = 20000)
	public void waitForCompletionEndsOnTerminationAndMarksTheTimeout() throws Exception {
		// The terminated status is added before the wait, so waitForCompletion(1) finds it already
		// there and returns it.
		ExecutionHandle lTerminated = new ExecutionHandle(null, new ExecutionStatus(ExecutionState.executing));
		lTerminated.addStatus(ExecutionState.terminated);
		assertEquals(ExecutionState.terminated, lTerminated.waitForCompletion(1).getState());

		// No status follows executing here, so the wait runs out; the handle then reports
		// terminated with the description "Timeout".
		ExecutionHandle lRunning = new ExecutionHandle(null, new ExecutionStatus(ExecutionState.executing));
		ExecutionStatus lStatus = (ExecutionStatus) lRunning.waitForCompletion(1);
		assertEquals(ExecutionState.terminated, lStatus.getState());
		assertEquals("Timeout", lStatus.getDescription());

		ExecutionHandle lDone = new ExecutionHandle(null, new ExecutionStatus(ExecutionState.executing));
		lDone.addStatus(ExecutionState.success);
		// A wait of 0 on a handle that already holds success returns success and is not marked as
		// a timeout.
		assertEquals(ExecutionState.success, lDone.waitForCompletion(0).getState());
	}

	@Test
	public void aRejectedRenameKeepsTheObject() throws Exception {
		HashtableRepository lRepository = new HashtableRepository();
		lRepository.saveObject("first", new AssociationSettings("first", null), false);
		try {
			// A null new name raises JDMException code 1001, and the object stays retrievable
			// under its old name.
			lRepository.renameObject("first", null);
			fail("a null name is rejected");
		} catch (JDMException e) {
			assertEquals(1001, e.getErrorCode());
		}
		assertNotNull(lRepository.retrieveObject("first"));
	}

	@Test
	public void associationModelFiltersEachPropertyAndGivesItsFigures() throws Exception {
		// Only getModelDetail and close are filled in; the rules are added straight to the list
		// getRules returns.
		AssociationModel lModel = new AssociationModel("task", "model", new AssociationSettings("settings", null), null, "app") {
			public ModelDetail getModelDetail() {
				return null;
			}

			public void close() {
			}
		};
		// Ten transactions: milk and butter in 5, bread in 5, all three in 3.
		AssociationRule lStrong = new AssociationRule(new Vector(Arrays.asList("milk", "butter")), 0.5, 5,
				new Vector(Arrays.asList("bread")), 0.5, 5, 0.6, 3, 0.3, 1.2);
		// Its union count is 1 and its union support is 0.1, the lowest of the two rules, which
		// the filter below drops.
		AssociationRule lWeak = new AssociationRule(new Vector(Arrays.asList("coffee")), 0.2, 2,
				new Vector(Arrays.asList("sugar")), 0.3, 3, 0.5, 1, 0.1, 1.6);
		lModel.getRules().add(lStrong);
		lModel.getRules().add(lWeak);

		// The union itemset carries the eighth and ninth constructor arguments: count 3 and
		// support 0.3 for milk, butter and bread together.
		Itemset lUnion = (Itemset) lStrong.getAntecedentAndConsequent();
		assertEquals(3, lUnion.getAbsoluteSupport());
		assertEquals(0.3, lUnion.getSupport(), 1e-9);

		RulesFilter lFilter = new RulesFilter();
		lFilter.setMaxNumberOfRules(10);
		// The support range 0.2 to 1.0 keeps lStrong at 0.3 and drops lWeak at 0.1; the limit of
		// 10 rules cuts nothing.
		lFilter.setRange(RuleProperty.support, 0.2, 1.0);
		assertEquals(Arrays.asList(lStrong), lModel.getRules(lFilter));

		// Five distinct items appear: milk, butter, bread, coffee and sugar. The minimum support 1
		// and maximum 3 are the two union counts, and length 3 is the strong rule's three items.
		// The transaction figures stay 0 because only rules were given.
		assertEquals(5, lModel.getNumberOfItems());
		assertEquals(1, lModel.getMinAbsoluteSupport());
		assertEquals(3, lModel.getMaxAbsoluteSupport());
		assertEquals(3, lModel.getMaxRuleLength());
		assertEquals(0, lModel.getMaxTransactionSize());
		assertEquals(0, lModel.getNumberOfTransactions());
	}

	@Test
	public void attributeImportanceModelAnswersWithAndWithoutARanking() throws Exception {
		AttributeImportanceSettings lSettings = importanceSettings();
		lSettings.setTargetAttributeName("income");
		AttributeImportanceModel lEmpty = new AttributeImportanceModel("task", "empty", lSettings, null, "app") {
			public void close() {
			}
		};
		// With no rank list set, the count is 0 and any rank request gives an empty list.
		assertEquals(0, lEmpty.getAttributeCount());
		assertEquals(0, lEmpty.getAttributesByRank(5, SortOrder.ascending).size());

		final Vector lRanks = new Vector();
		lRanks.add(new Vector(Arrays.asList("age")));
		lRanks.add(new Vector(Arrays.asList("sex", "race")));
		AttributeImportanceModel lRanked = new AttributeImportanceModel("task", "ranked", lSettings, null, "app") {
			{
				// The instance initializer sets the ranks during construction; each inner vector
				// is one rank, with age alone first and then sex and race.
				setAttributesRankList(lRanks);
			}

			public void close() {
			}
		};
		assertEquals("income", lRanked.getTargetAttributeName());
		// Three names are counted across both groups. The highest rank index is 1, and a limit of
		// 2 stops inside the second group after sex.
		assertEquals(3, lRanked.getAttributeCount());
		assertEquals(1, lRanked.getMaxRank());
		assertEquals(Arrays.asList("age", "sex"), lRanked.getAttributesByRank(2, SortOrder.ascending));
	}

	@Test
	public void settingsBuiltFromOtherSettingsAreComplete() throws Exception {
		Connection lConnection = TestSupport.connect();
		AssociationSettings lAssociation = (AssociationSettings) ((AssociationSettingsFactoryImpl) lConnection.getFactory("association.AssociationSettings")).create();
		// The true and false sides keep separate lengths, 2 and 3, and both copy constructors
		// carry them over.
		lAssociation.setMaxRuleComponentLength(2, true);
		lAssociation.setMaxRuleComponentLength(3, false);
		AssociationSettings lCopy = new AssociationSettings(lAssociation);
		assertEquals(2, lCopy.getMaxRuleComponentLength(true));
		assertEquals(3, lCopy.getMaxRuleComponentLength(false));
		assertEquals(2, new AssociationSettings(lAssociation, null, null).getMaxRuleComponentLength(true));

		// Casting to BuildSettings selects the constructor that takes generic build settings; the
		// items added afterwards still survive a copy.
		AssociationSettings lFromBase = new AssociationSettings((BuildSettings) lAssociation, null, null);
		lFromBase.setTaxonomyName("item", "groceries");
		lFromBase.addItem("milk", true);
		assertArrayEquals(new Object[] {"milk"}, new AssociationSettings(lFromBase).getItems(true));

		// Settings built from generic build settings default the maximum attribute count to
		// Integer.MAX_VALUE.
		assertEquals(Integer.MAX_VALUE, importanceSettings().getMaxAttributeCount());

		ClusteringSettings lClustering = new ClusteringSettings((BuildSettings) lAssociation, null, null);
		assertNull(lClustering.getSimilarityMatrix("age"));
		assertEquals(AttributeComparisonFunction.systemDetermined, lClustering.getAttributeComparisonFunction("age"));
		// Clustering settings made from association settings have no similarity matrix and a
		// systemDetermined comparison; the test only needs save to complete on a fresh root.
		lClustering.save(new PersistentContextXML(TestSupport.newRoot()), "clustering");
	}

	@Test
	public void associationSettingsKeepTheirItemsThroughSaveAndLoad() throws Exception {
		Connection lConnection = TestSupport.connect();
		AssociationSettings lSettings = (AssociationSettings) ((AssociationSettingsFactoryImpl) lConnection.getFactory("association.AssociationSettings")).create();
		lSettings.addItems(new Object[] {"milk", "bread"}, true);
		lSettings.addItem("tea", false);
		PersistentManager lManager = new PersistentManager(new PersistentFactory(lConnection));
		Element lRoot = TestSupport.newRoot();
		// The save adds an element under the root, so the load reads from the root's first child
		// under the same name, "basket".
		lManager.save(lSettings, new PersistentContextXML(lRoot), "basket", true);
		AssociationSettings lLoaded = (AssociationSettings) lManager.load(new PersistentContextXML((Element) lRoot.getFirstChild()), "basket");
		assertArrayEquals(new Object[] {"milk", "bread"}, lLoaded.getItems(true));
		assertArrayEquals(new Object[] {"tea"}, lLoaded.getItems(false));
	}

	/**
	 * Attribute importance settings made from generic build settings, as a concrete class would.
	 */
	private static AttributeImportanceSettings importanceSettings() throws JDMException {
		// The subclass gives the two logical-data setters empty bodies; the tests that use these
		// settings never set logical data.
		return new AttributeImportanceSettings((BuildSettings) new AssociationSettings("base", null), null, null) {
			public void setLogicalData(LogicalData iLogicalData) {
			}

			public void setLogicalDataName(String iName) {
			}
		};
	}
}
