/*
 * Turns a ContextNode and its chain of parents into linked ContextSelection objects, and finds the
 * topmost ancestor of a node. getContextSelection calls itself on each parent, so every
 * selection's parent reference points at a fresh selection built for that parent.
 */
package com.emc.xcp.builder.context.internal;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.impl.ContextSelectionImpl;

import org.eclipse.emf.ecore.EObject;

public  class ContextUtil {

	/**
	 * returns the ContextSelection starting
	 * from the given ContextNode
	 *
	 * @param contextNode
	 * @return
	 */
	public static ContextSelection getContextSelection(ContextNode contextNode) {
		ContextSelectionImpl ctxSelection = (ContextSelectionImpl) CommonFactory.eINSTANCE.createContextSelection();
		boolean useDataRef = false;
		ctxSelection.setUseNamePreferred(false);
		// An EObject in the node's data becomes a direct reference, and name, label and repeating
		// are left unset. Any other data only leads to the type being copied, here and again just
		// below.
		if(contextNode.getData() instanceof EObject){
			useDataRef = true;
			ctxSelection.setDataRef((EObject) contextNode.getData());
		} else{
			ctxSelection.setSelectionType(contextNode.getType());
		}

		if(!useDataRef){
			ctxSelection.setSelectionName(contextNode.getName());
			ctxSelection.setSelectionLabel(contextNode.getLabel());
			ctxSelection.setSelectionType(contextNode.getType());
			ctxSelection.setRepeating(contextNode.isRepeating());
		}

		// A name-preferred node gets name, label, type and repeating even when a data reference
		// was set, and the flag records that choice.
		if(contextNode.isNamePreferred()) {
			ctxSelection.setSelectionName(contextNode.getName());
			ctxSelection.setSelectionLabel(contextNode.getLabel());
			ctxSelection.setSelectionType(contextNode.getType());
			ctxSelection.setRepeating(contextNode.isRepeating());
			ctxSelection.setUseNamePreferred(true);
		}

		// For node C with parent B and grandparent A, three selections are built, linked C to B to
		// A.
		if (contextNode.getParentNode() != null ) {
			ContextSelectionImpl parentNodeSelection = (ContextSelectionImpl) getContextSelection(contextNode.getParentNode());
			ctxSelection.setParentRef(parentNodeSelection);
		}
		return ctxSelection;
	}

	public static ContextNode getRootNode(ContextNode node) {
		ContextNode rootNode = node;
		// A node without a parent is returned as its own root.
		while (rootNode.getParentNode() != null) {
			rootNode = rootNode.getParentNode();
		}
		return rootNode;
	}
}
