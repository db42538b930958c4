/*
 * Models a tree of context nodes in which each node keeps one parent and a set of children, with
 * node identity taken from the wrapped context node. Linking goes through addChildNodes, which
 * records the child and then calls setParentNode so the child leaves any earlier parent, keeping
 * both links in step.
 */
package com.emc.xcp.runtime;

import com.emc.xcp.builder.context.ContextNode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataTree {

    private DataTree parentNode;
    private Set<DataTree> childNodes;
    private ContextNode thisContextNode;

    public DataTree(ContextNode ctxNode) {
        assert ctxNode != null;
        this.thisContextNode = ctxNode;
        this.childNodes = new HashSet<>();
    }

    public DataTree(DataTree parentNode, ContextNode ctxNode) {
        this(ctxNode);
        // Registers this node with the given parent, which sets parentNode through addChildNodes.
        parentNode.addChildNodes(this);
    }

    public DataTree getParentNode() {
        return parentNode;
    }

    public synchronized void addChildNodes(DataTree... childNodes) {
        for (DataTree childNode : childNodes) {
            // Because equals compares context nodes, a second tree wrapping an equal context node
            // counts as present and is neither added nor reparented.
            if (!this.childNodes.contains(childNode)) {
                this.childNodes.add(childNode);
                childNode.setParentNode(this);
            }
        }
    }

    public List<DataTree> getChildNodes() {
        // Copying into an array first gives callers a fixed-size snapshot that later adds or
        // removals do not change.
        return Arrays.asList(childNodes.toArray(new DataTree[]{}));
    }

    public DataTree getChildNode(String name) {
        for (DataTree childNode : childNodes) {
            // Matches by name in HashSet order, so if two children share a name either may be
            // returned; null when none match.
            if (childNode.getContextNode().getName().equals(name)) {
                return childNode;
            }
        }
        return null;
    }

    public DataTree getChildNode(ContextNode ctxNode) {
        for (DataTree childNode : childNodes) {
            // Compares by reference, unlike the name lookup and unlike equals.
            if (childNode.getContextNode() == ctxNode) {
                return childNode;
            }
        }
        return null;
    }

    private synchronized void setParentNode(DataTree parentNode) {
        // Removing from the old parent first keeps a node in at most one parent's child set.
        if (this.parentNode != null) {
            this.parentNode.removeChildNode(this);
        }
        this.parentNode = parentNode;
    }

    private synchronized void removeChildNode(DataTree dataTree) {
        this.childNodes.remove(dataTree);
    }

    public ContextNode getContextNode() {
        return thisContextNode;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) {
            return false;
        }

        DataTree dataTree = (DataTree) that;

        if (!thisContextNode.equals(dataTree.thisContextNode)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.thisContextNode.hashCode();
    }

    @Override
    public String toString() {
        return "DataTree{" +
                "" + this.thisContextNode.getName() +
                '}';
    }

}
