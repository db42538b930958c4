/*
 * Chooses a TypeValidator for a tree node by asking each validator, in list order, whether it
 * supports the node's token type, and returns the first that does. getAllTypeValidators builds the
 * default list of eight validators. A node that no validator supports is recorded as an
 * UNSUPPORTED_TOKEN error and yields null.
 */
package com.emc.xcp.builder.expr.validator;

import com.emc.xcp.builder.expr.TypeValidator;
import com.emc.xcp.builder.expr.internal.TypeValidatorContext;

import java.util.Arrays;
import java.util.List;

import org.antlr.runtime.tree.Tree;

/**
 * Performs the necessary lookups in order to return the appropriate
 * type validator instances.
 *
 */
public class TypeValidatorLocator {

	private final List<TypeValidator> validators;

    public TypeValidatorLocator(List<TypeValidator> supportedValidators) {
        validators = supportedValidators;
    }

    /**
     * Builds new instances on each call in a fixed-size Arrays.asList list; order matters because
     * getValidator returns the first match.
     */
    public static List<TypeValidator> getAllTypeValidators() {
        return Arrays.asList(
                    new ArithmeticValidator(),
                    new FunctionValidator(),
                    new InLineArrayValidator(),
                    new LiteralValidator(),
                    new ParenthesesScopeValidator(),
                    new RelationalValidator(),
                    new SelectorValidator(),
                    new VariableValidator()
        );
    }

    public TypeValidator getValidator(TypeValidatorContext validatorContext, Tree tree) {
        for (TypeValidator singleExpressionValidator : validators) {
            if (singleExpressionValidator.isSupportedTreeRootType(tree)) {
                return singleExpressionValidator;
            }
        }
        String errorMessage = validatorContext.getValidationMessage("UNSUPPORTED_TOKEN", tree.getText());
        validatorContext.addErrorTreeFragment(errorMessage, tree);
        // The error is recorded on the context before null is returned, so callers that check the
        // context's error state can stop before using the result.
        return null;
    }
}
