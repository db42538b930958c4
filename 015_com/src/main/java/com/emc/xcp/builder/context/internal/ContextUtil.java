/*
 * Converts context nodes into model ContextSelection objects and finds the top of a node chain.
 * getContextSelection recurses through getParentNode, so each selection's parentRef points at a
 * selection built for the parent, ending at the root. getRootNode follows the same links without
 * building anything.
 */
package com.emc.xcp.builder.context.internal;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.impl.ContextSelectionImpl;

import org.eclipse.emf.ecore.EObject;

public class ContextUtil {

    public static ContextSelection getContextSelection(ContextNode contextNode) {
        // The cast lets the implementation setters be used; if the factory returned another class,
        // a ClassCastException would follow.
        ContextSelectionImpl ctxSelection = (ContextSelectionImpl) CommonFactory.eINSTANCE.createContextSelection();
        boolean useDataRef = false;
        ctxSelection.setUseNamePreferred(false);

        // Model objects are referenced directly. Any other data, including the null data of nodes
        // built by parse or the session provider, falls back to copying name, label, type and
        // repeating from the node.
        if (contextNode.getData() instanceof EObject) {
            useDataRef = true;
            ctxSelection.setDataRef((EObject) contextNode.getData());
        } else {
            ctxSelection.setSelectionType(contextNode.getType());
        }

        if (!useDataRef) {
            // The data is not an internal model object, so the selection attributes are set from the node
            ctxSelection.setSelectionName(contextNode.getName());
            ctxSelection.setSelectionLabel(contextNode.getLabel());
            ctxSelection.setSelectionType(contextNode.getType());
            ctxSelection.setRepeating(contextNode.isRepeating());
        }

        // Name-preferred nodes get the node's own attributes even when a dataRef is set, and the
        // flag tells readers to use them.
        if (contextNode.isNamePreferred()) {
            ctxSelection.setSelectionName(contextNode.getName());
            ctxSelection.setSelectionLabel(contextNode.getLabel());
            ctxSelection.setSelectionType(contextNode.getType());
            ctxSelection.setRepeating(contextNode.isRepeating());
            ctxSelection.setUseNamePreferred(true);
        }

        if (contextNode.getParentNode() != null) {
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
