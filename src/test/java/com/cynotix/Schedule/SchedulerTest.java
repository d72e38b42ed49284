/*
 * Runs Recorder tasks through a Scheduler under single, periodic, chrono and composite schedules.
 * It checks how many runs happen, their statuses and what the scheduler keeps afterwards. Runs
 * finish on their own time, so tests poll with await, which fails after three seconds. allEnded is
 * true once every execution handle has an end date. Each Recorder appends its name to a list it is
 * given, so a test can count runs and see their order. tearDown cancels every task so none outlive
 * a test.
 */
package com.cynotix.Schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

public class SchedulerTest {
	private Scheduler mScheduler = new Scheduler();

	/** Adds its name to mRuns at each run; "fail" throws, and mBlock waits for a stop request. */
	private static class Recorder implements TaskDefinition {
		/**
		 * Every test passes a Vector, whose synchronized add lets runs append without extra
		 * locking.
		 */
		final List mRuns;
		final String mName;
		final boolean mBlock;

		Recorder(String iName, boolean iBlock, List iRuns) {
			mName = iName;
			mBlock = iBlock;
			mRuns = iRuns;
		}

		public Task createTask() {
			return new Task() {
				public void run(ProgressionLog iLog) throws Exception {
					mRuns.add(mName);
					if ("fail".equals(mName)) {
						throw new Exception("broken");
					}
					// A blocking task loops until the log reports a stop request; its stop method
					// does nothing, so cancelling is what ends it.
					while (mBlock && !iLog.isStopRequested()) {
						Thread.sleep(5);
					}
				}

				public void stop() {
				}
			};
		}

		public String getTaskName() {
			return mName;
		}

		public String getDescription() {
			return null;
		}
	}

