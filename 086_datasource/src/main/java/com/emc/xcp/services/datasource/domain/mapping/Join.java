/*
 * Holds one relation to a target ObjectType: the attribute pairs that link the two types, and
 * whether the relation yields one or many related objects.
 */
package com.emc.xcp.services.datasource.domain.mapping;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Required;

public class Join {

	public static enum RelationType {
		ONE, MANY
	}

	private ObjectType relateTo;

	/**
	 * Starts as an empty list, so a join with no qualifications needs no setter call. The getter
	 * hands back this same list.
	 */
	private List<JoinQualification> joinQualification = new ArrayList<JoinQualification>();

	/**
	 * Stays ONE unless the mapping sets another relation type.
	 */
	private RelationType relationType = RelationType.ONE;

	/**
	 * @return the relateTo
	 */
	public ObjectType getRelateTo() {
		return relateTo;
	}

	/**
	 * @param relateTo
	 *            the relateTo to set
	 */
	@Required
	public void setRelateTo(ObjectType relateTo) {
		this.relateTo = relateTo;
	}

	/**
	 * @return the joinQualification
	 */
	public List<JoinQualification> getJoinQualification() {
		return joinQualification;
	}

	/**
	 * @param joinQualification
	 *            the joinQualification to set
	 */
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
