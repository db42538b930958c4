package com.emc.xcp.services.datasource.domain.mapping;

import org.springframework.beans.factory.annotation.Required;

/**
 * One attribute pair in a join: source on the owning type, target on relateTo.
 */
public class JoinQualification {

	private String sourceAttribute;

	private String targetAttribute;

	/**
	 * @return the sourceAttribute
	 */
	public String getSourceAttribute() {
		return sourceAttribute;
	}

	/**
	 * @param sourceAttribute
	 *            the sourceAttribute to set
	 */
	@Required
	public void setSourceAttribute(String sourceAttribute) {
		this.sourceAttribute = sourceAttribute;
	}

	/**
	 * @return the targetAttribute
	 */
	public String getTargetAttribute() {
		return targetAttribute;
	}

	/**
	 * @param targetAttribute
	 *            the targetAttribute to set
	 */
	@Required
	public void setTargetAttribute(String targetAttribute) {
		this.targetAttribute = targetAttribute;
	}

}
