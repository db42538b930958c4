/*
 * Builds the context trees for structured data types (SDTs). getContextTree wraps one SDT in a
 * composite node. getChildNodes then picks its children from the parent node's data: an SDT gives
 * its attributes, an IArtifactLocator gives one node per non-core SDT artifact, and a
 * ComplexVariable gives the node of its SDT type. For SDT children, SDTTree splits each attribute
 * name on "/" into nested group nodes, and getChildNodes(locator, Node, ...) turns that tree into
 * composite and leaf context nodes. The selection methods answer label, name, type and repetition
 * for selections that refer to an SDT or an Attribute.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.builder.workspace.ArtifactFilterUtils;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.processmodel.process.ComplexVariable;
import com.emc.xcp.model.processmodel.process.StructuredDataType;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * This class is responsible for providing the appropriate context tree for the
 * Structured Data Type (SDT). The type of the context tree is
 * "com.emc.ide.artifact.sdt".
 * 
 */
public class SDTContextProvider extends ArtifactContextProvider {

	@Override
	public CompositeNode getContextTree(IArtifactLocator locator,
			DataModel model, ContextNodeFilter... filters) {
		// Any model that is not a StructuredDataType yields null, and the root node is built with
		// no parent.
		if (model instanceof StructuredDataType)
			return createSDTContextNode(locator, null, (StructuredDataType) model,
					filters);
		return null;
	}

	@Override
	public String getContextType() {
		return "com.emc.ide.artifact.sdt";
	}

	@Override
	public List<ContextNode> getChildNodes(IArtifactLocator locator,
			CompositeNode parentNode, ContextNodeFilter... filters) {
		// The three branches match the three kinds of data for which doesProvideChildNodes returns
		// true.
		if (parentNode.getData() instanceof StructuredDataType) {
			StructuredDataType sdt = (StructuredDataType) parentNode.getData();
			return getChildNodesForSDT(locator, parentNode, sdt, filters);
		} else if (parentNode.getData() instanceof IArtifactLocator) {
			// With a locator as its data, the parent stands for the whole application, so its
			// children are all of its non-core SDT artifacts.
			return getSDTChildNodesForApplication(locator, parentNode, filters);
		} else if (parentNode.getData() instanceof ComplexVariable) {
			ComplexVariable var = (ComplexVariable) parentNode.getData();
			// A complex variable has one child: the node of the SDT resolved from its type, with
			// the variable's node as parent.
			return Arrays.asList((ContextNode) createSDTContextNode(
					locator,
					parentNode,
					ArtifactUtils.getDataModel(var.getSdtType(),
							StructuredDataType.class), filters));
		}
		// Any other data gives an immutable empty list.
		return Collections.emptyList();
	}

	@Override
	public boolean doesProvideChildNodes(IArtifactLocator locator,
			CompositeNode parentNode, ContextNodeFilter... filter) {
		// A null parent gives false, as does any data other than the three kinds getChildNodes
		// expands.
		if (parentNode != null
				&& (parentNode.getData() instanceof IArtifactLocator
						|| parentNode.getData() instanceof StructuredDataType || parentNode
						.getData() instanceof ComplexVariable))
			return true;
		else
			return false;
	}

	@Override
	public String getLabel(com.emc.xcp.model.common.ContextSelection selection) {
		if (selection.getDataRef() instanceof StructuredDataType) {
			return getLabel((StructuredDataType) selection.getDataRef());
		} else if (selection.getDataRef() instanceof Attribute) {
			return getLabel((Attribute) selection.getDataRef());
		}
		return null;
	}

	@Override
	public String getName(com.emc.xcp.model.common.ContextSelection selection) {
		if (selection.getDataRef() instanceof StructuredDataType) {
			return getName((StructuredDataType) selection.getDataRef());
		} else if (selection.getDataRef() instanceof Attribute) {
			return getName((Attribute) selection.getDataRef());
		} else if (selection.getDataRef() == null) {
			selection.getSelectionName();
		}
		return null;
	}

	@Override
	public ValueType getType(com.emc.xcp.model.common.ContextSelection selection) {
		if (selection.getDataRef() instanceof Attribute) {
			// Only attributes carry a value type, so an SDT selection gives null.
			return ((Attribute)selection.getDataRef()).getType().getValueType();
		}
		return null;
	}

	@Override
	public boolean isRepeatingType(
			com.emc.xcp.model.common.ContextSelection selection) {
		// An SDT selection never counts as repeating.
		if (selection.getDataRef() instanceof Attribute) {
			return isRepeating((Attribute) selection.getDataRef());
		}
		return false;
	}

	private CompositeNode createSDTContextNode(IArtifactLocator locator,
			CompositeNode parent, StructuredDataType sdt,
			ContextNodeFilter... filters) {
		// Storing the SDT as the node's data makes a later getChildNodes call on this node take
		// the StructuredDataType branch.
		return new CompositeNode.Builder(locator)
				.setName(sdt.getName())
				.setLabel(sdt.getLabel())
				.setData(sdt)
				.setFilters(filters)
				.setParent(parent)
				.build();
	}

