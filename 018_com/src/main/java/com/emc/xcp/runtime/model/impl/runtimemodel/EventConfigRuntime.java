/*
 * Runtime form of one event configuration. The label and trigger are read from the model on each
 * call, while the condition and actions are fixed when the builder builds. ActivityRuntime and
 * AspectRuntime check whether getEventActions is empty to decide whether a configuration is
 * actionable.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.runtime.model.Action;

import java.util.ArrayList;
import java.util.List;

public class EventConfigRuntime {

    private final EventConfiguration eventConfiguration;
    private ExpressionRuntime expression = null;
    /**
     * Holds the builder's own list rather than a copy. Built through the builder it is never null,
     * but it is empty when no actions were added.
     */
    private List<Action> actions = null;

    private EventConfigRuntime(EventConfigRuntimeBuilder builder) {
        this.eventConfiguration = builder.eventConfig;
        this.expression = builder.condition;
        this.actions = builder.actions;
    }

    public ExpressionRuntime getCondition() {
        return expression;
    }

    public List<Action> getEventActions() {
        return actions;
    }

    public String getName(){
        return eventConfiguration.getLabel();
    }

    public EventTriggerTypes getEventType(){
        return eventConfiguration.getTriggerType().getType();
    }

    public Object getEventTriggerTypesRefObject(){
        return eventConfiguration.getTriggerType().getRefObject();
    }

    public static class EventConfigRuntimeBuilder {
        private EventConfiguration eventConfig;
        private ExpressionRuntime condition = null;
        private List<Action> actions = new ArrayList<>();

        public EventConfigRuntimeBuilder(EventConfiguration eventConfiguration) {
            this.eventConfig = eventConfiguration;
        }

        public EventConfigRuntimeBuilder setCondition(ExpressionRuntime condition) {
            this.condition = condition;
            return this;
        }

        /**
         * Appends every element of the given list, and repeated calls keep adding to it.
         */
        public EventConfigRuntimeBuilder addAction(List<Action> actions) {
            this.actions.addAll(actions);
            return this;
        }

        public EventConfigRuntime build() {
            return new EventConfigRuntime(this);
        }
    }
}
