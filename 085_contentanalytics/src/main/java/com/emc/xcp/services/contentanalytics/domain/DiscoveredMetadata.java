package com.emc.xcp.services.contentanalytics.domain;

/**
 * A piece of metadata discovered in a document's content: its value and type.
 */
public class DiscoveredMetadata {
	/**
	 * Final fields set once by the constructor; an instance never changes.
	 */
	private final String value;
	private final String type;

	public DiscoveredMetadata(String value, String type) {
		this.value = value;
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public String getType() {
		return type;
	}
}
