package com.emc.xcp.builder.expr;

import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.expr.util.ExpressionUtils;
import com.emc.xcp.builder.expr.validator.TypeValidatorLocator;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.types.ValueType;

import java.util.List;

/**
 * Base class for validating an expression against context roots. Subclasses fix the expected
 * return type and repeating flag. Holds mutable state, the last error, so one instance should not
 * be shared across threads.
 */
public abstract class ExpressionValidator {

    /** Holds the error message if any */
    private String errorMessage;

    /** Supported functions */
    private List<Function> functions;

    /** Array of type validators to be used during expression validation */
    private List<TypeValidator> typeValidators;

    /**
     * Constructor when user wants to specify his own type validators. Pass an empty List<TypeValidator> to prevent the parser from
     * validating any type validators.
     */
    public ExpressionValidator(List<TypeValidator> typeValidators, List<Function> functions) {
        this.typeValidators = typeValidators;
        this.functions = functions;
    }

    /** Constructor for validator to validate function args with the specified functions */
    public ExpressionValidator(List<Function> functions) {
        this(TypeValidatorLocator.getAllTypeValidators(), functions);
    }

    /** Constructor for validator with all in-build type validator */
    public ExpressionValidator() {
        // With no functions, a null list is passed on to the parser.
        this(TypeValidatorLocator.getAllTypeValidators(), null);
    }

    /**
     * Validate whether the given expression is valid
     *
     * @param expression the expression to validate
     * @param rootNodes the context root
     * @return true if the expression is valid, else false.
     */
    public boolean validate(Expression expression, CompositeNode... rootNodes) {
        // Clears the previous error first, so getErrorMessage only ever shows the result of this
        // call.
        boolean isValid = true;
        setErrorMessage(null);

        ValidatorContext validator = getValidatorContext(expression, rootNodes);

        // Any parse error is reported with one general localized message. The return type is
        // checked only when parsing succeeded.
        if (validator.getValidationErrors().size() > 0) {
            setErrorMessage(ExpressionUtils.getLocalizedMessage("ERROR_INVALID_EXPRESSION"));
            isValid = false;
        } else {
            isValid = validateReturnType(validator);
        }
        return isValid;
    }

    /**
     * Convenience method for getting a ValidatorContext based on the given expression and context root.
     *
     * @param expression the expression to validate
     * @param rootNodes the context root
     * @return returns the ValidatorContext.
     */
    public ValidatorContext getValidatorContext(Expression expression, CompositeNode... rootNodes) {
        // Always reparses the expression. Nothing is cached between calls.
        ValidatorContext validator = Parser.parse(typeValidators, functions, expression, rootNodes);
        return validator;
    }

    /**
     * Validates return type for given ValidatorContext from internal
     * expected return type {@link #getExpectedExpressionReturnType()} expected isRepeating {@link #isRepeating()}
     *
     * @see #getExpectedExpressionReturnType()
     * @see #isRepeating()
     */
    public boolean validateReturnType(ValidatorContext validator) {
        validator.validateExpressionReturn(getExpectedExpressionReturnType(), isRepeating());
        return hasValidationErrors(validator);
    }

    /**
     * Validates return type for given ValidatorContext from internal
     * expected return type {@link #getExpectedExpressionReturnType()} ignoring isRepeating {@link #isRepeating()}
     *
     * @see #isRepeating()
     */
    public boolean validateReturnByValueType(ValidatorContext validator) {
        validator.validateExpressionReturnByValueType(getExpectedExpressionReturnType());
        return hasValidationErrors(validator);
    }

    /**
     * Returns true when the list is null or empty. Otherwise it keeps only the first error's
     * message and returns false.
     */
    private boolean hasValidationErrors(ValidatorContext validator) {
        List<ValidationError> errors = validator.getValidationErrors();

        if (errors != null && !errors.isEmpty()) {
            ValidationError validationError = errors.get(0);
            setErrorMessage(validationError.getMessage());
            return false;
        }
        return true;

    }

    /**
     * Method is to set the error message for invalid expression.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns the validation error message for the invalid expression.
     *
     * @return returns a descriptive error message about why the validation failed.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the supported functions for the model
     *
     * @return returns the supported functions for the model
     */
    public List<Function> getSupportedFunctions() {
        return functions;
    }

    /**
     * Set the supported functions for the model
     *
     */
    public void setSupportedFunctions(List<Function> functions) {
        this.functions = functions;
    }

    /**
     * Get the type validators available for this expression model
     *
     * @return the type validators
     */
    public List<TypeValidator> getTypeValidators() {
        return typeValidators;
    }

    /**
     * Get the expected {@link ValueType} for this expression. Whether it is repeating is given by {@link #isRepeating()}
     *
     * @see #isRepeating()
     */
    public abstract ValueType getExpectedExpressionReturnType();

    /**
     * Is return type of this expression is repeating ValueType (List<ValueType>).
     * @return true if its repeating
     */
    public abstract boolean isRepeating();

}
