/*
 * Performer runtime chosen by conditions. It keeps the conditional resolution config and an
 * ordered list of condition statements, each naming its target performers. Objects are built with
 * ConditionalPerformerRuntimeBuilder, and the constructor copies the builder's statements into its
 * own list.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.common.ConditionalResolutionConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConditionalPerformerRuntime implements PerformerRuntime {
    ConditionalResolutionConfig performerCondition;
    /**
     * Package-private and changeable from inside the package, while callers outside see it only
     * through the read-only view below.
     */
    List<PerformerConditionStatementRuntime> conditions = new ArrayList<>();

    public ConditionalPerformerRuntime(ConditionalPerformerRuntimeBuilder builder){
        this.performerCondition = builder.performerCondition;
        this.conditions.addAll(builder.conditions);
    }

    public List<PerformerConditionStatementRuntime> getPerformerConditions(){
        return Collections.unmodifiableList(conditions);
    }

    public static class ConditionalPerformerRuntimeBuilder{
        ConditionalResolutionConfig performerCondition;
        List<PerformerConditionStatementRuntime> conditions = new ArrayList<>();
        public ConditionalPerformerRuntimeBuilder(ConditionalResolutionConfig performerCondition){
            this.performerCondition = performerCondition;
        }
        /**
         * Statements keep the order they were added in, and nothing here removes duplicates.
         */
        public ConditionalPerformerRuntimeBuilder addPerformerConditionStatement(PerformerConditionStatementRuntime performerConditionStatementRuntime){
            this.conditions.add(performerConditionStatementRuntime);
            return this;
        }

        public ConditionalPerformerRuntime build(){
            return new ConditionalPerformerRuntime(this);
        }
    }
}
