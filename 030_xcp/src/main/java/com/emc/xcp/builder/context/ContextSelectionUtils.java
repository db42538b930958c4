package com.emc.xcp.builder.context;

import com.emc.xcp.artifactmanager.emf.EMFReferenceUtils;
import com.emc.xcp.builder.context.internal.ContextUtil;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.impl.ContextSelectionImpl;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.ObjectUtils;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * Utility functions for {@link ContextSelection} elements
 */
public class ContextSelectionUtils {
	/**
	 * Compiles set of model references from the context selection
	 * 
	 * @param contextSelection
	 *            invocation model element
	 * @return set of model references found on the context selection
	 * @see ContextNode#getData()
	 */
	public static Set<EObject> getModelReferences(ContextSelection contextSelection) {
		// Collects data refs from the whole chain from the root down to this selection; the set
		// drops duplicates.
		Set<EObject> refs = new HashSet<>();
		if (contextSelection.getParentRef() != null) {
			refs.addAll(getModelReferences(contextSelection.getParentRef()));
		}
		if (contextSelection.getDataRef() instanceof EObject) {
			refs.add((EObject) contextSelection.getDataRef());
		}
		return refs;
	}

	/**
	 * Gets a properly formatted label string for the context selection
	 * 
	 * @param contextSelection
	 *            model element
	 * @return A properly formatted label string for the context or null if the
	 *         label cannot be resolved
	 */
	public static String getContextSelectionLabel(ContextSelection contextSelection) {
		if (contextSelection == null) {
			throw new IllegalArgumentException("context selection cannot be null");
		}
		return getLabel(contextSelection);
	}

	/**
	 * Gets a properly formatted dot ('.') string for the context selection
	 * 
	 * @param contextSelection
	 *            model element
	 * @return A properly formatted dot string for the context or null if the
	 *         value cannot be resolved
	 */
	public static String getContextSelectionAsString(ContextSelection contextSelection) {
		return getContextSelectionAsString(contextSelection, false);
	}

	/**
	 * Gets a properly formatted dot ('.') string for the context selection
	 * 
	 * @param contextSelection
	 *            model element
	 * @param checkDataRefExistence
	 *            if true and the selection's data reference does not exist,
	 *            null is returned
	 * @return A properly formatted dot string for the context or null if the
	 *         value cannot be resolved
	 */
	public static String getContextSelectionAsString(ContextSelection contextSelection, boolean checkDataRefExistence) {
		if (contextSelection == null) {
			throw new IllegalArgumentException("context selection cannot be null");
		}
		// Only this selection's ref is checked; parents are rendered without the existence check.
		if (checkDataRefExistence && !doesDataRefExist(contextSelection)) {
			return null;
		}
		if (contextSelection.getParentRef() != null) {
			String parentValue = getContextSelectionAsString(contextSelection.getParentRef());
			// String.valueOf turns a null parent name into the text "null" instead of throwing,
			// e.g. "null.child".
			return new StringBuilder(String.valueOf(parentValue)).append(".").append(getName(contextSelection)).toString();
		}
		else {
			return getName(contextSelection);
		}
	}

	/**
	 * Verifies if the context selection's data ref a valid reference to a existing object
	 * 
	 * @param selection
	 *            context selection to evaluate
	 * @return true if the selection has no object reference or the referenced
	 *         object exists; otherwise false.
	 */
	public static boolean doesDataRefExist(ContextSelection selection) {
		InternalEObject eObject = getDataRefEObject(selection);
		if (eObject == null) {
			// A selection with no EMF object reference counts as existing.
			return true;
		}
		return EMFReferenceUtils.doesExist(eObject);
	}

	/**
	 * Gets the {@link InternalEObject#eProxyURI()} for the selection's data reference
	 * 
	 * @param contextSelection
	 *            the context model element
	 * @return the proxy uri
	 */
	public static String getDataRefURN(ContextSelection contextSelection) {
		Object dataRef = contextSelection.getDataRef();
		if (dataRef instanceof InternalEObject) {
			InternalEObject eObject = (InternalEObject) dataRef;
			return ObjectUtils.toString(eObject.eProxyURI());
		}
		return null;
	}

	protected static InternalEObject getDataRefEObject(ContextSelection contextSelection) {
		Object dataRef = contextSelection.getDataRef();
		if (dataRef instanceof InternalEObject) {
			return (InternalEObject) dataRef;
		}
		return null;
	}

	/**
	 * Gets a properly formatted dot ('.') string for the context selection that
	 * MINUS its root name prefix.
	 * 
	 * @param contextSelection
	 *            model element
	 * @return A properly formatted dot string for the context MINUS its top
	 *         name prefix or null if the value cannot be resolved
	 */
	public static String getContextSelectionAsStringRelativeToRoot(ContextSelection contextSelection) {
		String contextSelectionAsString = getContextSelectionAsString(contextSelection);
		ContextSelection selectionRoot = getContextSelectionRoot(contextSelection);
		// Returned unchanged when the whole path is only the root name.
		if (contextSelectionAsString.equals(getName(selectionRoot))) {
			// This happens if contextSelection is itself the root node
			return contextSelectionAsString;
		}
		else {
			// Drops the root name plus its following dot, e.g. "order.customer.name" with root
			// "order" gives "customer.name".
			return contextSelectionAsString.substring(getName(selectionRoot).length() + 1);
		}
	}

