/*
 * Builds one type node tree from many context selection chains by walking each chain and merging
 * it into shared nodes. Subclasses supply getRoot, which picks where a chain's type starts. Below
 * that root, a chain alternates relation and type and ends at an attribute. Relation nodes are
 * reused when both relation and role name match, and a reused relation's child type must match.
 * Each attribute keeps the first selection added for it.
 */
package com.emc.xcp.artifact.search.generator.contexttree;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.FormInput;
import com.emc.xcp.model.common.InputParameter;
import com.emc.xcp.model.common.PredefinedInput;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.search.Column;
import com.emc.xcp.model.search.DataTypeSearch;
import com.emc.xcp.model.search.fulltext.FullTextSearch;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;
import com.emc.xcp.model.search.realtime.RealTimeSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for generating the attribute and relation tree. ContextSelections from all places where inputs for search
 * artifacts are defined (columns, search parameters, ...) must be converted into a tree like structure. This structure
 * also includes the relations between types. This factory merges all the ContextSelection trees to one type node tree.
 */
public abstract class TypeNodeFactory {

	/**
	 * Gathers selections in this order: the additional contexts, then result orientation and
	 * default sort for real-time searches, then columns, full-text filters, predefined inputs and
	 * form inputs. It merges them against the search's data type. The order matters because the
	 * first selection seen for an attribute is the one kept.
	 */
	public TypeNode generateAttributeRelationTree(DataTypeSearch dataTypeSearch,
			List<ContextSelection> additionalContexts) {
		List<ContextSelection> contextSelections = new ArrayList<ContextSelection>();
		contextSelections.addAll(additionalContexts);

		if (dataTypeSearch instanceof RealTimeSearch) {
			ContextSelection cs = ((RealTimeSearch) dataTypeSearch).getResultOrientation();
			if (cs != null) {
				contextSelections.add(cs);
			}
			if (dataTypeSearch.getDefaultSort() != null) {
				ContextSelection contextSelection = dataTypeSearch.getDefaultSort().getContextSelection();
				if (contextSelection != null) {
					contextSelections.add(contextSelection);
				}
			}
		}

		for (Column column : dataTypeSearch.getColumns()) {
			ContextSelection contextSelection = column.getContextSelection();
			contextSelections.add(contextSelection);
		}

		if (dataTypeSearch instanceof FullTextSearch) {
			for (RuntimeFilter filter : ((FullTextSearch) dataTypeSearch).getFilters()) {
				ContextSelection contextSelection = filter.getContextSelection();
				contextSelections.add(contextSelection);
			}
		}

		List<PredefinedInput> predefinedInputs = dataTypeSearch.getPredefinedInputs();

		for (PredefinedInput predefinedInput : predefinedInputs) {
			ContextSelection contextSelection = predefinedInput.getContextSelection();
			contextSelections.add(contextSelection);
		}

		List<InputParameter> inputParameters = dataTypeSearch.getInputParameters();

		for (InputParameter inputParameter : inputParameters) {
			for (FormInput formInput : inputParameter.getFormInputs()) {
				ContextSelection contextSelection = formInput.getContextSelection();
				contextSelections.add(contextSelection);
			}
		}
		// The data type is cast to DataModel, and each chain's root must reference that same
		// instance, because the root check compares by identity.
		return generateAttributeRelationTree((DataModel) dataTypeSearch.getDataType(), contextSelections);
	}

	public TypeNode generateAttributeRelationTree(DataModel rootType, List<ContextSelection> contextElements) {
		TypeNode rootNode = new TypeNode();
		rootNode.setData(rootType);

		for (ContextSelection contextElement : contextElements) {
			mergeContextSelection(rootNode, contextElement);
		}

		return rootNode;
	}

	/**
	 * Resolves the chain's root, then dispatches on the root's first child. An attribute goes onto
	 * the root type node, a relation descends, any other data throws, and a root with no child
	 * adds nothing.
	 */
	private void mergeContextSelection(TypeNode typeNode, ContextSelection contextElement) {
		ContextSelection root = getRoot(contextElement);
		if (!checkContextElementMatchRoot(typeNode, root)) {
			throw new IllegalArgumentException("ContextSelection has invalid root type expected:"
					+ typeNode.getData() + " found:" + root.getDataRef());
		}

		ContextSelection attributeSelection = root.getChildRef();
		if (attributeSelection != null) {
			if (attributeSelection.getDataRef() instanceof Attribute) {
				addAttribute(typeNode, attributeSelection);
			} else if (attributeSelection.getDataRef() instanceof Relation) {
				mergeRelation(typeNode, attributeSelection);
			} else {
				throw new IllegalArgumentException("ContextSelection contains invalid data:"
						+ attributeSelection.getDataRef());
			}

		}
	}