	private static void await(BooleanSupplier iCondition) throws InterruptedException {
		// The deadline is 3000 ms from the first check, and the test fails once the condition is
		// still false after it.
		long lEnd = System.currentTimeMillis() + 3000;
		while (!iCondition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < lEnd);
			Thread.sleep(5);
		}
	}

	private static boolean allEnded(ScheduledTask iTask) {
		ExecutionHandle[] lHandles = iTask.getExecutions();
		for (int lIndex = 0; lIndex < lHandles.length; lIndex++) {
			if (lHandles[lIndex].getEndedDate() == null) {
				return false;
			}
		}
		return true;
	}

	@After
	public void tearDown() {
		mScheduler.cancellAllTasks();
	}

	@Test
	public void singleScheduleRunsOnceAndIsGarbageOnceItsHandleGoes() throws Exception {
		Recorder lTask = new Recorder("once", false, new Vector());
		// The single run starts 30 ms after scheduling.
		int lId = mScheduler.scheduleTask(new SingleSchedule(new Date(System.currentTimeMillis() + 30)), lTask);
		ScheduledTask lScheduled = mScheduler.getScheduleTask(lId);
		await(() -> lScheduled.isFinished() && allEnded(lScheduled));
		assertEquals(1, lTask.mRuns.size());
		assertSame(ExecutionStatus.FINISHED, lScheduled.getExecution(0).getStatus());

		// A task that ran keeps its handle, so it stays until the handle limit lets it go
		mScheduler.garbageOldTasks();
		assertEquals(1, mScheduler.getScheduledTasks().length);
		// A limit of 0 lets garbageOldTasks drop the task; its id then looks up null and its first
		// handle is gone.
		lScheduled.defineMaxStartedExechandle(0);
		mScheduler.garbageOldTasks();
		assertEquals(0, mScheduler.getScheduledTasks().length);
		assertNull(mScheduler.getScheduleTask(lId));
		assertNull(lScheduled.getExecution(0));
	}

	@Test
	public void periodicScheduleStopsAtItsMaximum() throws Exception {
		Recorder lTask = new Recorder("tick", false, new Vector());
		// The task runs every 20 ms with a maximum of 3 runs, so it finishes with exactly three
		// FINISHED handles.
		ScheduledTask lScheduled = mScheduler.getScheduleTask(mScheduler.scheduleTask(
				new PeriodicSchedule(CalendarUnit.MILLISECOND, 20, 3), lTask));
		await(() -> lScheduled.isFinished() && allEnded(lScheduled));
		assertEquals(3, lTask.mRuns.size());
		assertEquals(3, lScheduled.getExecutions(ExecutionStatus.FINISHED).length);
	}

	@Test
	public void chronoScheduleRunsEveryPeriodOfItsQuery() throws Exception {
		Recorder lTask = new Recorder("chrono", false, new Vector());
		ChronoSchedule lSchedule = new ChronoSchedule();
		// Each period is one second after the last, counted from getFirstDate.
		lSchedule.add(Calendar.SECOND, 1);
		long lFirst = lSchedule.getFirstDate().getTime();
		ScheduledTask lScheduled = mScheduler.getScheduleTask(mScheduler.scheduleTask(lSchedule, lTask));
		await(() -> lTask.mRuns.size() >= 2);
		// The second run starts no earlier than the first date plus 1000 ms, and after two runs
		// the next date is the first plus 2000.
		assertTrue(lScheduled.getExecution(1).getStartedDate().getTime() >= lFirst + 1000);
		assertEquals(lFirst + 2000, lScheduled.getNextDate().getTime());
		assertEquals(2, lScheduled.getNumberOfExecutions());
		// With no calendar pair, the next start is the first date
		ChronoSchedule lPlain = new ChronoSchedule();
		assertEquals(lPlain.getFirstDate(), lPlain.getNextStart());
	}

	@Test
	public void cancellingStopsRunningAndFurtherExecutions() throws Exception {
		Recorder lTask = new Recorder("blocking", true, new Vector());
		// The task runs every 100 ms with no maximum, so only removal stops it.
		int lId = mScheduler.scheduleTask(new PeriodicSchedule(CalendarUnit.MILLISECOND, 100), lTask);
		ScheduledTask lScheduled = mScheduler.getScheduleTask(lId);
		await(() -> lTask.mRuns.size() == 1);
		mScheduler.removeScheduledTask(lId);
		// The count is taken right after removal. After every handle has ended and 250 ms, more
		// than two periods, have passed, it is unchanged, so no further run started.
		int lRuns = lScheduled.getNumberOfExecutions();
		await(() -> allEnded(lScheduled));
		Thread.sleep(250);
		assertEquals(lRuns, lScheduled.getNumberOfExecutions());
		// The blocked first run ends CANCELLED, no next date remains, and the task leaves the
		// scheduler's list.
		assertSame(ExecutionStatus.CANCELLED, lScheduled.getExecution(0).getStatus());
		assertNull(lScheduled.getNextDate());
		assertEquals(0, mScheduler.getScheduledTasks().length);
	}

	@Test
	public void compositeRunsChildrenInOrderAndStopsAtAFailure() throws Exception {
		List lRuns = new Vector();
		CompositeTask lComposite = new CompositeTask("both");
		lComposite.addSingleTask(new Recorder("first", false, lRuns));
		lComposite.addSingleTask(new Recorder("fail", false, lRuns));
		lComposite.addSingleTask(new Recorder("last", false, lRuns));
		ScheduledTask lScheduled = mScheduler.getScheduleTask(
				mScheduler.scheduleTask(new SingleSchedule(new Date()), lComposite));
		await(() -> lScheduled.isFinished() && allEnded(lScheduled));
		assertEquals("both", lScheduled.getTaskName());
		// The child named fail throws, so last never runs.
		assertEquals(Arrays.asList("first", "fail"), lRuns);
		ExecutionHandle lHandle = lScheduled.getLastExecutionHandle();
		assertSame(ExecutionStatus.FAILED, lHandle.getStatus());
		// The thrown exception's message is kept as the handle's first error.
		assertEquals("broken", lHandle.getErrors()[0]);
	}
}
