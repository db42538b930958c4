/*
 * Flat view of the workflow that owns the current task. Each field is tied by a
 * PersistentAttribute name to an attribute of the same spelling. The task builder loads the
 * workflow object through the task's session and copies its values here, but takes the ids from
 * the task itself.
 */
package com.emc.xcp.services.task.domain.view;

import com.emc.xcp.persistence.annotation.PersistentAttribute;

import java.util.Date;

/**
 * View class for workflow data.
 */
public class TaskWorkflowData {

	@PersistentAttribute(name = "correlation_identifier")
	private String correlation_identifier;

	/**
	 * Process id as reported by the task.
	 */
	@PersistentAttribute(name = "process_id")
	private String process_id;

	@PersistentAttribute(name = "r_creator_name")
	private String r_creator_name;

	/**
	 * Holds the start date as a java.util.Date, converted from the workflow's own date value.
	 */
	@PersistentAttribute(name = "r_start_date")
	private Date r_start_date;

	/**
	 * Workflow id taken from the task, not read back from the loaded workflow object.
	 */
	@PersistentAttribute(name = "id")
	private String id;

	@PersistentAttribute(name = "object_name")
	private String object_name;

	/**
	 * Runtime state as an int, which reads 0 both when unset and when the workflow reports 0.
	 */
	@PersistentAttribute(name = "r_runtime_state")
	private int r_runtime_state;

	@PersistentAttribute(name = "supervisor_name")
	private String supervisor_name;

	/**
	 * Filled by fetching the user named as supervisor and reading that user's address, so it
	 * follows supervisor_name.
	 */
	@PersistentAttribute(name = "supervisor_address")
	private String supervisor_address;

	public String getCorrelation_identifier() {
		return correlation_identifier;
	}

	public void setCorrelation_identifier(String correlation_identifier) {
		this.correlation_identifier = correlation_identifier;
	}

	public String getProcess_id() {
		return process_id;
	}

	public void setProcess_id(String process_id) {
		this.process_id = process_id;
	}

	public String getR_creator_name() {
		return r_creator_name;
	}

	public void setR_creator_name(String r_creator_name) {
		this.r_creator_name = r_creator_name;
	}

	public Date getR_start_date() {
		return r_start_date;
	}

	public void setR_start_date(Date r_start_date) {
		this.r_start_date = r_start_date;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getObject_name() {
		return object_name;
	}

	public void setObject_name(String object_name) {
		this.object_name = object_name;
	}

	public int getR_runtime_state() {
		return r_runtime_state;
	}

	public void setR_runtime_state(int r_runtime_state) {
		this.r_runtime_state = r_runtime_state;
	}

	public String getSupervisor_name() {
		return supervisor_name;
	}

	public void setSupervisor_name(String supervisor_name) {
		this.supervisor_name = supervisor_name;
	}

	public String getSupervisor_address() {
		return supervisor_address;
	}

	public void setSupervisor_address(String supervisor_address) {
		this.supervisor_address = supervisor_address;
	}

}
