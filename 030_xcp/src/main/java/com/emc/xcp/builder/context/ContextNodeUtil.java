/*
 * Static checks that decide whether context nodes match each other or an ANTLR tree node, with no
 * shared state. Node matching compares names loosely, then compares artifact name, namespace and
 * the NODE_TYPE stored in each node's additional data, all through isEqual(Object, Object).
 * Subtree matching applies node matching recursively over CompositeNode children looked up by
 * name.
 */
package com.emc.xcp.builder.context;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.context.ArtifactContextProvider.NODE_TYPE;
import com.emc.xcp.builder.expr.internal.MyTreeNode;

import java.util.List;

import org.antlr.runtime.tree.Tree;
import org.eclipse.emf.ecore.EObject;

public class ContextNodeUtil {

	/**
	 * Names only need to overlap, so "Cust" and "Customer" pass the first test; the other three
	 * values must then agree.
	 */
	public static boolean isEqual(ContextNode node1, ContextNode node2) {
		if (node1 == null || node2 == null) {
			return false;
		}
		if (!isContained(node1.getName(), node2.getName())) {
			return false;
		}
		// The node type is kept as additional data under the NODE_TYPE class name, so a missing
		// entry arrives as null and is treated like ARTIFACT.
		if (!(isEqual(getArtifactName(node1), getArtifactName(node2)) && isEqual(getNamespace(node1), getNamespace(node2)) && isEqual(
				node1.getAdditionalData(NODE_TYPE.class.getName()), node2.getAdditionalData(NODE_TYPE.class.getName())))) {
			return false;
		}
		return true;
	}

	/**
	 * A DataModel gives its namespace from its own URN; other EObject data relies on a "urn" entry
	 * and yields null when that is not a valid URN.
	 */
	private static String getNamespace(ContextNode node) {
		if (node.getData() != null) {
			Object model = node.getData();
			if (model instanceof DataModel) {
				return UrnUtils.getNamespace(((DataModel) model).getUrn());
			}
			else if (model instanceof EObject) {
				String urn = (String)node.getAdditionalData("urn");
				return (UrnUtils.isValidUrn(urn))?UrnUtils.getNamespace(urn):null;
			}
		}
		return null;
	}

	/**
	 * A NONE type gives null, so two NONE nodes compare equal on this value; NAMESPACE and
	 * APPLICATION nodes use their own name.
	 */
	private static String getArtifactName(ContextNode node) {
		NODE_TYPE nodeType = (NODE_TYPE) node.getAdditionalData(NODE_TYPE.class.getName());
		if (NODE_TYPE.NONE.equals(nodeType)) {
			return null;
		}
		else if (NODE_TYPE.NAMESPACE.equals(nodeType) || NODE_TYPE.APPLICATION.equals(nodeType)) {
			return node.getName();
		}
		else {
			if ((nodeType == null || NODE_TYPE.ARTIFACT.equals(nodeType)) && node.getData() != null) {
				Object model = node.getData();
				if (model instanceof ArtifactDataModel) {
					ArtifactDataModel artifactDataModel = (ArtifactDataModel) model;
					return artifactDataModel.getName();
				}
				else {
					// Data that is not an ArtifactDataModel takes the name from a valid "urn"
					// entry, falling back to the node name.
					String urn = (String)node.getAdditionalData("urn");
					return (UrnUtils.isValidUrn(urn))?UrnUtils.getArtifactModelName(urn):node.getName();
				}
			}
			else {
				return node.getName();
			}
		}
	}

	/**
	 * A null on either side gives false; an empty name2 is contained in every string, so it
	 * matches any non-null name1.
	 */
	public static boolean isContained(String name1, String name2) {
		if (name1 == null) {
			return false;
		}
		return (name2 == null) ? false : name1.contains(name2) || name2.contains(name1);
	}

	/**
	 * Two DataModels match by URN alone; otherwise, when either side is a NODE_TYPE, null and
	 * ARTIFACT are interchangeable, so (null, ARTIFACT) gives true, while (null, NONE) gives
	 * false. Two nulls reach the last branch and match.
	 */
	public static boolean isEqual(Object object1, Object object2) {
		if (object1 instanceof DataModel && object2 instanceof DataModel) {
			DataModel model1 = (DataModel) object1;
			DataModel model2 = (DataModel) object2;
			return model1.getUrn().equals(model2.getUrn());
		} else if (object1 instanceof NODE_TYPE || object2 instanceof NODE_TYPE) {
			// a missing node type counts as ARTIFACT
			if (object1 == null || object1 == NODE_TYPE.ARTIFACT) {
				if (object2 == null || object2 == NODE_TYPE.ARTIFACT) {
					return object1 == NODE_TYPE.ARTIFACT || object2 == NODE_TYPE.ARTIFACT;
				} else {
					return object2.equals(object1);
				}
			} else {
				return object1.equals(object2);
			}
		} else if (object1 == null) {
			return (object2 == null);
		} else {
			return object2 == null ? false : object1.equals(object2);
		}
	}

	/**
	 * The node's children must each match the tree's child of the same name, recursively; a name
	 * missing from the tree yields null there and fails the whole check. Extra children in the
	 * tree are allowed.
	 */
	public static boolean isSubTree(ContextNode tree, ContextNode node) {
		if (tree == null || node == null) {
			return false;
		}
		if (isEqual(tree, node)) {
			if (tree instanceof CompositeNode && node instanceof CompositeNode) {
				CompositeNode cnTree = (CompositeNode) tree;
				CompositeNode cnNode = (CompositeNode) node;
				List<ContextNode> cnNodeChildren = cnNode.getChildNodes(false, null);
				for (ContextNode cn : cnNodeChildren) {
					ContextNode childNode = cnTree.getChildNode(cn.getName());
					if (!isSubTree(childNode, cn)) {
						return false;
					}
				}
				return true;
			} else {
				return isEqual(tree, node);
			}
		}
		return false;
	}

	/**
	 * After the text and name agree, the context node and each of its ancestors must appear by
	 * name among the children of the tree node's parent. For node "b" under "a", both "a" and "b"
	 * must be among them. The loop stops at the first miss.
	 */
	public static boolean isEqual(Tree treeNode, ContextNode contextNode) {
		if (treeNode == null && contextNode == null) {
			return true;
		}
		if (treeNode == null || contextNode == null) {
			return false;
		}
		if (treeNode.getText().equals(contextNode.getName())) {
			if (treeNode.getParent() != null && treeNode.getParent() instanceof MyTreeNode) {
				List children = ((MyTreeNode) treeNode.getParent()).getChildren();
				boolean isEqual = true;
				ContextNode node = contextNode;
				while (isEqual && node != null) {
					isEqual &= contains(children, node.getName());
					node = node.getParentNode();
				}
				return isEqual;
			}
		}
		return false;
	}

	/**
	 * Elements that are not ANTLR Tree nodes are skipped.
	 */
	private static boolean contains(List children, String name) {
		for (Object node : children) {
			if (node instanceof Tree && ((Tree) node).getText().equals(name)) {
				return true;
			}
		}
		return false;
	}
}
