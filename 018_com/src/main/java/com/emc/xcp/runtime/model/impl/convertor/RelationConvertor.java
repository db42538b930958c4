/*
 * Builds a RelationRuntime from a Relation model. Both ends are converted into RelationParticipant
 * objects first, the runtime is created from them, and each qualifying attribute is then converted
 * and added. Attribute expressions are parsed against the external context nodes plus the relation
 * runtime's own context node, so the runtime must exist before the attribute loop.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationParticipant;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationRuntime;

import java.util.ArrayList;
import java.util.List;

public class RelationConvertor {

	public static RelationRuntime convert(final IDfSession session,
			final Relation relationModel,
			final String namespace,
			final List<ContextNode> externalContextNodes) throws Exception {

		// get the various values and create the RelationRuntime object
		final DataType fromType = relationModel.getFrom();
		// The from side is paired with the target role name and the to side with the subject role
		// name. The participants below receive exactly these pairings.
		final String fromRole = relationModel.getTargetRoleName();

		final DataType toType = relationModel.getTo();
		final String toRole = relationModel.getSubjectRoleName();

		// Both participants get the same namespace, relation model and external context nodes;
		// only the type and role differ.
		final RelationParticipant parentRelationParticipant = RelationParticipantConvertor.convert(session, fromType,
				namespace, fromRole, relationModel, externalContextNodes);

		final RelationParticipant childRelationParticipant = RelationParticipantConvertor.convert(session, toType,
				namespace, toRole, relationModel, externalContextNodes);

		final RelationRuntime relationRuntime = new RelationRuntime(relationModel, namespace, parentRelationParticipant,
				childRelationParticipant);

		// The context node is fetched and a fresh copy of the external list is made for each
		// qualifying attribute, so the caller's list is not changed.
		for (final Attribute attribute : relationModel.getQualifyingAttributes()) {

			final ContextNode contextNode = relationRuntime.getContextNode(session);
			final List<ContextNode> dependantContextNode = new ArrayList<ContextNode>(externalContextNodes);

			dependantContextNode.add(contextNode);

			final AttributeRuntime attributeRuntime = AttributeConverter.convert(attribute, dependantContextNode);

			relationRuntime.addAttribute(attributeRuntime);
		}

		return relationRuntime;

	}

}
