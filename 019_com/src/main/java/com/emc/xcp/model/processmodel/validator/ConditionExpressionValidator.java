/*
 * Validates a condition expression using the parent's checks with the given function list,
 * supplying the value type and repeating flag fixed at construction as the result the expression
 * must produce.
 */
package com.emc.xcp.model.processmodel.validator;

import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.expr.Function;
import com.emc.xcp.model.types.ValueType;

import java.util.List;

class ConditionExpressionValidator extends ProcessExpressionValidator {

    private ValueType valueType;

    /**
     * Whether the expected result is repeating rather than a single value; set only by the
     * constructor.
     */
    private boolean isRepeating;

    public ConditionExpressionValidator(IArtifactLocator locator, ValueType valueType, boolean isRepeating,
        List<Function> functions) {
        super(functions);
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
