package com.emc.xcp.services.task.domain.view;

/**
 * The attachments of a task, under the task's queue item id.
 */
public class TaskWorkflowAttachments {
	/**
	 * Holds the task's queue item id, not a workflow id.
	 */
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
