package com.emc.xcp.services.task.domain.view;

/**
 * The next task handed to a user from the queues: task id, task name, and the system names of
 * its activity and process.
 */
public class GetNextTaskDataBean {
	/**
	 * The property name comes from getTaskID/setTaskID, so renaming those accessors changes what
	 * mappers and serializers see.
	 */
	private String taskID;
	private String taskName;
	private String activityName;
	private String processName;

	public String getTaskID() {
		return taskID;
	}

	public void setTaskID(String taskID) {
		this.taskID = taskID;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}
}
