package com.emc.xcp.rest.search.domain.mapping;

import org.springframework.beans.factory.annotation.Required;

/**
 * Represent a piece of a DQL query. Example: 'i_is_deleted=0' or 'r_object_type = 'dm_process''
 */
public class ConstraintQualification {

	/**
	 * Both setters are marked required, so container configuration must supply each one.
	 */
	private String sourceAttribute;

	private String value;

	public String getSourceAttribute() {
		return sourceAttribute;
	}

	@Required
	public void setSourceAttribute(String sourceAttribute) {
		this.sourceAttribute = sourceAttribute;
	}

	public String getValue() {
		return value;
	}

	@Required
	public void setValue(String value) {
		this.value = value;
	}
}
