/*
 * Pairs a named condition expression with the performer resolution configurations to use when the
 * condition holds. ConditionalPerformerRuntime keeps an ordered list of these.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.common.DataResolutionConfig;

import java.util.Collections;
import java.util.List;

public class PerformerConditionStatementRuntime {

    private String name;
    private ExpressionRuntime expressionRuntime;
    private List<DataResolutionConfig> targetPerformers;

    public static final String  EXCEPTIONAL_CONDITION = "EXCEPTIONAL";

    public PerformerConditionStatementRuntime(String name, ExpressionRuntime expression, List<DataResolutionConfig> targetPerformers) {
        this.name = name;
        this.expressionRuntime = expression;
        this.targetPerformers = targetPerformers;
    }

    public String getName() {
        return name;
    }

    public ExpressionRuntime getExpressionRuntime() {
        return expressionRuntime;
    }

    /**
     * Returns a read-only view rather than a copy, so later changes to the list passed to the
     * constructor still show here.
     */
    public List<DataResolutionConfig> getTargetPerformers() {
        return Collections.unmodifiableList(targetPerformers);
    }
}
