/*
 * Maps icon size names to pixel sizes. The match is case-sensitive, and an unknown or null name
 * falls back to small, 16.
 */
package com.emc.xcp.persistence.handlers;

public enum IconSize {
	SMALL("small", 16), LARGE("large", 24);

	private String name;
	private int value;

	IconSize(final String name, int value) {
		this.name = name;
		this.value = value;
	}

	public static int getValueByName(final String name) {
		for (final IconSize size : IconSize.values()) {
			if (size.name.equals(name)) {
				return size.value;
			}
		}
		return SMALL.value;
	}

}
