/*
 * Validates expressions against a fixed expected result type and repeating flag, which the getters
 * report to the shared ExpressionValidator, using the functions the registry supports for the
 * given locator; ProcessDataValidator builds one as BOOLEAN, non-repeating for transition
 * conditions.
 */
package com.emc.xcp.model.processmodel.validator;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.expr.ExpressionValidator;
import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.builder.expr.FunctionRegistry;
import com.emc.xcp.model.types.ValueType;

import java.util.List;

class ProcessExpressionValidator extends ExpressionValidator {
	
	private ValueType valueType;
	private boolean isRepeating;

	public ProcessExpressionValidator(IArtifactLocator locator, ValueType valueType, boolean isRepeating) {
		super(FunctionRegistry.INSTANCE.getAllSupportedFunctions(locator));
		
		this.valueType = valueType;
		this.isRepeating = isRepeating;
	}

	/**
	 * This constructor leaves the expected type null and the repeating flag false.
	 */
	protected ProcessExpressionValidator(List<Function> functions) {
		super(functions);
	}
	
	@Override
	public ValueType getExpectedExpressionReturnType() { return valueType; }
	@Override
	public boolean isRepeating() { return isRepeating; }
}
