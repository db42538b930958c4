/*
 * Callback that RelationNode.accept calls with the node being visited.
 */
package com.emc.xcp.artifact.search.generator.contexttree;

public interface RelationNodeVisitor {

    void visit(RelationNode node);
}