	/**
	 * Gets a properly formatted slash ('/') string for the context selection
	 * 
	 * @param contextSelection
	 *            model element
	 * @return A properly formatted slash string for the context or null if the
	 *         value cannot be resolved
	 */
	public static String getContextSelectionAsSlashSeperatedString(ContextSelection contextSelection) {
		if (contextSelection == null) {
			throw new IllegalArgumentException("context selection cannot be null");
		}
		if (contextSelection.getParentRef() != null) {
			String parentValue = getContextSelectionAsSlashSeperatedString(contextSelection.getParentRef());
			return new StringBuilder(String.valueOf(parentValue)).append("/").append(getName(contextSelection)).toString();
		}
		else {
			return getName(contextSelection);
		}
	}

	/**
	 * Gets the context node corresponding to the context selection
	 * 
	 * @param contextTree
	 *            the context tree to search
	 * @param contextSelection
	 *            the selection describing the node sought
	 * @return the context node that matches the selection or null if no node
	 *         matching the selection value can be found
	 */
	public static ContextNode getContextNodeFromSelection(ContextNode contextTree, ContextSelection contextSelection) {
		ContextNode rootNode = ContextUtil.getRootNode(contextTree);
		ContextSelection contextSelectionRoot = getContextSelectionRoot(contextSelection);
		// A root name mismatch ends the search at once; the root name comparison throws if the
		// selection's root name is null.
		if (!getName(contextSelectionRoot).equals(rootNode.getName())) {
			return null;
		}
		ContextSelection currentSelection = contextSelectionRoot;
		ContextNode currentContextNode = rootNode;
		do {
			if (currentSelection.getChildRef() == null) {
				// we found the node we're looking for, return it
				return currentContextNode;
			}
			currentSelection = currentSelection.getChildRef();
			// Steps with a data ref are matched by object identity; steps without one are matched
			// by name.
			if (currentSelection.getDataRef() != null) {
				// If the current node is a leaf it stays unchanged, so the loop moves on to the
				// next child selection against that same node.
				if (currentContextNode instanceof CompositeNode) {
					currentContextNode = ((CompositeNode) currentContextNode)
					        .getChildNodeByRefMatch(currentSelection.getDataRef());
				}
			}
			else {
				String currentSelectionName = getName(currentSelection);
				assert currentSelectionName != null;
				if (currentContextNode instanceof CompositeNode) {
					currentContextNode = ((CompositeNode) currentContextNode).getChildNode(currentSelectionName);
				}
			}
		} while (currentContextNode != null);
		return null;
	}

	/**
	 * Gets the context selection of the node described by the string
	 * 
	 * @param contextTree
	 *            the context tree to search
	 * @param contextSelectionStr
	 *            a dot ('.') or slash ('/') separated string describing the node sought
	 * @return the context selection of the node that matches the string value or null if no node
	 *         matching the string value can be found
	 */
	@Deprecated // use getContextSelectionFromNodes
	public static ContextSelection getContextSelectionFromNode(ContextNode contextTree, String contextSelectionStr) {
		return getContextSelectionFromNodes(contextSelectionStr, contextTree);
	}

	public static ContextSelection getContextSelectionFromNodes(String contextSelectionStr, ContextNode... nodes) {
		if (contextSelectionStr == null) {
			return null;
		}
		// The character class splits on '/' or '.', e.g. "a/b.c" gives ["a","b","c"]. A leading
		// separator yields an empty first token, which matches no root.
		String[] tokens = contextSelectionStr.split("[/[.]]");
		if (tokens.length == 0) {
			return null;
		}
		// The first token picks the first of the given trees whose root has that name.
		ContextNode rootNodeMatch = getMatchingNode(tokens[0], nodes);
		if (rootNodeMatch == null) {
			return null;
		}
		ContextNode currentContextNode = rootNodeMatch;
		for (int i = 1; i < tokens.length; i++) {
			String currentSelectionName = tokens[i];
			assert currentSelectionName != null;
			// Extra tokens past a leaf are ignored and the leaf itself is returned.
			if (currentContextNode instanceof CompositeNode) {
				currentContextNode = ((CompositeNode) currentContextNode).getChildNode(currentSelectionName);
			}
			if (currentContextNode == null) {
				return null;
			}
		}
		return currentContextNode.getAsContextSelectionNode();
	}

