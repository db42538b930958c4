package com.emc.xcp.builder.expr;

import com.emc.xcp.builder.expr.internal.TypeValidatorContext;

import java.util.List;

import org.antlr.runtime.tree.Tree;

/**
 * Validates one kind of expression sub-tree; callers check isSupportedTreeRootType before asking
 * for its return type.
 */
public interface TypeValidator {
	public boolean isSupportedTreeRootType(Tree tree);
	
	/**
	 * Compute return type for sub expression. expression is a 
	 * sub-tree of the expression tree.
	 */
	public ValueReturnType computeSubExpressionReturnType(
			TypeValidatorContext context, Tree tree,
			List<ValueReturnType> arguments);

}
