/*
 * Checks engine classes built on the helper layer. It covers Lift's quantile figures, prior
 * probabilities on classification settings made without a priors map, and copying an import task
 * that has no URI. Each test makes its own objects and opens a connection through TestSupport
 * where settings or tasks need one.
 */
package com.cynotix.JDMHelper.javax.datamining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cynotix.DefaultJDMImpl.TestSupport;
import com.cynotix.DefaultJDMImpl.javax.datamining.resource.Connection;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.ClassificationSettings;
import com.cynotix.DefaultJDMImpl.javax.datamining.supervised.classification.Lift;
import com.cynotix.DefaultJDMImpl.javax.datamining.task.ImportTask;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.datamining.base.BuildSettings;

import org.junit.Test;

public class HelperTasksTest {

	@Test
	public void liftRangesCountTheirFirstQuantileAndKeepFractions() throws Exception {
		// The engine's lift: 20 positive cases, quantile i has lift and case count 5 * (i + 1).
		Lift lLift = new Lift();
		// Quantile 0 gives 20 * 5 = 100. Quantile 1 sums quantiles 0 and 1, 20 * (5 + 10) = 300.
		assertEquals(20 * 5, lLift.getCumulativePositiveCases(0));
		assertEquals(20 * (5 + 10), lLift.getCumulativePositiveCases(1));
		// The range 2 to 2 is quantile 2 alone, 20 * 15 = 300.
		assertEquals(20 * 15, lLift.getNumberOfPositiveCases(2, 2));
		// The 5 cases of quantile 0 out of 8 total give 5 / 8 * 100 = 62.5.
		assertEquals(62.5, new Lift() {{ setTotalCases(8L); }}.getPercentageSize(0, 0), 0.0);
		// A total of 2^32 cases, beyond int range, still gives 500 / 2^32, so the total is not
		// narrowed.
		assertEquals(500.0 / (1L << 32), new Lift() {{ setTotalCases(1L << 32); }}.getPercentageSize(0, 0), 1e-15);
	}

	@Test
	public void settingsWithoutAPriorsMapTakePriors() throws Exception {
		Connection lConnection = TestSupport.connect();
		var lSettings = new ClassificationSettings((BuildSettings) new ClassificationSettings("base", lConnection), null, null) {
			List attributes() {
				return getAttributesWithPriorsProbas();
			}
		};
		// Without a map, the attribute gives null and the priors list is empty until a map is set.
		assertNull(lSettings.getPriorProbabilitiesMap("sex"));
		assertTrue(lSettings.attributes().isEmpty());
		Map lPriors = new Hashtable();
		lPriors.put("Male", new Double(0.6));
		lSettings.setPriorProbabilitiesMap("sex", lPriors);
		assertSame(lPriors, lSettings.getPriorProbabilitiesMap("sex"));
		// The long constructor, with sex as target and nulls elsewhere, also takes a map
		// afterwards and hands back the same instance.
		ClassificationSettings lFull = new ClassificationSettings("full", null, null, null, null, null, null, null, null,
			lConnection, null, "sex", null, false, null);
		lFull.setPriorProbabilitiesMap("sex", lPriors);
		assertSame(lPriors, lFull.getPriorProbabilitiesMap("sex"));
	}

	@Test
	public void importTaskWithoutURICopies() throws Exception {
		ImportTask lTask = new ImportTask("import", TestSupport.connect());
		assertNull(new ImportTask(lTask).getURI());
	}
}
