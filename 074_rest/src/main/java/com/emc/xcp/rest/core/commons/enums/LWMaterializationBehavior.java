/*
 * Lists three materialization behaviors by their string names; parse maps a name to its constant
 * ignoring case and returns null for null or unmatched input.
 */
package com.emc.xcp.rest.core.commons.enums;

import org.apache.commons.lang.StringUtils;

public enum LWMaterializationBehavior {
	AUTO("auto"), DISALLOW("disallow"), ON_REQUEST("on-request");

	private String value = null;

	LWMaterializationBehavior(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	public static LWMaterializationBehavior parse(String arg) {
		for (LWMaterializationBehavior m : LWMaterializationBehavior.values()) {
			if (StringUtils.equalsIgnoreCase(arg, m.value())) {
				return m;
			}
		}
		return null;
	}

}
