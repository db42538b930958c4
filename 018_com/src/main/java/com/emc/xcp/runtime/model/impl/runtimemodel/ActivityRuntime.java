/*
 * Holds the runtime view of one process activity: its model, its transition, performer and timer
 * settings, and the event configurations that run when the activity completes. Instances come only
 * from ActivityRuntimeBuilder, whose build passes its collected values through the private
 * constructor. Builder changes made after build do not reach an instance that already exists.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.runtime.model.OperationType;

import java.util.ArrayList;
import java.util.List;

public class ActivityRuntime {
    private Activity activityModel;
    private TransitionRuntime transitionRuntime;
    private PerformerRuntime performerRuntime;
    private TimerConfiguration timerConfiguration;
    /**
     * Starts empty, and the constructor adds at most one entry, taken from the builder.
     */
    private List<EventConfigRuntime> activityCompletedEventConfigRuntimes = new ArrayList<>();

    private ActivityRuntime(ActivityRuntimeBuilder builder) {
        this.activityModel = builder.activityModel;
        this.transitionRuntime = builder.transitionRuntime;
        this.performerRuntime = builder.performerRuntime;
        this.timerConfiguration = builder.timerConfiguration;
        // A builder with no completed-event configuration leaves the list empty, so
        // getEventConfigs then returns an empty list rather than one holding a null entry.
        if(builder.activityCompletedEventConfigRuntime != null){
            this.activityCompletedEventConfigRuntimes.add(builder.activityCompletedEventConfigRuntime);
        }
    }

    public String getName(){
        return activityModel.getName();
    }

    public Activity getActivityModel() {
        return activityModel;
    }

    public TransitionRuntime getTransition() {
        return transitionRuntime;
    }

    public PerformerRuntime getPerformerRuntime() {
        return performerRuntime;
    }

    public TimerConfiguration getTimerConfiguration(){
        return timerConfiguration;
    }

    /**
     * Only PROCESS_ACTIVITY_COMPLETED is answered, and any other operation type gets null. Each
     * call builds a new list, so a caller can change the result without touching this object.
     */
    public List<EventConfigRuntime> getEventConfigs(OperationType operationType){
        if(operationType == OperationType.PROCESS_ACTIVITY_COMPLETED) {
            List<EventConfigRuntime> actionableEventList = new ArrayList<>();
            for (EventConfigRuntime eventConfigRuntime : activityCompletedEventConfigRuntimes) {
                // only event configurations that carry actions are returned
                if(!eventConfigRuntime.getEventActions().isEmpty()) {
                    actionableEventList.add(eventConfigRuntime);
                }
            }
            return actionableEventList;
        } else {
            return null;
        }
    }

    /**
     * Collects the parts of an ActivityRuntime. The activity model is required up front, and the
     * other parts are optional and stay null when unset.
     */
    public static class ActivityRuntimeBuilder{
        private Activity activityModel;
        private TransitionRuntime transitionRuntime;
        private PerformerRuntime performerRuntime;
        private TimerConfiguration timerConfiguration;
        private EventConfigRuntime activityCompletedEventConfigRuntime;

        public ActivityRuntimeBuilder(Activity activityModel) {
            this.activityModel = activityModel;
        }

        public ActivityRuntimeBuilder addTransitionRuntime(TransitionRuntime transitionRuntime) {
            this.transitionRuntime = transitionRuntime;
            return this;
        }

        public ActivityRuntimeBuilder addPerformerRuntime(PerformerRuntime performerRuntime) {
            this.performerRuntime = performerRuntime;
            return this;
        }

        public ActivityRuntimeBuilder setTimerConfiguration(TimerConfiguration timerConfiguration){
            this.timerConfiguration = timerConfiguration;
            return this;
        }

        public ActivityRuntime build(){
            return new ActivityRuntime(this);
        }

        /**
         * Unlike the other setters this one returns nothing, so it cannot be chained and must be
         * called as a separate statement before build.
         */
        public void setActivityCompletedEventConfigRuntime(EventConfigRuntime activityCompletedEventConfigRuntime) {
            this.activityCompletedEventConfigRuntime = activityCompletedEventConfigRuntime;
        }
    }

}
