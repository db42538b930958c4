/*
 * Holds one parsed path segment: its name, its index and whether brackets were written.
 * PersistentObjectNode reads nodeName and nodeIndex directly through package access.
 */
package com.seldevia.bps.mapper;

public final class MappingNodeInfo {
    String nodeName;
    IndexNode nodeIndex;
    private boolean containsRepeating = false;

    public MappingNodeInfo(String nodeName, IndexNode nodeIndex, boolean containsRepeating) {
        this.nodeName = nodeName;
        this.nodeIndex = nodeIndex;
        this.containsRepeating = containsRepeating;
    }

    public String getNodeName() {
        return nodeName;
    }

    public IndexNode getNodeIndex() {
        return nodeIndex;
    }

    public boolean containsRepeating() {
        return containsRepeating;
    }


}
