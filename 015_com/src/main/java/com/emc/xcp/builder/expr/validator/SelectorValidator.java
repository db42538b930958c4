/*
 * Type-checks a selector node, which must wrap exactly one expression. That expression goes to its
 * own validator with single BOOLEAN and single INTEGER as the only allowed types, and its result
 * becomes the selector's result. The caller's allowed types are not consulted.
 */
package com.emc.xcp.builder.expr.validator;

import com.emc.xcp.builder.expr.TypeValidator;
import com.emc.xcp.builder.expr.ValueReturnType;
import com.emc.xcp.builder.expr.internal.TypeValidatorContext;
import com.emc.xcp.builder.expr.internal.VariableUtils;
import com.emc.xcp.model.types.ValueType;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.antlr.runtime.tree.Tree;

/**
 * Holds the logic necessary to type validate indexed variables within
 * expressions.
 *
 */
public class SelectorValidator implements TypeValidator {

	// Token type of selector nodes
	private static final List<Integer> supportedTypes = Arrays.asList(9);

    @Override
    public boolean isSupportedTreeRootType(Tree treeNode) {
        return supportedTypes.contains(treeNode.getType());
    }

    @Override
    public ValueReturnType computeSubExpressionReturnType(TypeValidatorContext typeValidatorContext, Tree parentTree, List<ValueReturnType> allowedValueTypes) {
        Tree[] childNodes = TypeValidatorContext.getChildNodes(parentTree);

        // A wrong child count is recorded, and the error check that follows returns null before
        // childNodes[0] is read.
        if (childNodes.length != 1) {
            String errorMessage = typeValidatorContext.getValidationMessage("INVALID_TREE_SELECTOR");
            typeValidatorContext.addErrorTreeFragment(errorMessage, parentTree);
        }

        // This also returns null when an earlier part of the expression already failed, because
        // the error state lives in the shared context.
        if (typeValidatorContext.hasErrorOccurred()) {
            return null;
        }

        TypeValidator subExpressionValidator = typeValidatorContext.getValidator(childNodes[0]);
        // BOOLEAN and INTEGER are the same two types VariableValidator.isConditional allows when
        // it checks selector expressions.
        return subExpressionValidator.computeSubExpressionReturnType(typeValidatorContext, childNodes[0], VariableUtils.createNonRepeatingValueReturnTypes(EnumSet.of(ValueType.BOOLEAN, ValueType.INTEGER)));
    }
}