	/**
	 * Gets the top of the context selection tree (the root selection)
	 * 
	 * @param contextSelection
	 *            model element
	 * @return the context selection's root element
	 */
	public static ContextSelection getContextSelectionRoot(ContextSelection contextSelection) {
		ContextSelection contextSelectionRoot = contextSelection;
		while (contextSelectionRoot.getParentRef() != null) {
			contextSelectionRoot = contextSelectionRoot.getParentRef();
		}
		return contextSelectionRoot;
	}

	/**
	 * Gets the bottom-most leaf (most specific element) of the context selection tree or
	 * the selection element itself if it is not a tree
	 * 
	 * @param contextSelection
	 *            model element
	 * @return the context selection's leaf (most specific element) or
	 *         contextSelection if it is not a tree
	 */
	public static ContextSelection getContextSelectionLeaf(ContextSelection contextSelection) {
		ContextSelection contextSelectionLeaf = contextSelection;
		while (contextSelectionLeaf.getChildRef() != null) {
			contextSelectionLeaf = contextSelectionLeaf.getChildRef();
		}
		return contextSelectionLeaf;
	}

	/**
	 * Gets the context selection label if this selection is using name
	 * preference, otherwise defaults to the data model's label.
	 * 
	 * @param contextSelection
	 *            - see {@link ContextSelection}
	 * @return string context selection or data model label (if applicable)
	 */
	public static String getLabel(ContextSelection contextSelection) {
		// With name preference off and an EMF object reference, the registered provider supplies
		// the label; otherwise the stored label is used.
		if (!contextSelection.isUseNamePreferred() && contextSelection.getDataRef() instanceof EObject) {
			return ContextProviderLocator.INSTANCE.getLabel(contextSelection);
		}
		return contextSelection.getSelectionLabel();
	}

	/**
	 * Gets the context selection name if this selection is using name
	 * preference, otherwise defaults to the data model's name.
	 * 
	 * @param contextSelection
	 *            - see {@link ContextSelection}
	 * @return string context selection or data model name
	 */
	public static String getName(ContextSelection contextSelection) {
		if (!contextSelection.isUseNamePreferred() && contextSelection.getDataRef() instanceof EObject) {
			return ContextProviderLocator.INSTANCE.getName(contextSelection);
		}
		return contextSelection.getSelectionName();
	}

	/**
	 * Gets the value type of the context selection
	 * 
	 * @param contextSelection
	 *            - see {@link ContextSelection}
	 * @return Gets the value type of the context selection.
	 */
	public static ValueType getType(ContextSelection contextSelection) {
		// Unlike getName and getLabel, the name preference flag plays no part here.
		if (!(contextSelection.getDataRef() instanceof EObject)) {
			return contextSelection.getSelectionType();
		}
		return ContextProviderLocator.INSTANCE.getType(contextSelection);
	}

	/**
	 * Gets the repeating value as recorded in the selection component, or as
	 * resolved by the context providers when the selection references a model object
	 * 
	 * @param contextSelection
	 *            - see {@link ContextSelection}
	 * @return returns true/false if the context can repeat itself.
	 */
	public static boolean isRepeating(ContextSelection contextSelection) {
		if (!(contextSelection.getDataRef() instanceof EObject)) {
			return contextSelection.isRepeating();
		}
		return ContextProviderLocator.INSTANCE.isRepeating(contextSelection);
	}

	/**
	 * Copies the selection and its parent chain. The child ref and the data ref object are not
	 * copied: the data ref is shared and the copy has no child. Null input gives null.
	 */
	public static ContextSelection replicateContextSelection(ContextSelection contextSelection) {
		ContextSelectionImpl newContextSelection = null;
		if (contextSelection != null) {
			newContextSelection = (ContextSelectionImpl) CommonFactory.eINSTANCE.createContextSelection();
			newContextSelection.setRepeatingIndex(contextSelection.getRepeatingIndex());
			newContextSelection.setRepeating(contextSelection.isRepeating());
			newContextSelection.setSelectionLabel(contextSelection.getSelectionLabel());
			newContextSelection.setSelectionName(contextSelection.getSelectionName());
			newContextSelection.setUseNamePreferred(contextSelection.isUseNamePreferred());
			newContextSelection.setSelectionType(contextSelection.getSelectionType());
			newContextSelection.setDataRef(contextSelection.getDataRef());
			newContextSelection.setParentRef(replicateContextSelection(contextSelection.getParentRef()));
		}
		return newContextSelection;
	}

	/**
	 * Each given node is first walked up to its root, so any node inside a tree can be passed.
	 */
	private static ContextNode getMatchingNode(String rootNodeName, ContextNode... nodes) {
		if (nodes == null || nodes.length == 0) {
			return null;
		}
		List<ContextNode> rootNodes = new ArrayList<>();
		for (ContextNode node : nodes) {
			rootNodes.add(ContextUtil.getRootNode(node));
		}
		for (ContextNode rootNode : rootNodes) {
			if (rootNodeName.equals(rootNode.getName())) {
				return rootNode;
			}
		}
		return null;
	}
}
