/*
 * Plain bean describing one process package. Each field has one getter and one setter, and no
 * method checks the values or relates them to each other.
 */
package com.emc.xcp.rest.core.commons.domain.definition;

/**
 * Definition of a process package: its name and label, the category and name of its type, its
 * version label and its mandatory, visible, input and output flags.
 */
public class PackageDefinitionDO {
	private String name;
	private String label;
	/**
	 * The type name and the category are kept as separate strings, and nothing here joins them.
	 */
	private String typeName;
	private String category;
	private String versionLabel;
	/**
	 * The four flags start false, so until they are set a package counts as optional, hidden, and
	 * neither input nor output.
	 */
	private boolean mandatory;
	private boolean visible;
	private boolean input;
	private boolean output;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getVersionLabel() {
		return versionLabel;
	}

	public void setVersionLabel(String versionLabel) {
		this.versionLabel = versionLabel;
	}

	/**
	 * The boolean getters use the "is" prefix, so JavaBeans introspection exposes them as the
	 * properties mandatory, visible, input and output.
	 */
	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isInput() {
		return input;
	}

	public void setInput(boolean input) {
		this.input = input;
	}

	public boolean isOutput() {
		return output;
	}

	public void setOutput(boolean output) {
		this.output = output;
	}
}
