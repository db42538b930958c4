/*
 * Supplies context-tree nodes for relation artifacts, either as a root node for a relation model
 * or as role nodes beneath a data type node. For a data type parent it scans every relation
 * artifact and keeps those whose "from" side is the type or one of its ancestors, or whose "to"
 * side is and which are bidirectional. It then emits a target-role node, a subject-role node or
 * both for each kept relation. Expanding a relation node yields leaves for its qualifying
 * attributes, an optional relationship-id leaf, and a data type node for the opposite side, built
 * by ContextProviderLocator and reparented under the relation node. The filters passed down each
 * call steer naming, exclusions and extra children, and the ContextSelection methods resolve
 * label, name, repeating flag and type for a selected relation or attribute.
 */
package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifact.datatypes.provider.filter.CabinetExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.FilterUtils;
import com.emc.xcp.artifact.datatypes.provider.filter.LightWeightExclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.PDMFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RObjectIdReplacementFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RelationExcludeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RelationFromToInclusionFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.RelationIdInclusionFilter;
import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.Cabinet;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.DatatypesFactory;
import com.emc.xcp.model.datatypes.LightWeightType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.types.TypesFactory;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RelationContextProvider extends DataTypeContextProvider {
	/**
	 * Under the process data mapping filter, role nodes are named with this prefix or PARENT_ID,
	 * then the relation's namespace and name; getChildNodesForRelation maps the prefix back to a
	 * role name.
	 */
	private static final String CHILD_ID = "child_id_"; //$NON-NLS-1$

	private static final String PARENT_ID = "parent_id_"; //$NON-NLS-1$

	/**
	 * Name given to the synthesized relationship-id leaf when the id inclusion filter is present.
	 */
	private static final String RELATION_ID = "id";  //$NON-NLS-1$

	/**
	 * Names starting with this prefix or OLD_RELATED_PREFIX are resolved back to a role name by
	 * their suffix in getChildNodesForRelation.
	 */
	private static final String RELATED_PREFIX = "related_";

	private static final String OLD_RELATED_PREFIX = "old_related_";

	/**
	 * Only a Relation model gets a root node, named after the relation and carrying the filters;
	 * any other model yields null.
	 */
	@Override
	public CompositeNode getContextTree(IArtifactLocator artifactLocator, DataModel dataModel,
			ContextNodeFilter... filters) {
		if (dataModel instanceof Relation) {
			Relation relationDef = (Relation) dataModel;
			return new CompositeNode.Builder(artifactLocator).setName(relationDef.getName())
					.setLabel(relationDef.getLabel()).setData(dataModel).setFilters(filters).build();
		}
		return null;
	}

	public String getContextType() {
		return "com.emc.xcp.artifact.relation";
	}

	/**
	 * A data type parent has children only when the relation exclude filter is absent and at least
	 * one matching relation exists; a relation parent always reports children.
	 */
	public boolean doesProvideChildNodes(IArtifactLocator artifactLocator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		if (parentNode != null && parentNode.getData() instanceof DataType) {
			if(hasFilter(filters, RelationExcludeFilter.RELATION_EXCLLUDE_FILTER)) {
				return false;
			}
			List<Relation> relations = getRelationsForDataType(artifactLocator, parentNode);
			if (relations.size() > 0) {
				return true;
			} else {
				return false;
			}
		} else if (parentNode != null && parentNode.getData() instanceof Relation) {
			return true;
		}
		return false;
	}

	/**
	 * Dispatches on the parent's data; any other kind of data yields an empty list.
	 */
	public List<ContextNode> getChildNodes(IArtifactLocator artifactLocator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		if (parentNode.getData() instanceof Relation) {
			return getChildNodesForRelation(artifactLocator, parentNode, filters);
		} else if (parentNode.getData() instanceof DataType) {
			return getChildNodesForDataType(artifactLocator, parentNode, filters);
		}
		return Collections.emptyList();
	}

	private List<ContextNode> getChildNodesForDataType(IArtifactLocator artifactLocator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		assert parentNode.getData() instanceof DataType;
		DataType parentDataType = (DataType) parentNode.getData();
		List<ContextNode> rtnNodes = new ArrayList<ContextNode>();
		List<Relation> relations = getRelationsForDataType(artifactLocator, parentNode);
		for (Relation relation : relations) {
			// A bidirectional relation from the type to itself produces two nodes, one for each
			// role.
			if (isSame(parentDataType, relation.getFrom()) && isSame(parentDataType, relation.getTo())
					&& relation.isBidirectional()) {
				rtnNodes.add(createTargetNode(artifactLocator, parentNode, relation, filters));
				rtnNodes.add(createSubjectNode(artifactLocator, parentNode, relation, filters));
			} else if (isSame(parentDataType, relation.getFrom())) {
				// Either exclusion filter drops both cabinet and lightweight targets, not only the
				// kind it is named for.
				if((relation.getTo() instanceof Cabinet || relation.getTo() instanceof LightWeightType) && 
						(FilterUtils.containsFilter(filters, CabinetExclusionFilter.INSTANCE) || FilterUtils.containsFilter(filters, LightWeightExclusionFilter.INSTANCE))) {
					continue;
				} else {
					rtnNodes.add(createTargetNode(artifactLocator, parentNode, relation, filters));
				}
			} else if (isSame(parentDataType, relation.getTo())) {
				if((relation.getFrom() instanceof Cabinet || relation.getFrom() instanceof LightWeightType) && 
						(FilterUtils.containsFilter(filters, CabinetExclusionFilter.INSTANCE) || FilterUtils.containsFilter(filters, LightWeightExclusionFilter.INSTANCE))) {
					continue;
				} else {
					rtnNodes.add(createSubjectNode(artifactLocator, parentNode, relation, filters));
				}
				
			}

		}
		return rtnNodes;
	}

	/**
	 * Repeating when the from cardinality is -1; under the mapping filter a relation "owns" in
	 * namespace "ns" is named "parent_id_ns_owns", otherwise it takes the subject role name.
	 */
	private CompositeNode createSubjectNode(IArtifactLocator artifactLocator, CompositeNode parentNode,
			Relation relation, ContextNodeFilter[] filters) {
		return new CompositeNode.Builder(artifactLocator).setParent(parentNode)
				.setData(relation).setRepeating(relation.getFromCardinality() == -1)
				.setLabel(relation.getSubjectRoleLabel())
				.setName(hasFilter(filters, PDMFilter.PROCESS_DATA_MAPPING_FILTER) ? PARENT_ID + UrnUtils.getNamespace(relation.getUrn()) + "_" + relation.getName()
						: relation.getSubjectRoleName())
				.setNamePreferred(true)
				.setFilters(filters)
				.setAdditionalData(
						ArtifactContextProvider.NODE_TYPE.class.getName(), 
						ArtifactContextProvider.NODE_TYPE.NONE).build();
	}

	/**
	 * Mirrors createSubjectNode for the target side, using the to cardinality and the CHILD_ID
	 * prefix.
	 */
	private CompositeNode createTargetNode(IArtifactLocator artifactLocator, CompositeNode parentNode,
			Relation relation, ContextNodeFilter[] filters) {
		return new CompositeNode.Builder(artifactLocator).setParent(parentNode)
				.setData(relation).setRepeating(relation.getToCardinality() == -1)
				.setLabel(relation.getTargetRoleLabel())
				.setName(hasFilter(filters, PDMFilter.PROCESS_DATA_MAPPING_FILTER) ? CHILD_ID + UrnUtils.getNamespace(relation.getUrn()) + "_" + relation.getName()
						: relation.getTargetRoleName())
				.setNamePreferred(true)
				.setFilters(filters)
				.setAdditionalData(
						ArtifactContextProvider.NODE_TYPE.class.getName(), 
						ArtifactContextProvider.NODE_TYPE.NONE).build();
	}

	/**
	 * Compares by identity, so callers must pass the shared filter instances; a null array means
	 * no filters.
	 */
	private static boolean hasFilter(ContextNodeFilter[] filters, ContextNodeFilter filterMatch) {
		if(filters == null) {
			return false;
		}
		for (ContextNodeFilter filter : filters) {
			if (filter == filterMatch) {
				return true;
			}
		}
		return false;
	}

	/**
	 * When the parent matches the from side, the child shows the target role; otherwise it shows
	 * the subject role. A self relation therefore always gets the target role.
	 */
	private String getLabel(DataType parentDataType, Relation relation) {
		return isSame(parentDataType, relation.getFrom()) ? relation.getTargetRoleLabel() : relation
				.getSubjectRoleLabel();
	}

	private String getName(DataType parentDataType, Relation relation) {
		return isSame(parentDataType, relation.getFrom()) ? relation.getTargetRoleName() : relation
				.getSubjectRoleName();
	}

	private List<ContextNode> getChildNodesForRelation(IArtifactLocator artifactLocator, CompositeNode relationNode,
			ContextNodeFilter... filters) {
		List<ContextNode> rtnNodes = new ArrayList<ContextNode>();
		String relationNodeName = relationNode.getName();
		Relation relation = (Relation) relationNode.getData();
		
		// Map prefixed node names back to the relation's role names
		if(relationNodeName.startsWith(RELATED_PREFIX) || relationNodeName.startsWith(OLD_RELATED_PREFIX)) {
			// The subject role is tested first, so if both role names are suffixes of the node
			// name, the subject role wins.
			if(relationNodeName.endsWith(relation.getSubjectRoleName())) {
				relationNodeName = relation.getSubjectRoleName();
			} else if (relationNodeName.endsWith(relation.getTargetRoleName())) {
				relationNodeName = relation.getTargetRoleName();
			}
		} else if(hasFilter(filters, PDMFilter.PROCESS_DATA_MAPPING_FILTER)) {
			if(relationNodeName.startsWith(PARENT_ID)) {
				relationNodeName = relation.getSubjectRoleName();
			} else if (relationNodeName.startsWith(CHILD_ID)) {
				relationNodeName = relation.getTargetRoleName();
			}
		}
		
		// Only for a root relation node still named after the relation itself, each side with
		// cardinality 1 is added as a data type child.
		if(hasFilter(filters, RelationFromToInclusionFilter.FROM_TO_INCLUSION_FILTER) && relation.getName().equals(relationNodeName) && relationNode.getParentNode() == null) {
			// Copies the filters so the extra ones reach only these children; filters is non-null
			// here because hasFilter returned true. The exclude filter stops those children from
			// listing relations in turn.
			ArrayList<ContextNodeFilter> tempFilters = new ArrayList<ContextNodeFilter>(Arrays.asList(filters));
			tempFilters.add(RelationExcludeFilter.RELATION_EXCLLUDE_FILTER);
			tempFilters.add(RObjectIdReplacementFilter.INSTANCE);
			if(relation.getFromCardinality() == 1) {
				rtnNodes
				.add(getDataTypeChildNodeForRelation(artifactLocator, relationNode, relation.getFrom(), tempFilters.toArray(new ContextNodeFilter[tempFilters.size()])));
			}
			if(relation.getToCardinality() == 1) {
				rtnNodes
				.add(getDataTypeChildNodeForRelation(artifactLocator, relationNode, relation.getTo(), tempFilters.toArray(new ContextNodeFilter[tempFilters.size()])));				
			}
		} 

		// One leaf per qualifying attribute, typed by the attribute's value type.
		for (Attribute attr : relation.getQualifyingAttributes()) {
			LeafNode leafNode = new LeafNode.Builder().setParent(relationNode).setData(attr)
					.setLabel(attr.getLabel()).setName(attr.getName()).setType(attr.getType().getValueType())
					.setRepeating(attr.isRepeating()).build();
			rtnNodes.add(leafNode);
		}
		if(hasFilter(filters, RelationIdInclusionFilter.ID_INCLUSION_FILTER)) {
			// A fresh string attribute is built on each call, so the id leaf has no containing
			// model.
			Attribute relationIdAttribute = DatatypesFactory.eINSTANCE.createAttribute();
			relationIdAttribute.setLabel("Relationship ID");
			relationIdAttribute.setName(RELATION_ID);
			relationIdAttribute.setDescription("Relationship ID");
			relationIdAttribute.setRepeating(false);
			relationIdAttribute.setType(TypesFactory.eINSTANCE.createStringType());
			LeafNode leafNode = new LeafNode.Builder().setParent(relationNode).setData(relationIdAttribute)
			.setLabel(relationIdAttribute.getLabel()).setName(relationIdAttribute.getName()).setType(relationIdAttribute.getType().getValueType())
			.setRepeating(relationIdAttribute.isRepeating()).build();
			rtnNodes.add(leafNode);
		}
		// The resolved name picks the opposite side: the target role leads to the "to" type and
		// the subject role to the "from" type. The target is checked first, so it wins when both
		// role names are equal.
		if (relation.getTargetRoleName().equals(relationNodeName) && relation.getTo() != null) {
			CompositeNode dataTypeChildNode = getDataTypeChildNodeForRelation(artifactLocator, relationNode,
					relation.getTo(), filters);
			rtnNodes.add(dataTypeChildNode);
		}
		else if (relation.getSubjectRoleName().equals(relationNodeName) && relation.getFrom() != null) {
			CompositeNode dataTypeChildNode = getDataTypeChildNodeForRelation(artifactLocator, relationNode,
					relation.getFrom(), filters);
			rtnNodes.add(dataTypeChildNode);
		}

		return rtnNodes;
	}

	/**
	 * Re-reads all relation artifacts on each call and casts each data model to Relation. A
	 * from-side match is always kept, while a to-side match is kept only for bidirectional
	 * relations.
	 */
	private List<Relation> getRelationsForDataType(IArtifactLocator artifactLocator, CompositeNode parentNode) {
		DataType parentDataType = (DataType) parentNode.getData();
		Set<IArtifact> artifacts = artifactLocator.getArtifactsByCategory("com.emc.xcp.artifact.relation");
		List<Relation> relations = new ArrayList<Relation>();
		for (IArtifact relationArtifact : artifacts) {
			Relation relationModel = (Relation) relationArtifact.getArtifactDataModel();
			if (isSame(parentDataType, relationModel.getFrom())) {
				relations.add(relationModel);
			} else if (isSame(parentDataType, relationModel.getTo()) && relationModel.isBidirectional()) {
				relations.add(relationModel);
			}
		}
		return relations;
	}

	private boolean isSame(DataType dataType, DataType relatedDataType) {
		return isSameHelper(dataType, new HashSet<DataType>(), relatedDataType);
	}

	/**
	 * Walks up from dataType through its supertypes, comparing URNs with relatedDataType; the
	 * visited set ends a cyclic chain with false. For example, with C extending B extending A,
	 * isSame(C, A) matches after two steps, while isSame(A, C) walks up from A and never reaches
	 * C.
	 */
	private boolean isSameHelper(DataType dataType, Set<DataType> superTypeList, DataType relatedDataType) {
		// A null type or URN ends the walk, which is how the top of the chain returns false.
		if (dataType != null && dataType.getUrn() != null && relatedDataType != null) {
			if (dataType.getUrn().equals(relatedDataType.getUrn())) {
				return true;
			}

			if (superTypeList.contains(dataType)) {
				return false;
			}

			DataType superType = dataType.getSuperType();
			// A lightweight type follows its shared parent instead of its supertype unless that
			// parent is null or a root data type.
			if (dataType instanceof LightWeightType) {
				DataType sharedParent = ((LightWeightType) dataType).getSharedParent();
				if (sharedParent != null && !DataTypeUtil.isRootDataType(sharedParent)) {
					superType = sharedParent;
				}
			}

			superTypeList.add(dataType);
			return isSameHelper(superType, superTypeList, relatedDataType);
		}

		return false;
	}

	/**
	 * Finds the model enclosing dataType, has the locator build that model's tree node, then
	 * rebuilds it with the relation node as parent. Returns null when the locator yields no node.
	 */
	private CompositeNode getDataTypeChildNodeForRelation(IArtifactLocator artifactLocator, CompositeNode relationNode,
			DataType dataType, ContextNodeFilter... filters) {

		DataModel dataModel = getDataModel((EObjectImpl) dataType);
		CompositeNode dataTypeNode = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(artifactLocator,
				dataModel, filters);

		CompositeNode nodeForRelation = null;
		if (dataTypeNode != null) {
			nodeForRelation = dataTypeNode.getBuilder().setParent(relationNode).build();
		}
		return nodeForRelation;
	}

	/**
	 * Climbs the eContainer chain until it reaches a DataModel, returning null if none encloses
	 * the object; every container must be an EObjectImpl for the cast to hold.
	 */
	public static DataModel getDataModel(EObjectImpl childNode) {
		EObjectImpl node = childNode;
		while (node != null) {
			if (node instanceof DataModel) {
				return (DataModel) node;
			}
			node = (EObjectImpl) node.eContainer();
		}
		return null;
	}

	/**
	 * With a parent selection, the parent's data is cast to DataType to choose the role label;
	 * without one, the relation's name is used, not a label.
	 */
	public String getLabel(ContextSelection selection) {
		if (selection.getDataRef() instanceof Relation) {
			Relation relation = (Relation) selection.getDataRef();
			if (selection.getParentRef() != null) {
				DataType dataType = (DataType) selection.getParentRef().getDataRef();
				return getLabel(dataType, relation);
			} else {
				return relation.getName();
			}
		} else if (selection.getDataRef() instanceof Attribute) {
			return getLabel((Attribute) selection.getDataRef());
		}
		return null;
	}

	/**
	 * Same resolution as getLabel, but yields role names instead of labels.
	 */
	public String getName(ContextSelection selection) {
		if (selection.getDataRef() instanceof Relation) {
			Relation relation = (Relation) selection.getDataRef();
			if (selection.getParentRef() != null) {
				DataType dataType = (DataType) selection.getParentRef().getDataRef();
				return getName(dataType, relation);
			} else {
				return relation.getName();
			}
		} else if (selection.getDataRef() instanceof Attribute) {
			return getName((Attribute) selection.getDataRef());
		}
		return null;
	}

	/**
	 * For a relation, the flag comes from the selection itself rather than from the relation's
	 * cardinalities.
	 */
	public boolean isRepeatingType(ContextSelection selection) {
		if (selection.getDataRef() instanceof Relation) {
			return selection.isRepeating();
		} else if (selection.getDataRef() instanceof Attribute) {
			return isRepeating((Attribute) selection.getDataRef());
		}
		return false;
	}

	public ValueType getType(ContextSelection selection) {
		if (selection.getDataRef() instanceof Relation) {
			// A relation carries no value type of its own.
			return null;
		} else if (selection.getDataRef() instanceof Attribute) {
			return getType((Attribute) selection.getDataRef());
		}
		return null;
	}

	private static String getName(Attribute attribute) {
		return attribute.getName();
	}

	private static String getLabel(Attribute attribute) {
		return attribute.getLabel();
	}

	private static ValueType getType(Attribute attribute) {
		return attribute.getType().getValueType();
	}

	private static boolean isRepeating(Attribute attribute) {
		return attribute.isRepeating();
	}

}
