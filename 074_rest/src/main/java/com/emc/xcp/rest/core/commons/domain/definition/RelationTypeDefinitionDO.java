/*
 * Extends the base type definition with a cardinality and a role name and label for each end of a
 * relation. Every one of these starts null and is set independently.
 */
package com.emc.xcp.rest.core.commons.domain.definition;

public class RelationTypeDefinitionDO extends BaseTypeDefinitionDO {

	private CardinalityDO sourceCardinality = null;
	private CardinalityDO targetCardinality = null;
	private String sourceRoleName = null;
	private String sourceRoleLabel = null;
	private String targetRoleName = null;
	private String targetRoleLabel = null;

	public CardinalityDO getSourceCardinality() {
		return sourceCardinality;
	}

	public void setSourceCardinality(CardinalityDO sourceCardinality) {
		this.sourceCardinality = sourceCardinality;
	}

	public CardinalityDO getTargetCardinality() {
		return targetCardinality;
	}

	public void setTargetCardinality(CardinalityDO targetCardinality) {
		this.targetCardinality = targetCardinality;
	}

	/**
	 * Returns the cardinality of the opposite end: "src" gives targetCardinality and "target"
	 * gives sourceCardinality, matched case-sensitively. Any other string gives null, and a null
	 * type throws NullPointerException because equals is called on it.
	 */
	public CardinalityDO getCardinalityByType(String type) {
		CardinalityDO cardinality = null;
		if (type.equals("src")) {
			cardinality = targetCardinality;
		} else if (type.equals("target")) {
			cardinality = sourceCardinality;
		}
		return cardinality;
	}

	public String getSourceRoleName() {
		return sourceRoleName;
	}

	public void setSourceRoleName(String sourceRoleName) {
		this.sourceRoleName = sourceRoleName;
	}

	public String getSourceRoleLabel() {
		return sourceRoleLabel;
	}

	public void setSourceRoleLabel(String sourceRoleLabel) {
		this.sourceRoleLabel = sourceRoleLabel;
	}

	public String getTargetRoleName() {
		return targetRoleName;
	}

	public void setTargetRoleName(String targetRoleName) {
		this.targetRoleName = targetRoleName;
	}

	public String getTargetRoleLabel() {
		return targetRoleLabel;
	}

	public void setTargetRoleLabel(String targetRoleLabel) {
		this.targetRoleLabel = targetRoleLabel;
	}
}
