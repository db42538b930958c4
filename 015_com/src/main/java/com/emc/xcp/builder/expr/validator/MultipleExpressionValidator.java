/*
 * Configures an ExpressionValidator with a fixed expected return type and a flag for whether the
 * result must be repeating. Both are set at construction and returned unchanged by the two
 * overrides.
 */
package com.emc.xcp.builder.expr.validator;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.expr.CachedFunctionRegistry;
import com.emc.xcp.builder.expr.ExpressionValidator;
import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.builder.expr.TypeValidator;
import com.emc.xcp.model.types.ValueType;

import java.util.List;

public class MultipleExpressionValidator extends ExpressionValidator {
    private ValueType valueType;
    private boolean isMultipleValue;

    public MultipleExpressionValidator(List<TypeValidator> typeValidators, List<Function> functions, ValueType value, boolean isMultipleValue) {
        super(typeValidators, functions);
        this.valueType = value;
        this.isMultipleValue = isMultipleValue;
    }

    /**
     * Takes its functions from CachedFunctionRegistry for the given locator and calls the
     * single-argument parent constructor, so no type validator list is passed from here.
     */
    public MultipleExpressionValidator(IArtifactLocator contextLocator, ValueType value, boolean isMultipleValue) {
        super(CachedFunctionRegistry.getAllSupportedFunctions(contextLocator));
        this.valueType = value;
        this.isMultipleValue = isMultipleValue;
    }

    @Override
    public ValueType getExpectedExpressionReturnType() {
        return valueType;
    }

    @Override
    public boolean isRepeating() {
        return isMultipleValue;
    }
}
