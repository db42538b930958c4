/*
 * Checks an expression against the JavaScript functions the registry returns for the given
 * artifact locator. The inherited validation gets the expected return type and the repeating flag
 * from the two overridden getters, and both values can be changed later.
 */
package com.emc.xcp.model.uievent.validation;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.expr.CachedFunctionRegistry;
import com.emc.xcp.builder.expr.ExpressionValidator;
import com.emc.xcp.model.types.ValueType;

public class DefaultValueExpressionValidator extends ExpressionValidator {

    private ValueType valueType;
    private boolean isRepeating;

    /**
     * Leaves the expected type null and the value non-repeating until updateType and
     * updateIsRepeating set them.
     */
    public DefaultValueExpressionValidator(IArtifactLocator locator) { this(locator, null, false); }

    public DefaultValueExpressionValidator(IArtifactLocator locator, ValueType valueType, boolean isRepeating) {
        super(null);
        setSupportedFunctions(CachedFunctionRegistry.getJavascriptFunctions(locator));
        this.valueType = valueType;
        this.isRepeating = isRepeating;
    }

    @Override
    public ValueType getExpectedExpressionReturnType() { return valueType; }

    @Override
    public boolean isRepeating() { return isRepeating; }

    public void updateType(ValueType valueType) { this.valueType = valueType; }

    public void updateIsRepeating(boolean isRepeating) { this.isRepeating = isRepeating; }

}
