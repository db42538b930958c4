package com.emc.xcp.builder.expr;

import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.expr.util.ExpressionUtils;
import com.emc.xcp.builder.expr.validator.TypeValidatorLocator;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.types.ValueType;

import java.util.List;

public abstract  class ExpressionValidator {
	/**
	 * Brackets specifying that an expression contains no field reference
	 * when expected return type is a repeating element
	 */
	private static final String EMPTY_BRACKETS = "{}"; //$NON-NLS-1$


	/** A list of TypeValidator implementations wrapping the type-specific validations */
	private List<TypeValidator> typeValidators;

	private List<Function> functions;
	private String errorMessage;

	/**
	 * Constructor for test cases and other advanced use.
	 *
	 * @param typeValidators is a list of registered type validators
	 * @param functions is a list of xpath functions
	 */
	public ExpressionValidator(List<TypeValidator> typeValidators, List<Function> functions) {
		this.typeValidators = typeValidators;
		this.functions = functions;
	}

	public ExpressionValidator(List<Function> functions) {
		this(TypeValidatorLocator.getAllTypeValidators(), functions);
	}

	public ExpressionValidator() {
		// Null functions are passed straight to the parser.
		this(TypeValidatorLocator.getAllTypeValidators(), null);
	}


	public boolean validate (Expression expression, CompositeNode ...rootNodes) {
		boolean isValid = true;
		setErrorMessage(null);
		// A repeating target given only "{}" is rejected before parsing runs.
		if (isRepeating() && expression.getExprStr() != null
				&& EMPTY_BRACKETS.equals(expression.getExprStr().trim())) {
			setErrorMessage(ExpressionUtils.getLocalizedMessage("ERROR_INVALID_EXPRESSION")); //$NON-NLS-1$
			isValid = false;
			return isValid;
		}
		ValidatorContext validator = getValidatorContext(expression, rootNodes);
		// Parse errors take precedence over return-type checks; the type check only runs on a
		// syntactically clean expression.
		if (validator.getValidationErrors().size() > 0) {
			setErrorMessage(ExpressionUtils.getLocalizedMessage("ERROR_INVALID_EXPRESSION")); //$NON-NLS-1$
			isValid = false;
		} else {
			isValid = validateReturnType(validator);
		}
		return isValid;
	}

	/**
	 * @param expression is expression to evaluate
	 * @param rootNodes is a list of composite nodes
	 * @return
	 */
	public ValidatorContext getValidatorContext(Expression expression, CompositeNode ...rootNodes) {
		ValidatorContext validator = Parser.parse(typeValidators, functions, expression, rootNodes);
		return validator;
	}

	public boolean validateReturnType(ValidatorContext validator) {
		// Errors recorded by this call accumulate in the same context that holds the parse errors.
		validator.validateExpressionReturn(getExpectedExpressionReturnType(), isRepeating());
		return hasValidationErrors(validator);
	}

	/**
	 * validate expression return by value type(not EClass)
	 *
	 * @param validator
	 * @return true if no validation error present
	 */
	public boolean validateReturnByValueType(ValidatorContext validator) {
		validator.validateExpressionReturnByValueType(getExpectedExpressionReturnType());
		return hasValidationErrors(validator);
	}

	/**
	 * Despite the name, returns true when there are no errors; only the first error's message is
	 * kept.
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

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Method that must be implemented to specify whether the expression
	 * is against a repeating field or not
	 *
	 * @return true if the field to validate is repeating
	 */
	public abstract boolean isRepeating();

	/**
	 * Method that must be implemented to specify expected
	 * return type of an expression
	 *
	 * @return type of an expression
	 */
	public abstract ValueType getExpectedExpressionReturnType();

	public List<Function> getSupportedFunctions() {
		return functions;
	}

	public void setSupportedFunctions(List<Function> functions) {
		this.functions = functions;
	}

	public List<TypeValidator> getTypeValidators() {
		return typeValidators;
	}
};
