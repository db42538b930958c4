/*
 * Describes a link from one object type to a related ObjectType through a list of source-to-target
 * attribute pairs, with a cardinality that defaults to ONE.
 */
package com.emc.xcp.rest.search.domain.mapping;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Required;

public class Join {

	private ObjectType relateTo;
	/**
	 * Starts as an empty list, so callers can add to the returned list directly; the setter
	 * replaces it, and it accepts null.
	 */
	private List<JoinQualification> joinQualification = new ArrayList<JoinQualification>();
	private RelationType relationType = RelationType.ONE;

	public enum RelationType {
		ONE, MANY
	};

	public ObjectType getRelateTo() {
		return relateTo;
	}

	@Required
	public void setRelateTo(ObjectType relateTo) {
		this.relateTo = relateTo;
	}

	public List<JoinQualification> getJoinQualification() {
		return joinQualification;
	}

	public void setJoinQualification(List<JoinQualification> joinQualification) {
		this.joinQualification = joinQualification;
	}

	public void setRelationType(RelationType relationType) {
		this.relationType = relationType;
	}

	public RelationType getRelationType() {
		return relationType;
	}
}
