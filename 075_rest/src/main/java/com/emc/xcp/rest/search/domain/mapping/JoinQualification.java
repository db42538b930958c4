package com.emc.xcp.rest.search.domain.mapping;

import org.springframework.beans.factory.annotation.Required;

/**
 * Pairs a source attribute with the target attribute it is joined on.
 */
public class JoinQualification {

	/**
	 * Both sides are required by the container; neither setter validates the value itself.
	 */
	private String sourceAttribute;

	private String targetAttribute;

	public String getSourceAttribute() {
		return sourceAttribute;
	}

	@Required
	public void setSourceAttribute(String sourceAttribute) {
		this.sourceAttribute = sourceAttribute;
	}

	public String getTargetAttribute() {
		return targetAttribute;
	}

	@Required
	public void setTargetAttribute(String targetAttribute) {
		this.targetAttribute = targetAttribute;
	}
}
