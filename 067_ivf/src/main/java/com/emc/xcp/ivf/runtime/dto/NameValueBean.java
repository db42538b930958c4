package com.emc.xcp.ivf.runtime.dto;

/**
 * One name and value pair of the viewer control: an attribute, a parameter or a fallback URL.
 */
public class NameValueBean {

	private String name;
	private String value;

	/**
	 * No setters, so the pair cannot change after construction.
	 */
	public NameValueBean(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
