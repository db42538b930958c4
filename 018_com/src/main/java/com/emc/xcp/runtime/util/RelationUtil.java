/*
 * Static helpers for relation handling. They map relation operations to event triggers, take a
 * namespace from a relation type name, and fetch relation runtime models through the runtime model
 * factory. They also work out which side of a relation a role name belongs to. isSinglyRelated
 * uses isTargetRole to choose which cardinality to read. No state is kept between calls.
 */
package com.emc.xcp.runtime.util;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.runtime.expression.impl.ContextTreeConverter;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;

public class RelationUtil {

	/**
	 * Only three operation types are mapped and any other throws, so a new operation type needs
	 * its own case here; the trigger keeps the given relation as its ref object.
	 */
	public static EventTriggerType getEventTriggerType(OperationType operationType, Relation relation) {
		EventTriggerType eventRef = CommonFactory.eINSTANCE.createEventTriggerType();
		switch (operationType) {
		case ON_RELATED:
			eventRef.setType(EventTriggerTypes.RELATED);
			break;
		case RELATION_UPDATED:
			eventRef.setType(EventTriggerTypes.RELATIONUPDATED);
			break;
		case ON_UNRELATED:
			eventRef.setType(EventTriggerTypes.UNRELATED);
			break;
		default:
			throw new RuntimeException("Unknown Operation. Unable to associate EventTriggerType");
		}
		eventRef.setRefObject(relation);
		return eventRef;
	}

	// The namespace is the part of the type name before the first underscore
	public static String getNamespace(String relationTypeName) {
		// A split limit of 2 leaves the rest intact, so "abc_rel_x" gives "abc" and a name without
		// an underscore comes back whole.
		String[] relation = relationTypeName.split("_", 2);
		return relation[0];
	}

	public static RelationRuntime getRelationRuntime(IDfSession session, String label) {
		return RuntimeModelFactory.INSTANCE.getRelationRuntime(session, label);
	}

	public static String getRelationTypeName(RelationRuntime relationRuntime) {
		return relationRuntime.getDocbaseTypeName();
	}

	public static boolean isTargetRole(RelationRuntime relationRuntime, String sourceRole) {

		// The parent is checked first, so a role name shared by both participants yields true; a
		// role on neither side throws instead of returning false.
		if (relationRuntime.getParentParticipant().getRoleName().equals(sourceRole)) {
			return true;
		} else if (relationRuntime.getChildParticipant().getRoleName().equals(sourceRole)) {
			return false;
		}
		throw new RuntimeException("The role " + sourceRole + " is not in the relation "
				+ relationRuntime.getName());
	}

	public static boolean isSinglyRelated(RelationRuntime relationRuntime, String relationName) throws DfException {

		Relation relation = relationRuntime.getRelationEMFModel();
		// A role on the parent side reads the to-cardinality, any other the from-cardinality; only
		// exactly 1 counts as single.
		if (isTargetRole(relationRuntime, relationName)) {
			return relation.getToCardinality() == 1;
		}
		return relation.getFromCardinality() == 1;
	}

	public static RelationRuntime getRelation(IDfSession session, ContextNode contextNode, String roleName)
			throws DfException {
		ContextNode relationNode = ContextTreeConverter.getChildContextNode(contextNode, roleName);
		// The cast expects the node found for roleName to carry a DataModel whose runtime model is
		// a RelationRuntime.
		RelationRuntime relationRuntime = (RelationRuntime) RuntimeModelFactory.INSTANCE.getRuntimeModel(session,
				(DataModel) relationNode.getData());
		return relationRuntime;
	}
}
