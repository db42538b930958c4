/*
 * Pairs the workflow-level data with the current task's data. The task builder fills both halves
 * together before handing this holder to the view bean, and each stays null until set.
 */
package com.emc.xcp.services.task.domain.view;

/**
 * View class for task execution data.
 */
public class TaskExecutionData {

	private TaskWorkflowData taskworkflow;

	private TaskInfoData currenttask;

	public TaskExecutionData() {
	}

	public TaskWorkflowData getTaskworkflow() {
		return taskworkflow;
	}

	public void setTaskworkflow(TaskWorkflowData taskworkflow) {
		this.taskworkflow = taskworkflow;
	}

	public TaskInfoData getCurrenttask() {
		return currenttask;
	}

	public void setCurrenttask(TaskInfoData currenttask) {
		this.currenttask = currenttask;
	}

}
