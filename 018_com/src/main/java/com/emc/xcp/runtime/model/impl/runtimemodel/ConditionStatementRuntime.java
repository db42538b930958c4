/*
 * Pairs a named condition expression with the activities a transition should move to when the
 * condition holds. ConditionalTransitionRuntime keeps an ordered list of these.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import java.util.Collections;
import java.util.List;

public class ConditionStatementRuntime {


    private String name;
    private ExpressionRuntime expressionRuntime;
    private List<String> destinationActivities;

    public static final String  EXCEPTIONAL_CONDITION = "EXCEPTIONAL";

    public ConditionStatementRuntime(String name, ExpressionRuntime expression, List<String> destinationActivities) {
        this.name = name;
        this.expressionRuntime = expression;
        this.destinationActivities = destinationActivities;
    }

    public String getName() {
        return name;
    }

    public ExpressionRuntime getExpressionRuntime() {
        return expressionRuntime;
    }

    /**
     * Returns a read-only view rather than a copy, so later changes to the list passed to the
     * constructor still show through.
     */
    public List<String> getDestinationActivities() {
        return Collections.unmodifiableList(destinationActivities);
    }
}
