package com.emc.xcp.services.content.domain;

/**
 * Result of a content operation: the id, name and type of the object it produced.
 */
public class OperationStatus {
	/**
	 * This holder carries no persistence mapping; all three fields stay null until set.
	 */
	private String id;
	private String name;
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
