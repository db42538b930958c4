/*
 * Immutable holder of one process parameter's name, description, primitive type and value, exposed
 * through IDfProcessParameterMetaData.
 */
package com.seldevia.bpm;

import com.seldevia.bpm.sdt.IDfPrimitiveType;

public class DfProcessParameterMetaData implements IDfProcessParameterMetaData {

	private final String name;

	private final String description;

	private final IDfPrimitiveType primitiveType;

	private final Object value;

	/**
	 * Stores all four arguments as given, with no null checks, and keeps the value object itself
	 * rather than a copy.
	 */
	public DfProcessParameterMetaData(String name, String description, IDfPrimitiveType primitiveType, Object value) {
		this.name = name;
		this.description = description;
		this.primitiveType = primitiveType;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public IDfPrimitiveType getPrimitiveType() {
		return primitiveType;
	}

	public Object getValue() {
		return value;
	}
}
