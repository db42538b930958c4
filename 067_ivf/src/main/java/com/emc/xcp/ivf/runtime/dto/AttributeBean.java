/*
 * Holds one attribute name with its array of values; NewDocumentBean keeps a list of these for a
 * new document.
 */
package com.emc.xcp.ivf.runtime.dto;

/**
 * Object representing single attribute name and its values.
 */
public class AttributeBean {

	private String m_name;
	private String[] m_values;
	
	public AttributeBean() {}
	
	/**
	 * The array reference is stored as passed, so later changes the caller makes to it show
	 * through.
	 */
	public AttributeBean(String name, String[] vals) {
		m_name = name;
		m_values = vals;
	}

	public String getName() {
		return m_name;
	}

	public void setName(String name) {
		m_name = name;
	}

	public String[] getValues() {
		return m_values;
	}

	public void setValues(String[] vals) {
		m_values = vals;
	}
	
	
}
