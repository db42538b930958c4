package com.emc.xcp.services.content.domain;

/**
 * One folder of a path to an object: its id and name.
 */
public class Breadcrumb {
	/**
	 * This type carries no persistence mapping; both fields stay null until set.
	 */
	private String id;
	private String name;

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
}
