/*
 * Computes and checks the result type of an arithmetic node whose token type is 14 to 19. One
 * child takes the unary path, which asks the operand's validator for a type within the operator's
 * unary types. Two children take the binary path, which types both operands, rejects repeating
 * ones, checks both against the operator's binary types and gets the result from ArithmeticUtils.
 * Errors are recorded in the shared TypeValidatorContext, and null is returned. The caller's
 * allowed types are checked last, after an integer is widened to float when only float is allowed.
 */
package com.emc.xcp.builder.expr.validator;

import com.emc.xcp.builder.expr.TypeValidator;
import com.emc.xcp.builder.expr.ValueReturnType;
import com.emc.xcp.builder.expr.internal.ArithmeticUtils;
import com.emc.xcp.builder.expr.internal.TypeValidatorContext;
import com.emc.xcp.builder.expr.internal.VariableUtils;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.antlr.runtime.tree.Tree;

/**
 * Validates unary and binary arithmetic operations.
 *      1. Each operand must be of a type supported by the operator
 *      2. repeating operands are not permitted
 */
public class ArithmeticValidator implements TypeValidator {
    /**
     * isSupportedTreeRootType matches a node's token type against this list.
     */
    private final static List<Integer> supportedTypes = Arrays.asList(14, 15, 16, 17, 18, 19);

    @Override
    public boolean isSupportedTreeRootType(Tree treeNode) {
        return supportedTypes.contains(treeNode.getType());
    }

    @Override
    public ValueReturnType computeSubExpressionReturnType(
            TypeValidatorContext typeValidatorContext, Tree parentNode,
            List<ValueReturnType> supportedValueTypes) {
        Tree[] childNodes = TypeValidatorContext.getChildNodes(parentNode);
        String operator = parentNode.getText();
        ValueReturnType arthmeticReturType = null;

        // Only one or two operands are accepted; zero or more than two records INVALID_NUM_ARGS
        // against the whole node.
        if (childNodes.length == 1)
            arthmeticReturType = handleUnaryArithmeticValidation(
                    typeValidatorContext, parentNode, childNodes, operator);
        else if (childNodes.length == 2) {
            arthmeticReturType = handleBinaryArithmeticValidation(
                    typeValidatorContext, parentNode, childNodes, operator);
            if (typeValidatorContext.hasErrorOccurred())
                return null;
        } else if (childNodes.length > 2 || childNodes.length == 0)
            typeValidatorContext.addErrorTreeFragment(typeValidatorContext
                    .getValidationMessage("INVALID_NUM_ARGS"), parentNode);

        // Any error in the context stops here with null, including one recorded earlier by a child
        // validator. The helpers return null when they record an error, so this check also guards
        // the dereference below.
        if (typeValidatorContext.hasErrorOccurred())
            return null;

        // If the caller needs a float but does not accept an integer,
        // an integer result is accepted as a float.
        if (arthmeticReturType.getValueType() == ValueType.INTEGER
                && supportedValueTypes.contains(new ValueReturnType(
                        ValueType.FLOAT, false))
                && !supportedValueTypes.contains(new ValueReturnType(
                        ValueType.INTEGER, false))) {
            // Example: the result is INTEGER and the caller allows only FLOAT, so it becomes
            // non-repeating FLOAT and passes the next check; if the caller also allows INTEGER, it
            // stays INTEGER.
            arthmeticReturType = new ValueReturnType(ValueType.FLOAT, false);
        }
        if (!typeValidatorContext.hasErrorOccurred()) {
            // A mismatch records UNSUPPORTED_RETURN_TYPE but still returns the computed type, so
            // callers must consult the context rather than test for null.
            if (!supportedValueTypes.contains(arthmeticReturType)) {
                typeValidatorContext.addErrorTreeFragment(
                        typeValidatorContext.getValidationMessage(
                                "UNSUPPORTED_RETURN_TYPE", supportedValueTypes,
                                arthmeticReturType), parentNode);
            }
        }
        return arthmeticReturType;
    }

    private final ValueReturnType STRING_RETURN_TYPE = new ValueReturnType(
            ValueType.STRING, false);

