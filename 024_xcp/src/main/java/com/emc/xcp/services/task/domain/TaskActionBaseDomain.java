package com.emc.xcp.services.task.domain;

import java.util.List;

/**
 * Input of a task action: the task id, the next paths or repeaters chosen (a String, String[] or
 * List of String), the sign-off password and the attachment ids.
 */
public class TaskActionBaseDomain {
	private String id;
	/**
	 * Typed Object, like path, so its shape is up to the callers.
	 */
	private Object userName;
	/**
	 * Kept as Object to hold a String, String[] or List of String; readers must check the type
	 * before casting.
	 */
	private Object path;
	private String signOffPassword;
	private List<String> attachments;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Object getUserName() {
		return userName;
	}

	public void setUserName(Object userName) {
		this.userName = userName;
	}

	public Object getPath() {
		return path;
	}

	public void setPath(Object path) {
		this.path = path;
	}

	public String getSignOffPassword() {
		return signOffPassword;
	}

	public void setSignOffPassword(String signOffPassword) {
		this.signOffPassword = signOffPassword;
	}

	public List<String> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<String> attachments) {
		this.attachments = attachments;
	}
}
