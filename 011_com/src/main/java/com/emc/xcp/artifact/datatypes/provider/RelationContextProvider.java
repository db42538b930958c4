/*
 * Builds the context-tree nodes that relations contribute, and answers label, name, type and
 * repeating queries for selections that point at a relation or at one of its qualifying
 * attributes. A data type node gets one child per relation end that it sits on. Each such end node
 * lists the relation's qualifying attributes as leaves and then the data type node at the opposite
 * end, whose subtree another provider supplies through ContextProviderLocator. That opposite data
 * type node can again list its relations, so browsing can go through a chain of relations. Ends
 * are matched by URN, and a subtype also matches relations declared on any of its supertypes.
 */
package com.emc.xcp.artifact.datatypes.provider;

import com.emc.xcp.artifact.datatypes.provider.filter.PDMFilter;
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
import com.emc.xcp.model.datatypes.BusinessObject;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Document;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RelationContextProvider extends ArtifactContextProvider {

    private static final String CHILD_ID = "child_id_";
    private static final String PARENT_ID = "parent_id_";
    private static final String RELATED_PREFIX = "related_";
    private static final String OLD_RELATED_PREFIX = "old_related_";

    @Override
    public CompositeNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
        // Only a Relation model gets a root node here; any other model gives null.
        if (model instanceof Relation) {
            Relation relation = (Relation) model;
            return new CompositeNode.Builder(locator)
                    .setName(relation.getName())
                    .setLabel(relation.getLabel())
                    .setData(model)
                    .build();
        }

        return null;
    }

    public String getContextType() {
        return DataTypeUtil.RELATION_CATEGORY_ID;
    }

    public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
            ContextNodeFilter... filters) {

        // a data type has child nodes when relations exist on either end of it
        if (parentNode != null && parentNode.getData() instanceof DataType) {
            // A relation counts only if it starts at this data type, or ends at it and is
            // bidirectional, so a plain incoming relation adds no children.
            List<Relation> relations = getRelationsForDataType(locator, parentNode);
            if (relations.size() > 0) {
                return true;
            }
            return false;
        }

        // a relationship node always provides child nodes
        if (parentNode != null && parentNode.getData() instanceof Relation) {
            return true;
        }

        return false;
    }

    public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
            ContextNodeFilter... filters) {

        // A relation node lists the qualifying attributes and the data type at its far end, while
        // a data type node lists its relation ends; any other data gives an empty list.
        if (parentNode.getData() instanceof Relation) {
            return getChildNodesForRelation(locator, parentNode, filters);
        } else if (parentNode.getData() instanceof DataType) {
            return getChildNodesForDataType(locator, parentNode, filters);
        } else {
            return Collections.emptyList();
        }
    }

    private List<ContextNode> getChildNodesForDataType(IArtifactLocator locator, CompositeNode parentNode,
            ContextNodeFilter... filters) {

        assert parentNode.getData() instanceof DataType;

        DataType parentDataType = ((DataType) parentNode.getData());
        List<ContextNode> rtnNodes = new ArrayList<>();

        List<Relation> relations = getRelationsForDataType(locator, parentNode);

        for (Relation relation : relations) {

            CompositeNode node = null;
            // A bidirectional relation whose both ends match the parent, such as one from a type
            // to itself, yields two nodes, one per role. A reflexive relation that is not
            // bidirectional falls to the next branch and yields only the target node.
            if ((isSame(parentDataType, relation.getFrom()) &&
                 (isSame(parentDataType, relation.getTo()))) &&
                 relation.isBidirectional()) {
                    node = createTargetNode(locator, parentNode, relation, filters);
                    rtnNodes.add(node);
                    node = createSubjectNode(locator, parentNode, relation, filters);
                    rtnNodes.add(node);
                } else if (isSame(parentDataType, relation.getFrom())) {
                    node = createTargetNode(locator, parentNode, relation, filters);
                    rtnNodes.add(node);
                } else if (isSame (parentDataType, relation.getTo())) {
                    node = createSubjectNode(locator, parentNode, relation, filters);
                    rtnNodes.add(node);
                }
        }



        return rtnNodes;

    }

    /**
     * Builds the node for the "from" end as seen from the target side; it is repeating when the
     * from-cardinality is -1. With the process data mapping filter the name is "parent_id_" plus
     * the URN namespace, "_" and the relation name, for example namespace "ns" and relation "owns"
     * give "parent_id_ns_owns"; otherwise it is the subject role name. getChildNodesForRelation
     * later reads these prefixes back to choose the end.
     */
    private CompositeNode createSubjectNode(IArtifactLocator locator, CompositeNode parentNode, Relation relation,
            ContextNodeFilter[] filters) {
        CompositeNode node;
        node = new CompositeNode.Builder(locator)
            .setParent(parentNode)
            .setData(relation)
            .setRepeating(relation.getFromCardinality() == -1)
            .setLabel(relation.getSubjectRoleLabel())
            .setName((hasFilter(filters, PDMFilter.PROCESS_DATA_MAPPING_FILTER))?
                    new StringBuilder(PARENT_ID).append(UrnUtils.getNamespace(relation.getUrn())).append("_").append(relation.getName()).toString() : 
                    relation.getSubjectRoleName())
            .setNamePreferred(true)
            .setFilters(filters)
            .build();
        return node;
    }

    /**
     * Mirror of createSubjectNode for the "to" end: it uses the to-cardinality, the target role
     * label and name, and the "child_id_" prefix under the process data mapping filter.
     */
    private CompositeNode createTargetNode(IArtifactLocator locator, CompositeNode parentNode, Relation relation,
            ContextNodeFilter[] filters) {
        CompositeNode node;
        node = new CompositeNode.Builder(locator)
            .setParent(parentNode)
            .setData(relation)
            .setRepeating(relation.getToCardinality() == -1)
            .setLabel(relation.getTargetRoleLabel())
            .setName((hasFilter(filters, PDMFilter.PROCESS_DATA_MAPPING_FILTER))?
                      new StringBuilder(CHILD_ID).append(UrnUtils.getNamespace(relation.getUrn())).append("_").append(relation.getName()).toString() :
                      relation.getTargetRoleName())
            .setNamePreferred(true)
            .setFilters(filters)
            .build();
        return node;
    }

    /**
     * Compares by identity, so only the same filter instance matches; a null array matches
     * nothing.
     */
    private static boolean hasFilter(ContextNodeFilter[] filters, ContextNodeFilter filterMatch) {
        if (filters == null) { return false; }
        for (ContextNodeFilter filter : filters) {
            if (filter == filterMatch) { return true; }
        }
        return false;
    }

    /**
     * Seen from the parent data type, the label shows the far end: the target role when the parent
     * is the from end (or a subtype of it), otherwise the subject role.
     */
    private String getLabel(DataType parentDataType, Relation relation) {
        return isSame(parentDataType, relation.getFrom()) ?
                relation.getTargetRoleLabel() : relation.getSubjectRoleLabel();
    }

    private String getName(DataType parentDataType, Relation relation) {
        return isSame(parentDataType, relation.getFrom()) ? relation.getTargetRoleName() : relation.getSubjectRoleName();

    }

    /**
     * The node name tells which end of the relation this node is. A name such as "related_buyer"
     * or "old_related_buyer" is reduced to the role name it ends with, and the subject role is
     * checked first. A name produced under the process data mapping filter is mapped through its
     * "parent_id_" or "child_id_" prefix. If the name matches neither role, only the attribute
     * leaves are returned.
     */
    private List<ContextNode> getChildNodesForRelation(IArtifactLocator locator, CompositeNode relationNode,
            ContextNodeFilter... filters) {

        List<ContextNode> rtnNodes = new ArrayList<>();

        String relationNodeName = relationNode.getName();

        Relation relation = (Relation) relationNode.getData();

        // remove the "related_"  from front of end-of-relation label.
        if ((relationNodeName.startsWith(RELATED_PREFIX) ||
             relationNodeName.startsWith(OLD_RELATED_PREFIX))) {

            if (relationNodeName.endsWith(relation.getSubjectRoleName())) {
                relationNodeName = relation.getSubjectRoleName();
            } else if (relationNodeName.endsWith(relation.getTargetRoleName())) {
                relationNodeName = relation.getTargetRoleName();
            }
        } else if (hasFilter(filters, PDMFilter.PROCESS_DATA_MAPPING_FILTER)) {
            if (relationNodeName.startsWith(PARENT_ID)) {
                relationNodeName = relation.getSubjectRoleName();
            } else if (relationNodeName.startsWith(CHILD_ID)) {
                relationNodeName = relation.getTargetRoleName();
            } 

        }
        
        // Qualifying attributes are listed first, each as a leaf carrying its value type and
        // repeating flag.
        for (Attribute attr : relation.getQualifyingAttributes()) {
            LeafNode leafNode = new LeafNode.Builder()
                .setParent(relationNode)
                .setData(attr)
                .setLabel(attr.getLabel())
                .setName(attr.getName())
                .setType(attr.getType().getValueType())
                .setRepeating(attr.isRepeating())
                .build();

            rtnNodes.add(leafNode);
        }

        // The target role is tested before the subject role, so when both roles share a name the
        // "to" data type is the one added.
        if (relation.getTargetRoleName().equals(relationNodeName) && relation.getTo() != null) {
            CompositeNode dataTypeChildNode = getDataTypeChildNodeForRelation(locator, relationNode, relation.getTo(), filters);
            rtnNodes.add(dataTypeChildNode);
        } else if (relation.getSubjectRoleName().equals(relationNodeName) && relation.getFrom() != null) {
            CompositeNode dataTypeChildNode = getDataTypeChildNodeForRelation(locator, relationNode, relation.getFrom(), filters);
            rtnNodes.add(dataTypeChildNode);
        }

        return rtnNodes;
    }

    /**
     * Scans every relation artifact in the locator on each call, so the cost grows with the number
     * of relations in the project.
     */
    private List<Relation> getRelationsForDataType(IArtifactLocator locator,
            CompositeNode parentNode) {
        DataType parentDataType = (DataType) parentNode.getData();

        // find relations from parentNode's datatype, or bidirectional relations to it
        Set<IArtifact> artifacts = locator.getArtifactsByCategory(DataTypeUtil.RELATION_CATEGORY_ID);
        List<Relation> relations = new ArrayList<>();
        for (IArtifact relationArtifact : artifacts) {
            Relation relationModel = (Relation) relationArtifact.getDataModel();

            if (isSame(parentDataType, relationModel.getFrom())) {
                relations.add(relationModel);
            } else if (isSame(parentDataType, relationModel.getTo())) {
                if (relationModel.isBidirectional()) { relations.add(relationModel); }
            }
        }
        return relations;
    }

    /**
     * Walks up the supertype chain of the first argument only, comparing URNs at each step. For
     * example, with Invoice extending Record, isSame(Invoice, Record) is true and isSame(Record,
     * Invoice) is false. A null type, a null URN or a null other side gives false, and so does a
     * type that is neither a business object nor a document once its own URN does not match.
     */
    private boolean isSame(DataType dataType, DataType relatedDataType) {
        if (dataType == null ||
            dataType.getUrn() == null ||
            relatedDataType == null) {
            return false;
        } else if (dataType.getUrn().equals(relatedDataType.getUrn())) {
            return true;
        } else if (dataType instanceof BusinessObject) {
            BusinessObject bo = (BusinessObject) dataType;
            return isSame(bo.getSuperType(), relatedDataType);
        } else if (dataType instanceof Document) {
            Document doc = (Document) dataType;
            return isSame(doc.getSuperType(), relatedDataType);
        } else {
            return false;
        }
    }

    /**
     * The data type is climbed up to its enclosing DataModel so that the provider registry can
     * build that model's node. The node is then rebuilt through its builder with the relation node
     * as parent, which places it under this relation in the tree. The result is null when no
     * provider returns a node.
     */
    private CompositeNode getDataTypeChildNodeForRelation(IArtifactLocator locator, CompositeNode relationNode, DataType dataType,
            ContextNodeFilter... filters) {
        DataModel dataModel = getDataModel((EObjectImpl) dataType);
        CompositeNode dataTypeNode = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(locator, dataModel, filters);

        CompositeNode nodeForRelation = null;
        if (dataTypeNode != null) {
            nodeForRelation = dataTypeNode.getBuilder().setParent(relationNode).build();
        }

        return nodeForRelation;
    }

    /**
     * Follows eContainer upward until an object that is a DataModel is found, and returns the
     * argument itself when it already is one. It returns null once the containment root is passed
     * without a match.
     */
    public static DataModel getDataModel(EObjectImpl childNode) {
        EObjectImpl node = childNode;
        while(node != null) {
            if (node instanceof DataModel) {
                return (DataModel) node;
            } else {
                node = (EObjectImpl) node.eContainer();
            }
        }

        return null;
    }

    /**
     * With a parent, the parent's data is cast to DataType, and the label depends on which end
     * that type occupies. Without a parent, the relation's name is returned as the label, the same
     * as in getName.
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
     * Uses the same end selection as getLabel, but returns role names instead of role labels.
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

    public boolean isRepeatingType(ContextSelection selection) {
        if (selection.getDataRef() instanceof Relation) {
            // relations do not have types, so it only make sense to return a
            // value for the selection if it refers to an attribute
            return false;
        } else if (selection.getDataRef() instanceof Attribute) {
            return isRepeating((Attribute) selection.getDataRef());
        }

        return false;
    }

    public ValueType getType(ContextSelection selection) {
        if (selection.getDataRef() instanceof Relation) {
            // relations do not have types, so it only make sense to return a
            // value for the selection if it refers to an attribute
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

    /**
     * Reads the value type through the attribute's type, so the attribute must have a type set.
     */
    private static ValueType getType(Attribute attribute) {
        return attribute.getType().getValueType();
    }

    private static boolean isRepeating(Attribute attribute) {
        return attribute.isRepeating();
    }
}