    private ValueReturnType handleBinaryArithmeticValidation(
            TypeValidatorContext typeValidatorContext, Tree parentNode,
            Tree[] childNodes, String operator) {
        // Two operands require an operator that ArithmeticUtils treats as binary; otherwise
        // INVALID_NUM_ARGS is recorded with the expected count 2.
        if (!ArithmeticUtils.isBinaryOperator(operator)) {
            typeValidatorContext
                    .addErrorTreeFragment(typeValidatorContext
                            .getValidationMessage("INVALID_NUM_ARGS", 2),
                            parentNode);
            return null;
        }
        List<ValueReturnType> allReturnTypes = VariableUtils
                .createAllValueReturnTypes();
        List<ValueReturnType> operatorSupportedTypes = createNonRepeatingValueReturnTypes(ArithmeticUtils
                .getSupportTypesForBinaryOperator(operator));

        // Both operands are typed against every value type, so each child reports its own type and
        // the operator check happens here.
        ValueReturnType oper1ValueType = typeValidatorContext.getValidator(
                childNodes[0]).computeSubExpressionReturnType(
                typeValidatorContext, childNodes[0], allReturnTypes);
        ValueReturnType oper2ValueType = typeValidatorContext.getValidator(
                childNodes[1]).computeSubExpressionReturnType(
                typeValidatorContext, childNodes[1], allReturnTypes);
        // If either operand recorded an error, its type may be null, so stop before dereferencing
        // it.
        if (typeValidatorContext.hasErrorOccurred()) {
            return null;
        }
        // Checked before the type match so that a repeating operand gets its own message; the
        // supported list holds only non-repeating types, so such an operand could not match
        // anyway.
        if (oper1ValueType.isRepeating() || oper2ValueType.isRepeating()) {
            typeValidatorContext
                    .addErrorTreeFragment(
                            typeValidatorContext
                                    .getValidationMessage("INCOMPATIBLE_REPEATING_ARITHMETIC"),
                            parentNode);
            return null;
        } else if (operatorSupportedTypes.contains(oper1ValueType)
                && operatorSupportedTypes.contains(oper2ValueType)) {
            // Example: if ArithmeticUtils maps the operator and two INTEGER operands to INTEGER,
            // the result is non-repeating INTEGER.
            return VariableUtils.createNonRepeatingValueReturnType(ArithmeticUtils
                    .getBinaryOperationValueType(operator,
                            oper1ValueType.getValueType(),
                            oper2ValueType.getValueType()));
        } else {
            typeValidatorContext
                    .addErrorTreeFragment(
                            typeValidatorContext
                                    .getValidationMessage("INVALID_OPERATOR_ASSIGNMENT"),
                            parentNode);
            return null;
        }
    }

    /**
     * Wraps each supported ValueType as a non-repeating return type, in the EnumSet's iteration
     * order.
     */
    private List<ValueReturnType> createNonRepeatingValueReturnTypes(
            EnumSet<ValueType> supportTypesForBinaryOperator) {
        List<ValueReturnType> valueReturnTypes = new ArrayList<ValueReturnType>();
        for (ValueType valueType : supportTypesForBinaryOperator) {
            valueReturnTypes.add(new ValueReturnType(valueType, false));
        }
        return valueReturnTypes;
    }

    private ValueReturnType handleUnaryArithmeticValidation(
            TypeValidatorContext typeValidatorContext, Tree parentNode,
            Tree[] childNodes, String operator) {
        // A single operand requires a unary operator; otherwise INVALID_NUM_ARGS is recorded with
        // the expected count 1.
        if (!ArithmeticUtils.isUnaryOperator(operator)) {
            typeValidatorContext
                    .addErrorTreeFragment(typeValidatorContext
                            .getValidationMessage("INVALID_NUM_ARGS", 1),
                            parentNode);
            return null;
        }
        List<ValueReturnType> supportedOperatorTypes = VariableUtils
                .createNonRepeatingValueReturnTypes(ArithmeticUtils
                        .getSupportTypesForUnaryOperator(operator));
        // The operator's types are passed down, so the operand's own validator enforces them, and
        // its type becomes the unary result without any ArithmeticUtils mapping.
        return typeValidatorContext.getValidator(childNodes[0]).computeSubExpressionReturnType(
                typeValidatorContext, childNodes[0], supportedOperatorTypes);
    }
}
