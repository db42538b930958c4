package com.emc.xcp.component;

/**
 * Palette categories of widget components, by the names the component definitions list them
 * under.
 */
public enum WidgetCategory {

	/**
	 * These names must match the category names used in the component definitions.
	 */
	INPUT("input"), SELECTION("selection");

	private final String name;

	private WidgetCategory(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
