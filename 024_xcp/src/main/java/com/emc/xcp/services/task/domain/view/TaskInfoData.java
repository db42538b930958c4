/*
 * Flat view of the task a user is working on, built by the task builder from one workflow task.
 * Each field is tied by a PersistentAttribute name to an attribute of the same spelling, except
 * the two flags, whose attribute names are camel-cased. Some values are read through the session,
 * such as the performer's address, which comes from looking up the performer as a user. Some
 * fields receive the same source value, as traced below, but each has its own setter.
 */
package com.emc.xcp.services.task.domain.view;

import com.emc.xcp.persistence.annotation.PersistentAttribute;

import java.util.Date;

/**
 * View class for the current task.
 */
public class TaskInfoData {

	/**
	 * Set from the task's item id, which is separate from qitem_id, the queue item id.
	 */
	@PersistentAttribute(name = "id")
	private String id;

	/**
	 * act_name and name both receive the activity name.
	 */
	@PersistentAttribute(name = "act_name")
	private String act_name;

	@PersistentAttribute(name = "qitem_id")
	private String qitem_id;

	/**
	 * creation_date and received_date both receive the date the task was sent.
	 */
	@PersistentAttribute(name = "creation_date")
	private Date creation_date;

	@PersistentAttribute(name = "due_date")
	private Date due_date;

	@PersistentAttribute(name = "performer")
	private String performer;

	@PersistentAttribute(name = "performer_address")
	private String performer_address;

	/**
	 * Primitive ints default to 0 when unset, so an unfilled priority or state reads the same as a
	 * real 0.
	 */
	@PersistentAttribute(name = "priority")
	private int priority;

	@PersistentAttribute(name = "state")
	private int state;

	@PersistentAttribute(name = "name")
	private String name;

	/**
	 * Filled from the task name, not the activity name.
	 */
	@PersistentAttribute(name = "task_subject")
	private String task_subject;

	@PersistentAttribute(name = "instructions")
	private String instructions;

	/**
	 * Filled from the activity's subject rather than from the task itself.
	 */
	@PersistentAttribute(name = "description")
	private String description;

	@PersistentAttribute(name = "received_date")
	private Date received_date;

	@PersistentAttribute(name = "received_from")
	private String received_from;

	@PersistentAttribute(name = "requirements")
	private String requirements;
	
	/**
	 * Read from the original work queue name, which the builder gets by casting the task to a work
	 * queue task.
	 */
	@PersistentAttribute(name = "queue_name")
	private String queue_name;
	
	
	/**
	 * The getters are named getIsdelegable and getIsrepeatable, so bean tools see the properties
	 * isdelegable and isrepeatable, while the attribute names keep their camel case.
	 */
	@PersistentAttribute(name = "isDelegable")
	private boolean isdelegable;
	
	@PersistentAttribute(name = "isRepeatable")
	private boolean isrepeatable;
	
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAct_name() {
		return act_name;
	}

	public void setAct_name(String act_name) {
		this.act_name = act_name;
	}

	public String getQitem_id() {
		return qitem_id;
	}

	public void setQitem_id(String qitem_id) {
		this.qitem_id = qitem_id;
	}

	public Date getCreation_date() {
		return creation_date;
	}

	public void setCreation_date(Date creation_date) {
		this.creation_date = creation_date;
	}

	public Date getDue_date() {
		return due_date;
	}

	public void setDue_date(Date due_date) {
		this.due_date = due_date;
	}

	public String getPerformer() {
		return performer;
	}

	public void setPerformer(String performer) {
		this.performer = performer;
	}

	public String getPerformer_address() {
		return performer_address;
	}

	public void setPerformer_address(String performer_address) {
		this.performer_address = performer_address;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getReceived_date() {
		return received_date;
	}

	public void setReceived_date(Date received_date) {
		this.received_date = received_date;
	}

	public String getReceived_from() {
		return received_from;
	}

	public void setReceived_from(String received_from) {
		this.received_from = received_from;
	}

	public String getRequirements() {
		return requirements;
	}

	public void setRequirements(String requirements) {
		this.requirements = requirements;
	}

	public String getQueue_name() {
		return queue_name;
	}

	public void setQueue_name(String queue_name) {
		this.queue_name = queue_name;
	}

	public boolean getIsdelegable() {
		return isdelegable;
	}

	public void setIsdelegable(boolean isdelegable) {
		this.isdelegable = isdelegable;
	}

	public boolean getIsrepeatable() {
		return isrepeatable;
	}

	public void setIsrepeatable(boolean isrepeatable) {
		this.isrepeatable = isrepeatable;
	}

	public String getTask_subject() {
		return task_subject;
	}

	public void setTask_subject(String task_subject) {
		this.task_subject = task_subject;
	}



}
