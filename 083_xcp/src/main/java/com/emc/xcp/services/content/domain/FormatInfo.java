package com.emc.xcp.services.content.domain;

/**
 * A repository content format offered for a file extension: its name and description.
 */
public class FormatInfo {
	/**
	 * Both fields are final and set once, so an instance never changes.
	 */
	private final String name;
	private final String description;

	public FormatInfo(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
