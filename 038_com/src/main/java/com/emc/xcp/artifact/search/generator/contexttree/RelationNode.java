/*
 * Tree node for one relation reached from a parent type node, identified by its relation and role
 * name. The factory sets its single child type node later, and visitors dispatch through accept.
 */
package com.emc.xcp.artifact.search.generator.contexttree;

import com.emc.xcp.model.datatypes.Relation;

public class RelationNode extends Node {
    private TypeNode parent;

    public TypeNode getParent() {
        return parent;
    }

    private Relation data;

    public Relation getData() {
        return data;
    }

    private TypeNode child;

    public TypeNode getChild() {
        return child;
    }

    private String roleName;

    public String getRoleName() {
        return roleName;
    }

    /**
     * Parent is not checked. Relation and role name must be non-null because getRelationNode and
     * isReverseRelation dereference them.
     */
    public RelationNode(TypeNode parent, Relation data, String roleName) {
        if (data == null) {
            throw new IllegalArgumentException("Relation attribute must not be null");
        }
        if (roleName == null) {
            throw new IllegalArgumentException("Role name attribute must not be null");
        }
        this.parent = parent;
        this.data = data;
        this.roleName = roleName;
    }

    public void setChild(TypeNode child) {
        this.child = child;
    }

    public void accept(RelationNodeVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * True when the stored role name equals the relation's subject role name.
     */
    public boolean isReverseRelation() {
        return roleName.equals(getData().getSubjectRoleName());
    }

    @Override
    public String toString() {
        return data != null ? data.getName() : "";
    }
}
