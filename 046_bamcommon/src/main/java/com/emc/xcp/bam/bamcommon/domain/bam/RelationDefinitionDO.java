/*
 * Extends ModelDefinitionDO with a relation between a subject and a target. Each side is given by
 * an id, a role name, a role label and a cardinality, and the relation also has a description and
 * a bidirectional flag. Values are stored as given; nothing here checks that the ids, roles or
 * cardinalities agree.
 */
package com.emc.xcp.bam.bamcommon.domain.bam;

public class RelationDefinitionDO extends ModelDefinitionDO {
	
	private String description = null;
	
	private String subjectId = null;
	private String subjectRoleName = null;
	private String subjectRoleLabel = null;
	/**
	 * Both cardinalities start at 0 rather than null, though the Integer setters accept null.
	 */
	private Integer subjectCardinality = 0;

	private String targetId = null;
	private String targetRoleName = null;
	private String targetRoleLabel = null;
	private Integer targetCardinality = 0;

	/**
	 * Held as an Integer starting at 0 rather than as a boolean. No code here gives any value a
	 * meaning, so callers must agree on how to read it.
	 */
	private Integer isBidirectional = 0;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getIsBidirectional() {
		return isBidirectional;
	}

	public void setIsBidirectional(Integer isBidirectional) {
		this.isBidirectional = isBidirectional;
	}
	
	public String getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubjectRoleName() {
		return subjectRoleName;
	}

	public void setSubjectRoleName(String subjectRoleName) {
		this.subjectRoleName = subjectRoleName;
	}

	public String getSubjectRoleLabel() {
		return subjectRoleLabel;
	}

	public void setSubjectRoleLabel(String subjectRoleLabel) {
		this.subjectRoleLabel = subjectRoleLabel;
	}

	public Integer getSubjectCardinality() {
		return subjectCardinality;
	}

	public void setSubjectCardinality(Integer subjectCardinality) {
		this.subjectCardinality = subjectCardinality;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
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

	public Integer getTargetCardinality() {
		return targetCardinality;
	}

	public void setTargetCardinality(Integer targetCardinality) {
		this.targetCardinality = targetCardinality;
	}
	
}
