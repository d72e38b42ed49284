/*
 * Holds a task definition that runs its child definitions one after another as one task. Each
 * createTask gives a new runner, which reads the shared child list when it runs, so children added
 * later are seen by later runs. Before each child the runner asks the ProgressionLog whether a
 * stop is wanted. With ExecutionHandle that check throws CancelException and ends the run. An
 * exception from a child skips the children after it.
 */
package com.cynotix.Schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CompositeTask implements TaskDefinition {
	private String mTaskName = null;
	private String mDescription;
	private List mCollectionTasks = null;

	public CompositeTask(String iTaskName) {
		mTaskName = iTaskName;
		mCollectionTasks = new ArrayList();
	}

	public TaskDefinition[] getCollectionTasks() {
		return (TaskDefinition[]) mCollectionTasks.toArray(new TaskDefinition[0]);
	}

	public void addSingleTask(TaskDefinition iTask) {
		mCollectionTasks.add(iTask);
	}

	class CompositeTaskImplementation implements Task {
		private Task mCurrentTask = null;
		private Date mCurrentDate = null;

		public void run(ProgressionLog iProgressionLog) throws Exception, CancelException {
			Task lTask = null;
			for (int lIndex = 0; lIndex < mCollectionTasks.size(); lIndex++) {
				if (iProgressionLog.isStopRequested() == true)
				{
					return;
				}
				lTask = ((TaskDefinition) mCollectionTasks.get(lIndex)).createTask();
				// Recorded before run so that stop, called from another thread, reaches the child
				// that is running.
				mCurrentTask = lTask;
				lTask.run(iProgressionLog);
				mCurrentDate = Calendar.getInstance().getTime();
			}
		}

		public void stop() {
			if (mCurrentTask != null) {
				mCurrentTask.stop();
			}
		}
	}

	public String getTaskName() {
		return mTaskName;
	}

	public Task createTask() {
		return new CompositeTaskImplementation();
	}

	public String getDescription() {
		return mDescription;
	}
	
}
