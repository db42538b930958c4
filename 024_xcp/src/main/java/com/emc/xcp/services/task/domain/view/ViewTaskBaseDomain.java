package com.emc.xcp.services.task.domain.view;

import java.util.List;
import java.util.Map;

/**
 * Base of the task view domains: the task id, its attachment ids, its execution data and the
 * actions that apply to it, by name.
 */
public class ViewTaskBaseDomain {
	private String id;
	/**
	 * Lists and maps are stored as given, so later changes by the caller show through.
	 */
	private List<String> attachments;
	private TaskExecutionData executionData;
	/**
	 * Keyed by action name; a null map and an empty one are kept distinct.
	 */
	private Map<String, TaskAction> operations;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<String> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<String> attachments) {
		this.attachments = attachments;
	}

	public TaskExecutionData getExecutionData() {
		return executionData;
	}

	public void setExecutionData(TaskExecutionData executionData) {
		this.executionData = executionData;
	}

	public Map<String, TaskAction> getOperations() {
		return operations;
	}

	public void setOperations(Map<String, TaskAction> operations) {
		this.operations = operations;
	}
}
