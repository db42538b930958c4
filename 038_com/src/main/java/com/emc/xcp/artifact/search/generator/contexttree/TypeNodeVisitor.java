package com.emc.xcp.artifact.search.generator.contexttree;

/**
 * Callback used to walk type nodes of the type node tree.
 */
public interface TypeNodeVisitor {

	void visit(TypeNode node);

}
