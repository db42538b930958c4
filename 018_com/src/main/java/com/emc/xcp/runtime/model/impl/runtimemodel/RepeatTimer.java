package com.emc.xcp.runtime.model.impl.runtimemodel;

/**
 * Pairs a TimerRuntime with a TimerDuration; the constructor stores both as given, and the getters
 * return them unchanged.
 */
public class RepeatTimer {
    private TimerRuntime timerRuntime;
    private TimerDuration timerDuration;

    public RepeatTimer(TimerRuntime timerRuntime, TimerDuration timerDuration) {
        this.timerRuntime = timerRuntime;
        this.timerDuration = timerDuration;
    }

    public TimerRuntime getTimerRuntime(){
        return timerRuntime;
    }

    public TimerDuration getTimerDuration(){
        return timerDuration;
    }
}
