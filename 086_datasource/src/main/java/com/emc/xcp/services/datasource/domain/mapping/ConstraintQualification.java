package com.emc.xcp.services.datasource.domain.mapping;

import org.springframework.beans.factory.annotation.Required;

/**
 * One fixed attribute/value pair that an object of the type must match.
 */
public class ConstraintQualification {

	private String sourceAttribute;

	private String value;
	
	/**
	 * @return the sourceAttribute
	 */
	public String getSourceAttribute() {
		return sourceAttribute;
	}

	/**
	 * @param sourceAttribute the sourceAttribute to set
	 */
	@Required
	public void setSourceAttribute(String sourceAttribute) {
		this.sourceAttribute = sourceAttribute;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	@Required
	public void setValue(String value) {
		this.value = value;
	}
}
