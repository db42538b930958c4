/*
 * Resolves dot-separated paths against a set of root ContextNodes keyed by name, descending one
 * segment at a time through CompositeNode children. It answers whether a path exists, returns the
 * node at a path, and reports whether that node repeats.
 */
package com.emc.xcp.runtime.expression.impl;

import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContextTreeConverter {

    /**
     * String.split takes a regular expression, so the dot must be escaped.
     */
    private static final String PATH_SEPERATOR = "\\.";

    private Map<String, ContextNode> rootNodeNameToNodeMap;

    public ContextTreeConverter(List<ContextNode> contextNodes) {
        if (contextNodes == null || contextNodes.size() == 0) {
            throw new IllegalArgumentException("Root Context Nodes cannot be null or empty");
        }

        rootNodeNameToNodeMap = new HashMap<>();
        // Null entries are skipped, and roots sharing a name leave only the last one in the map.
        for (ContextNode contextNode : contextNodes) {
            if (contextNode != null) {
                rootNodeNameToNodeMap.put(contextNode.getName(), contextNode);
            }
        }
    }

    /**
     * Arrays.asList with a single null node gives a one-element list, which passes the size check
     * and yields an empty map, so every path is then invalid.
     */
    public ContextTreeConverter(ContextNode contextNode) {
        this(Arrays.asList(contextNode));
    }


    /**
     * Throws on an unknown path, so callers validate with isValidPath first.
     */
    public boolean isNodeRepeating(String path) {
        ContextNode nodePath = getNode(path);
        if (nodePath == null) {
            throw new IllegalArgumentException("Invalid node path: " + path);
        }
        return nodePath.isRepeating();
    }

    /**
     * Builds a one-root converter and looks up "parent.child" beneath the given node.
     */
    public static ContextNode getChildContextNode(ContextNode contextNode, String childName) {
        ContextTreeConverter walker = new ContextTreeConverter(contextNode);
        return walker.getContextNode(contextNode.getName() + "." + childName);
    }

    public boolean isValidPath(String path) {
        if (getNode(path) != null) {
            return true;
        }
        return false;
    }

    public ContextNode getContextNode(String path) {
        return getNode(path);
    }

    /**
     * For example, "order.items.price" looks up root "order", then asks each CompositeNode in turn
     * for "items" and then "price". Reaching a non-composite node before the last segment gives
     * null.
     */
    private ContextNode getNode(String path) {
        String[] pathArray = path.split(PATH_SEPERATOR);

        if (!rootNodeNameToNodeMap.containsKey(pathArray[0])) {
            return null;
        }

        ContextNode currentNode = rootNodeNameToNodeMap.get(pathArray[0]);

        for (int i = 1; i < pathArray.length; i++) {
            if (!(currentNode instanceof CompositeNode)) {
                return null;
            }

            currentNode = ((CompositeNode) currentNode).getChildNode(pathArray[i]);
        }


        return currentNode;
    }


}
