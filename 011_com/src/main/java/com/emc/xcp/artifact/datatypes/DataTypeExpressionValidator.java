/*
 * Adapts the inherited expression validator to a fixed expected result: the constructor loads
 * every function the registry offers for the given locator, and two overrides report the value
 * type and repeating flag that expressions must produce.
 */
package com.emc.xcp.artifact.datatypes;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.expr.ExpressionValidator;
import com.emc.xcp.builder.expr.FunctionRegistry;
import com.emc.xcp.model.types.ValueType;

public class DataTypeExpressionValidator extends ExpressionValidator {
	
	private ValueType valueType;
	private boolean isRepeating;
	
	
	public DataTypeExpressionValidator(IArtifactLocator locator, ValueType valueType, boolean isRepeating) {
		super(FunctionRegistry.INSTANCE.getAllSupportedFunctions(locator));
		this.valueType = valueType;
		this.isRepeating = isRepeating;
	}

	@Override
	public ValueType getExpectedExpressionReturnType() {
		
		return valueType;
	}

	@Override
	public boolean isRepeating() {
		return isRepeating;
	}

}
