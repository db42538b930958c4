/*
 * Turns a validation definition into a runtime rule by parsing its expression against the given
 * context nodes and pairing the result with the validation's message.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.datatypes.Validation;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ValidationRule;

import java.util.List;

public class ValidationRuleConverter {
    public static ValidationRule convert(Validation validation, List<ContextNode> contextNodesForParsingExpression) {
        ExpressionRuntime expressionRuntime = ExpressionConvertor.convert(
                validation.getExpression(), contextNodesForParsingExpression);
        return new ValidationRule(expressionRuntime, validation.getMessage());
    }
}
