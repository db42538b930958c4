// Stand-in for the report viewer's tool panel view type.
package com.crystaldecisions.report.web.viewer;

public final class CrToolPanelViewTypeEnum {
	private final String name;

	private CrToolPanelViewTypeEnum(String name) {
		this.name = name;
	}

	public static CrToolPanelViewTypeEnum fromString(String name) {
		return new CrToolPanelViewTypeEnum(name);
	}

	public String toString() {
		return name;
	}
}
