package com.emc.xcp.builder.context;

import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

/**
 * A node of the context tree: CompositeNode for inner nodes, LeafNode for leaves.
 */
public interface ContextNode
{

    public Object getData();

    /** A value the provider attached to the node under the key, or null. */
    public Object getAdditionalData( String key );

    public ContextNode getParentNode();

    public String getName();

    public String getLabel();

    public ValueType getType();

    public boolean isMappable();

    public boolean isRepeating();

    public boolean isMandatory();

    /**
     * Converts this node and its ancestors into a ContextSelection chain.
     */
    public ContextSelection getAsContextSelectionNode();

    public boolean isNamePreferred();
}
