package com.emc.xcp.services.task.domain;

import java.util.Date;

/**
 * Input of the queue actions on a task: the user to assign or reassign to, the queue to move to,
 * and the date to hold the task until.
 */
public class GenericQueueActionDomain {
	/**
	 * No checks happen here: any field may stay null, and the Date is kept as the same object.
	 */
	private String userName;
	private String queueName;
	private Date holdUntil;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public Date getHoldUntil() {
		return holdUntil;
	}

	public void setHoldUntil(Date holdUntil) {
		this.holdUntil = holdUntil;
	}
}
