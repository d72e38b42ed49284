/*
 * Lets a running task report its phase, counts and messages and check for a stop. ExecutionHandle
 * implements it.
 */
package com.cynotix.Schedule;

public interface ProgressionLog
{
	public String[] getErrors();
	public String[] getMessages();
	public String[] getProgression();
	public void addMessage(String iMessage);
	public void setPhase(String iPhase);
	public void setCompleted(int iCompleted);
	public void setTotal(int iTotal);
	public boolean isStopRequested() throws Task.CancelException;
	public int getTotal();
	public int getCompleted();
}
