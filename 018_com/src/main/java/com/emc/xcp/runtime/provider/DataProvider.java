package com.emc.xcp.runtime.provider;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.composite.Composite;

import java.util.Map;

/**
 * Gives access to one context node's data through its root composite.
 */
public interface DataProvider {
    /**
     * Get data value for a specified node.
     * PLEASE IMPORTANT: DO NOT use this method to get value base on multiple levels
     * (Child of child).
     * 
     * @param node
     * @return Object data values
     */
    Object getData(String node);

    /**
     * Check if node is an attribute node or not.
     * 
     * @param node
     * @return true if node is an attribute node, false otherwise
     */
    boolean isAttributeNode(String node);

    /**
     * Set data value for specified node
     * 
     * @param node
     * @param data
     */
    void setData(String node, Object data);

    /**
     * Get data map of the current provider
     * 
     * @return Map<String, Object>
     */
    Map<String, Object> getData();

    /**
     * Get root node
     * 
     * @return ContextNode
     */
    ContextNode getContextNode();

    /**
     * Get the root composite for the current providers.
     * 
     * @return Composite
     */
    Composite getComposite();
}
