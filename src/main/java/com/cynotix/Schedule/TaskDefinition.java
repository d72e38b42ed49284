package com.cynotix.Schedule;

/**
  * An implementation encapsulating a parameterized task used in the operations of the {@link Scheduler} class. 
  * 
 */
public interface TaskDefinition
{ 
	/**
	 * Called once per execution and per CompositeTask run, so each run gets a fresh Task.
	 */
	public Task createTask();
	public String getTaskName();
	public String getDescription();

}
