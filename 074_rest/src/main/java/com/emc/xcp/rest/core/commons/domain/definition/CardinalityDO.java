package com.emc.xcp.rest.core.commons.domain.definition;

/**
 * Cardinality of one end of a relation, as the type definition gives it (e.g. "0" and
 * "unbounded").
 */
public class CardinalityDO {
	private String minOccurs;
	/**
	 * Kept as text because maxOccurs may be "unbounded"; check for that before parsing a number.
	 */
	private String maxOccurs;

	public String getMinOccurs() {
		return minOccurs;
	}

	public void setMinOccurs(String minOccurs) {
		this.minOccurs = minOccurs;
	}

	public String getMaxOccurs() {
		return maxOccurs;
	}

	public void setMaxOccurs(String maxOccurs) {
		this.maxOccurs = maxOccurs;
	}
}