	private boolean checkContextElementMatchRoot(TypeNode typeNode, ContextSelection root) {
		// Compares by identity, not equals: the root must reference the exact model object set on
		// the root node.
		if (root.getDataRef() == typeNode.getData()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Adds or reuses the relation node keyed by relation and selection name, then follows the
	 * child. An attribute is attached to the relation node itself and a data type descends; any
	 * other child kind adds nothing, unlike at the root.
	 */
	private void mergeRelation(TypeNode parent, ContextSelection relationContextSelection) {
		assert (relationContextSelection.getDataRef() instanceof Relation);
		Relation relation = (Relation) relationContextSelection.getDataRef();
		RelationNode relationNode = mergeRelationNode(parent, relation,
				relationContextSelection.getSelectionName());

		ContextSelection child = relationContextSelection.getChildRef();

		if (child != null) {
			if (child.getDataRef() instanceof Attribute) {
				addAttribute(relationNode, child);
			} else if (child.getDataRef() instanceof DataType) {
				mergeType(relationNode, child);
			}
		}
	}

	/**
	 * Works like mergeRelation one level down: the attribute goes on the type node under the
	 * relation, or the walk continues into the next relation.
	 */
	private void mergeType(RelationNode parent, ContextSelection typeContextSelection) {
		assert (typeContextSelection.getDataRef() instanceof DataType);
		DataType type = (DataType) typeContextSelection.getDataRef();
		TypeNode typeNode = mergeTypeNode(parent, type);
		ContextSelection child = typeContextSelection.getChildRef();
		if (child != null) {
			if (child.getDataRef() instanceof Attribute) {
				addAttribute(typeNode, child);
			} else if (child.getDataRef() instanceof Relation) {
				mergeRelation(typeNode, child);
			}
		}
	}

	/**
	 * Two selections through one relation with the same role name share a node. The same relation
	 * under another role name gets a sibling node.
	 */
	private RelationNode mergeRelationNode(TypeNode parent, Relation data, String roleName) {
		RelationNode relationNode = getRelationNode(parent, data, roleName);
		if (relationNode == null) {
			relationNode = new RelationNode(parent, data, roleName);
			parent.getChilds().add(relationNode);
		}
		return relationNode;
	}

	/**
	 * Tries to find or generate type node with given data.
	 * 
	 * @return existing or new TypeNode
	 * @throws IllegalArgumentException
	 *             if relation node already contains child but with different data.
	 */
	private TypeNode mergeTypeNode(RelationNode parent, DataType type) {
		// A relation node holds at most one child type, so the first type merged under it fixes
		// that child for every later chain.
		TypeNode typeNode = parent.getChild();
		if (typeNode == null) {
			typeNode = new TypeNode();
			typeNode.setParent(parent);
			typeNode.setData(type);
			parent.setChild(typeNode);
		} else {
			if (typeNode.getData() != type) {
				throw new IllegalArgumentException("ContextSelection contains invalid data expected:"
						+ typeNode.getData() + " found:" + type);
			}
		}

		return typeNode;
	}

	private RelationNode getRelationNode(TypeNode typeNode, Relation data, String roleName) {
		RelationNode result = null;
		if (!typeNode.getChilds().isEmpty()) {
			for (RelationNode relationNode : typeNode.getChilds()) {
				// Relation is compared by identity and role name by value; the first match wins.
				if ((relationNode.getData() == data) && relationNode.getRoleName().equals(roleName)) {
					result = relationNode;
					break;
				}
			}
		}
		return result;
	}

	private void addAttribute(Node parent, ContextSelection attributeNode) {
		assert (attributeNode.getDataRef() instanceof Attribute);
		Attribute attribute = (Attribute) attributeNode.getDataRef();
		// The first selection wins: a later selection for the same attribute does not replace the
		// stored one. Map lookup relies on Attribute's equals and hashCode.
		if (!parent.getAttributes().containsKey(attribute)) {
			parent.getAttributes().put(attribute, attributeNode);
		}
	}

	/**
	 * Returns root of a tree level in {@link ContextSelection} tree.
	 */
	protected abstract ContextSelection getRoot(ContextSelection contextElement);
}
