/*
 * Transition runtime chosen by conditions. It holds the conditional transition model and an
 * ordered list of condition statements, each listing its destination activities. Objects are built
 * with ConditionalTransitionRuntimeBuilder, and the constructor copies the builder's statements
 * into its own list.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.processmodel.activity.ConditionalTransition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConditionalTransitionRuntime implements TransitionRuntime {
    ConditionalTransition conditionalTransition;
    /**
     * Copied from the builder at construction, so statements added to the builder afterwards do
     * not appear here.
     */
    List<ConditionStatementRuntime> conditions = new ArrayList<>();

    public ConditionalTransitionRuntime(ConditionalTransitionRuntimeBuilder builder){
        this.conditionalTransition = builder.conditionalTransition;
        this.conditions.addAll(builder.conditions);
    }

    /**
     * Read-only view in the order the statements were added. Any attempt to change it throws
     * UnsupportedOperationException.
     */
    public List<ConditionStatementRuntime> getTransitionConditions(){
        return Collections.unmodifiableList(conditions);
    }

    public static class ConditionalTransitionRuntimeBuilder{
        ConditionalTransition conditionalTransition;
        List<ConditionStatementRuntime> conditions = new ArrayList<>();
        public ConditionalTransitionRuntimeBuilder(ConditionalTransition conditionalTransition){
            this.conditionalTransition = conditionalTransition;
        }
        public ConditionalTransitionRuntimeBuilder addConditionStatement(ConditionStatementRuntime conditionStatementRuntime){
            this.conditions.add(conditionStatementRuntime);
            return this;
        }

        public ConditionalTransitionRuntime build(){
            return new ConditionalTransitionRuntime(this);
        }
    }
}
