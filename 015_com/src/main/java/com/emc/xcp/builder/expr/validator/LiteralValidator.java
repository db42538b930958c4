/*
 * Type-checks a literal node in the expression tree. It reads the single child token and folds in
 * a unary sign from the grandparent. It then maps the token type to a non-repeating INTEGER,
 * FLOAT, BOOLEAN or STRING return type. Each case first tests that type against the allowed types
 * the caller passes in, and numeric cases also try to parse the signed text. Failures are recorded
 * as error fragments on the TypeValidatorContext, while an unknown child token type throws
 * IllegalArgumentException.
 */
package com.emc.xcp.builder.expr.validator;

import com.emc.xcp.builder.expr.TypeValidator;
import com.emc.xcp.builder.expr.ValueReturnType;
import com.emc.xcp.builder.expr.internal.ArithmeticUtils;
import com.emc.xcp.builder.expr.internal.TypeValidatorContext;
import com.emc.xcp.builder.expr.internal.VariableUtils;
import com.emc.xcp.model.types.ValueType;

import java.util.Arrays;
import java.util.List;

import org.antlr.runtime.tree.Tree;

/**
 * Holds the logic necessary to type validate expressions containing
 * literal values.
 *
 */
public class LiteralValidator implements TypeValidator {

	// Token type of literal nodes
	private static final List<Integer> supportedTypes = Arrays.asList(8);

    @Override
    public boolean isSupportedTreeRootType(Tree treeNode) {
        // Matches on the node's own token type, which is how the locator picks this validator for
        // literal nodes.
        return supportedTypes.contains(treeNode.getType());
    }

    @Override
    public ValueReturnType computeSubExpressionReturnType(TypeValidatorContext typeValidatorContext, Tree parentNode, List<ValueReturnType> allowedValueTypes) {
        Tree[] childNodes = TypeValidatorContext.getChildNodes(parentNode);

        // A literal node is expected to wrap exactly one token; a wrong count is recorded with no
        // tree fragment attached, and the method does not return here.
        if (childNodes.length != 1) {
            String errorMessage = typeValidatorContext.getValidationMessage("INVALID_TREE_LITERAL");
            typeValidatorContext.addErrorTreeFragment(errorMessage, null);
        }

        Tree childNode = childNodes[0];
        ValueType returnValueType = null;
        String literalValue = childNode.getText();
        Tree parentParentNode = parentNode.getParent();
        // A unary sign (token types 14 and 15) in front of the literal belongs to its value
        if (parentParentNode != null) {
            // Requiring a single child separates a unary sign from a binary use of the same
            // operator, which has two children and is left alone.
            if ((parentParentNode.getType() == 14 || parentParentNode.getType() == 15)
                    && parentParentNode.getChildCount() == 1) {
                // Prepending the sign lets the parse checks below see the signed value: parent
                // text "-" and literal "2147483648" give "-2147483648", which Integer.parseInt
                // accepts although the unsigned text alone would overflow.
                literalValue = parentParentNode.getText() + literalValue;
            }
        }
    	switch (childNode.getType()) {
            case 21: // integer literal
                // A mismatch is reported against the literal token, but this case still falls
                // through and returns INTEGER.
                if (!ArithmeticUtils.isTypeCompatible(allowedValueTypes, VariableUtils.createNonRepeatingValueReturnType(ValueType.INTEGER))) {
                    String errorMessage = typeValidatorContext.getValidationMessage("EXPECTED_ACTUAL",
                            allowedValueTypes.toString(), "INTEGER");
                    typeValidatorContext.addErrorTreeFragment(errorMessage, childNode);
                } else {
                    // Done to verify if the token can be parsed into a valid integer.
                    try {
                        Integer.parseInt(literalValue);
                    } catch (NumberFormatException e) {
                        // The error quotes the signed text, so an out-of-range "-99999999999" is
                        // shown with its sign.
                        String errorMessage = typeValidatorContext.getValidationMessage("INVALID_LITERAL_FOR_TYPE", literalValue, "INTEGER");
                        typeValidatorContext.addErrorTreeFragment(errorMessage, childNode);
                    }
                }
                returnValueType = ValueType.INTEGER;
                break;
            case 22: // float literal
                // Unlike the integer case, a FLOAT mismatch returns null at once and skips the
                // parse check.
                if (!ArithmeticUtils.isTypeCompatible(allowedValueTypes, VariableUtils.createNonRepeatingValueReturnType(ValueType.FLOAT))) {
                    String errorMessage = typeValidatorContext.getValidationMessage("EXPECTED_ACTUAL", allowedValueTypes.toString(), "FLOAT");
                    typeValidatorContext.addErrorTreeFragment(errorMessage, childNode);
                    return null;
                }
                try {
                    // Double.parseDouble also accepts forms such as "1e3" or "-0.5"; text it
                    // rejects is reported, yet FLOAT is still returned.
                    Double.parseDouble(literalValue);
                } catch (NumberFormatException e) {
                    String errorMessage = typeValidatorContext.getValidationMessage("INVALID_LITERAL_FOR_TYPE", literalValue, "FLOAT");
                    typeValidatorContext.addErrorTreeFragment(errorMessage, childNode);
                }
                returnValueType = ValueType.FLOAT;
                break;
            case 23: // boolean literal
                // Booleans have no parse step; a mismatch is recorded and BOOLEAN is still
                // returned.
                if (!ArithmeticUtils.isTypeCompatible(allowedValueTypes, VariableUtils.createNonRepeatingValueReturnType(ValueType.BOOLEAN))) {
                    String errorMessage = typeValidatorContext.getValidationMessage("EXPECTED_ACTUAL",
                            allowedValueTypes.toString(), "BOOLEAN");
                    typeValidatorContext.addErrorTreeFragment(errorMessage, childNode);
                }
                returnValueType = ValueType.BOOLEAN;
                break;
            case 24: // string literal
                // As with FLOAT, a STRING mismatch returns null, and the string text itself is
                // never checked.
                if (!ArithmeticUtils.isTypeCompatible(allowedValueTypes, VariableUtils.createNonRepeatingValueReturnType(ValueType.STRING))) {
                    String errorMessage = typeValidatorContext.getValidationMessage("EXPECTED_ACTUAL",
                            allowedValueTypes.toString(), "STRING");
                    typeValidatorContext.addErrorTreeFragment(errorMessage, childNode);
                    return null;
                }
                returnValueType = ValueType.STRING;
                break;
            default:
            	// Reached when the child is none of the four literal kinds; this is thrown rather
            	// than recorded in the context.
            	throw new IllegalArgumentException("Unsupported tree node: " + childNode.toStringTree());
        }

        // Every path that reaches here wraps the type as non-repeating, so a literal never yields
        // a repeating value.
        return VariableUtils.createNonRepeatingValueReturnType(returnValueType);
    }
}