	private List<ContextNode> getSDTChildNodesForApplication(
			IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		List<ContextNode> rtnNodes = new ArrayList<>();
		// This is the same type string that getContextType returns.
		List<IArtifact> artifacts = ArtifactFilterUtils.getNonCoreArtifacts(
				locator, "com.emc.ide.artifact.sdt");
		for (IArtifact artifact : artifacts) {
			// The cast requires every artifact of this type to have a StructuredDataType model.
			StructuredDataType sdt = (StructuredDataType)artifact.getArtifactDataModel();
			rtnNodes.add(new CompositeNode.Builder(locator).setName(getName(sdt))
					.setLabel(getLabel(sdt)).setParent(parentNode).setData(sdt)
					.setFilters(filters).build());
		}
		return rtnNodes;
	}

	private List<ContextNode> getChildNodesForSDT(IArtifactLocator locator,
			CompositeNode parentNode, StructuredDataType sdt,
			ContextNodeFilter... filters) {
		// Create SDT Tree..
		SDTTree sdtTree = new SDTTree(sdt);
		// The tree is rebuilt from the SDT's attributes on every call, and only the root's
		// children are returned, not the root itself.
		return getChildNodes(locator, sdtTree.getRoot(), filters);
	}

	private List<ContextNode> getChildNodes(IArtifactLocator locator,
			Node sdtNode, ContextNodeFilter... filters) {
		List<ContextNode> returnChildNodes = new ArrayList<>();
		// Children come back in the order their names were first added, because Node keeps them in
		// a LinkedHashMap.
		for (Node node : sdtNode.getChildren()) {
			// A node with no children becomes a leaf that carries its attribute. Group nodes
			// always get a child when they are created, so they end up composite.
			if (node.isLeafNode()) {
				Attribute attribute = node.getSdtAttribute();
				LeafNode leafNode = new LeafNode.Builder()
						.setData(attribute)
						.setLabel(getLabel(attribute))
						.setName(getName(attribute))
						.setType(getType(attribute))
						.setRepeating(isRepeating(attribute)).build();
				returnChildNodes.add(leafNode);
			} else {
				// The recursion builds each group's whole subtree now, so the composite node holds
				// its children directly. It has no data, and its name also serves as its label.
				List<ContextNode> childNodes = getChildNodes(locator, node);
				CompositeNode compositeNode = new CompositeNode.Builder(locator)
						.setName(node.getName()).setLabel(node.getName())
						.setChildNodes(childNodes).setFilters(filters).build();
				returnChildNodes.add(compositeNode);
			}
		}
		return returnChildNodes;
	}

	private String getLabel(Attribute attribute) {
		return attribute.getLabel();
	}

	private String getLabel(StructuredDataType sdt) {
		return sdt.getLabel();
	}

	private String getName(StructuredDataType sdt) {
		return sdt.getName();
	}

	private String getName(Attribute attribute) {
		return attribute.getName();
	}

	private boolean isRepeating(Attribute attribute) {
		return attribute.isRepeating();
	}

	private ValueType getType(Attribute attribute) {
		return attribute.getType().getValueType();
	}

	/**
	 * Converts flat list of Attribute to Hierarchical structure using Grouping
	 * 
	 */
	class SDTTree {
		/**
		 * The root is named after the SDT and holds no attribute. Top-level attributes and groups
		 * hang directly under it.
		 */
		Node root;

		public SDTTree(StructuredDataType sdt) {
			this.root = new Node(sdt.getName());
			List<Attribute> sdtAttributes = sdt.getAttributes();
			// The attribute order fixes the child order at every level of the tree.
			for (Attribute sdtAttr : sdtAttributes) {
				addChildNode(sdtAttr);
			}
		}

		private void addChildNode(Attribute sdtAttr) {
			String attrName = sdtAttr.getName();
			// For example, "address/city" splits into ["address","city"], while "amount" gives
			// ["amount"], so the loop does not run and the leaf goes straight under the root.
			String[] groups = attrName.split("/");
			Node interNode = this.root;
			// Every segment except the last is a group. An existing group with the same name is
			// reused, so attributes that share a prefix end up under one node.
			for (int i = 0; i < groups.length - 1; ++i) {
				Node childNode = interNode.getChild(groups[i]);
				if (childNode == null) {
					// create a new intermediate node
					childNode = new Node(groups[i]);
					interNode.addChild(childNode);
				}
				interNode = childNode;
			}

			// The leaf keeps only the last segment as its name. Because addChild keys by name, a
			// later node with the same name under the same parent replaces the earlier one.
			Node leafNode = new Node(groups[groups.length - 1], sdtAttr);
			interNode.addChild(leafNode);
		}

		public Node getRoot() {
			return root;
		}
	}

	class Node {
		String name;
		/**
		 * Children are keyed by name, so a parent holds at most one child per name, in insertion
		 * order.
		 */
		Map<String, Node> children = new LinkedHashMap<String, Node>();
		Attribute sdtAttribute;

		public Node(String name) {
			this.name = name;
		}

		public Node(String name, Attribute sdtAttr) {
			this.name = name;
			this.sdtAttribute = sdtAttr;
		}

		public boolean isLeafNode() {
			// Leaf status depends only on having no children, so the root of an SDT without
			// attributes also counts as a leaf.
			if (children != null && children.size() == 0) {
				return true;
			} else {
				return false;
			}
		}

		public String getName() {
			return name;
		}

		public List<Node> getChildren() {
			// A fresh list is returned, so adding children later does not affect a caller's
			// iteration.
			return new ArrayList<Node>(children.values());
		}

		public Node getChild(String name) {
			return children.get(name);
		}

		public void addChild(Node child) {
			// A child with the same name is replaced.
			children.put(child.getName(), child);
		}

		public Attribute getSdtAttribute() {
			return sdtAttribute;
		}
	}
}
