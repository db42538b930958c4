/*
 * Tree node for a data type. It holds the type's model, the relation node it was reached through
 * (null for the root), and a mutable list of child relation nodes.
 */
package com.emc.xcp.artifact.search.generator.contexttree;

import com.emc.xcp.artifact.model.artifact.DataModel;

import java.util.ArrayList;
import java.util.List;

public class TypeNode extends Node {
    private RelationNode parent;

    public RelationNode getParent() {
        return parent;
    }

    public void setParent(RelationNode parent) {
        this.parent = parent;
    }

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    /**
     * Returned as-is so the factory can append to it; the order matches the order in which
     * selections were merged.
     */
    private List<RelationNode> childs = new ArrayList<RelationNode>();

    public List<RelationNode> getChilds() {
        return childs;
    }

    public TypeNode() {
    }

    public void accept(TypeNodeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String toString() {
        return data != null ? data.getName() : "";
    }
}
