/*
 * Type-checks a relational or logical operator node, whose only non-null result is a single
 * BOOLEAN. The caller's allowed types must include single BOOLEAN, and the node must have two
 * operands. Both problems are recorded before the shared error check returns. Each operand is then
 * validated with every value type allowed. The pair is accepted when neither operand is repeating,
 * both types are in the set RelationalUtils allows for the operator text, and RelationalUtils
 * accepts the combination.
 */
package com.emc.xcp.builder.expr.validator;

import com.emc.xcp.builder.expr.TypeValidator;
import com.emc.xcp.builder.expr.ValueReturnType;
import com.emc.xcp.builder.expr.internal.RelationalUtils;
import com.emc.xcp.builder.expr.internal.TypeValidatorContext;
import com.emc.xcp.builder.expr.internal.VariableUtils;
import com.emc.xcp.model.types.ValueType;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.antlr.runtime.tree.Tree;

/**
 * Holds the logic necessary to type validate relational and logical operators
 * within expressions.
 *
 */
public class RelationalValidator implements TypeValidator {

	// Token types of relational and logical operator nodes
	private static final List<Integer> supportedTypes = Arrays.asList(13, 12);

    @Override
    public boolean isSupportedTreeRootType(Tree treeNode) {
        return supportedTypes.contains(treeNode.getType());
    }

    @Override
    public ValueReturnType computeSubExpressionReturnType(TypeValidatorContext typeValidatorContext, Tree parentNode, List<ValueReturnType> supportedValueTypes) {
        Tree[] childNodes = TypeValidatorContext.getChildNodes(parentNode);

        // Checked before the arity test so both errors can be recorded in one pass; the error
        // check after them then stops the method.
        if (!supportedValueTypes.contains(VariableUtils.createNonRepeatingValueReturnType(ValueType.BOOLEAN))) {
        	String errorMessage = typeValidatorContext.getValidationMessage("UNSUPPORTED_BOOLEAN_OPERATION");
            typeValidatorContext.addErrorTreeFragment(errorMessage, parentNode);
        }

        if (childNodes.length != 2) {
            String errorMessage = typeValidatorContext.getValidationMessage("INVALID_NUM_ARGS", 2);
            typeValidatorContext.addErrorTreeFragment(errorMessage, parentNode);
        }

        if (typeValidatorContext.hasErrorOccurred()) {
            return null;
        }

        // The operator's text, not its token type, selects which operand types are allowed.
        String rel_log_oper = parentNode.getText();
        EnumSet<ValueType> allowedValueType = RelationalUtils.getAllowedValueType(rel_log_oper);
        // Operands are checked with every return type allowed, so neither is refused for its type
        // at this step; the pair rules are applied afterwards.
        List<ValueReturnType> allReturnTypes = VariableUtils.createAllValueReturnTypes();
        
        // Check the left and right operation types, they check if the values are correct.
        ValueReturnType fromValueType = typeValidatorContext.getValidator(childNodes[0]).computeSubExpressionReturnType(typeValidatorContext, childNodes[0], allReturnTypes);
        ValueReturnType toValueType = typeValidatorContext.getValidator(childNodes[1]).computeSubExpressionReturnType(typeValidatorContext, childNodes[1], allReturnTypes);

        // A failing operand may have returned null, so the method stops before reading either
        // type.
        if (typeValidatorContext.hasErrorOccurred()) {
            return null;
        }

        String errorMessage;

        // Repeating operands are refused for every operator, before the operator's type set is
        // consulted.
        if (fromValueType.isRepeating() || toValueType.isRepeating()) {
            errorMessage = typeValidatorContext.getValidationMessage("INCOMPATIBLE_REPEATING_RELATIONAL");
            typeValidatorContext.addErrorTreeFragment(errorMessage, parentNode);
            return null;
        } else if (allowedValueType.contains(fromValueType.getValueType()) 
        		&& allowedValueType.contains(toValueType.getValueType())) {
            // Two individually allowed types can still form an invalid pair, and RelationalUtils
            // decides that.
            if (typeValidatorContext.hasErrorOccurred() || RelationalUtils.isValidRelationalOperatorsValueType(fromValueType.getValueType(), toValueType.getValueType())) {
                return VariableUtils.createNonRepeatingValueReturnType(ValueType.BOOLEAN);
            } else {
                errorMessage = typeValidatorContext.getValidationMessage("INVALID_OPERATOR_ASSIGNMENT");
                typeValidatorContext.addErrorTreeFragment(errorMessage, parentNode);
                return null;
            }
        } else {
            // At least one operand type lies outside the set allowed for this operator.
            errorMessage = typeValidatorContext.getValidationMessage("INVALID_OPERATOR_ASSIGNMENT");
            typeValidatorContext.addErrorTreeFragment(errorMessage, parentNode);
            return null;
        }
    }
}
