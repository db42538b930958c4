/*
 * A mutable tree node pairing a name with an IDfId, with its children held in a MultiValueData of
 * further nodes. The children stay null until setChildNodes is called, and every field can be
 * replaced later through the setters.
 */
package com.seldevia.bps.mapper;

import com.seldevia.bps.utils.MultiValueData;
import com.seldevia.fc.common.IDfId;

public class PackageRelationNode {
    private IDfId objId;
    private MultiValueData<PackageRelationNode> childNodes;
    private String nodeName;

    public PackageRelationNode(String nodeName, IDfId objId) {
        this.objId = objId;
        this.nodeName = nodeName;
    }

    public MultiValueData<PackageRelationNode> getChildNodes() {
        return childNodes;
    }

    public void setChildNodes(MultiValueData<PackageRelationNode> childNodes) {
        // The given collection is kept by reference, so later changes to it show through this
        // node.
        this.childNodes = childNodes;
    }

    public void setObjId(IDfId objId) {
        this.objId = objId;
    }

    public IDfId getObjId() {
        return objId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String toString() {
        // The child collection's own string form is embedded, so the output grows with the size of
        // the subtree.
        return "PackageRelationNode{" +
                "objId=" + objId +
                ", childNodes=" + childNodes +
                ", nodeName='" + nodeName + '\'' +
                '}';
    }
}
