package com.emc.xcp.artifact.search.util;

import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.search.fulltext.RuntimeFilter;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the context tree for runtime filters. Using this tree, leaf nodes can be added for various
 * scenarios.
 */

public class FacetContextProvider {

    /**
     * Builds parent facet contexts. Currently, it returns only one node i.e parent facet value.
     *
     * @param parentFacet Parent facet. It may be null.
     * @return Composite node having all parent contexts.
     */
    public static CompositeNode buildContextTree(RuntimeFilter parentFacet) {
        // With a null parent facet, or a non-attribute data ref, the tree is still built, just
        // with no child nodes.
        List<ContextNode> rtnNodes = new ArrayList<ContextNode>();
        if (parentFacet != null) {

            ContextSelection contextSelection = parentFacet.getContextSelection();
            Object dataRef = contextSelection.getDataRef();
            // Only attribute data refs carry a value type, which the leaf node needs for its type.
            if (dataRef instanceof Attribute) {

                ValueType valueType = ((Attribute) dataRef).getType().getValueType();
                // A single, non-repeating leaf holds the one selected parent facet value.
                LeafNode leafNode = new LeafNode.Builder().setLabel("Parent Facet Value")
                        .setName("parent_facet_value").setType(valueType).setRepeating(false)
                        .build();
                rtnNodes.add(leafNode);
            }
        }
        return new CompositeNode.Builder().setName("context").setLabel("Context")
                .setChildNodes(rtnNodes).build();
    }
}
