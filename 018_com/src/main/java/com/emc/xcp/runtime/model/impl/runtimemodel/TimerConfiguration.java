/*
 * Indexes timers by name: a builder collects plain, due-date and repeat timers, and build() copies
 * them into hash maps while keeping the due-date timer as a reference.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimerConfiguration {
	private Map<String, TimerRuntime> timersMap = new HashMap<String, TimerRuntime>();
	private TimerRuntime dueDateTimer = null;
	private Map<String, RepeatTimer> repeatTimersMap = new HashMap<String, RepeatTimer>();

	public TimerConfiguration(TimerConfigurationBuilder builder) {
		// Timers are keyed by name, so a later duplicate name replaces an earlier timer; the
		// due-date timer is in this map only if it was also passed to addTimers.
		for (TimerRuntime timerRuntime : builder.timers) {
			timersMap.put(timerRuntime.getName(), timerRuntime);
		}
		this.dueDateTimer = builder.dueDateTimer;
		for (RepeatTimer timerRuntime : builder.repeatTimers) {
			// Repeat timers are keyed by the name of the timer they wrap.
			repeatTimersMap.put(timerRuntime.getTimerRuntime().getName(), timerRuntime);
		}
	}

	public TimerRuntime getTimer(String timerName) {
		return timersMap.get(timerName);
	}

	/**
	 * Compares by reference rather than equals, so only the exact object given to addDueDateTimer
	 * matches; if none was set, only null matches.
	 */
	public boolean isDueDateTimer(TimerRuntime timerRuntime) {
		return dueDateTimer == timerRuntime;
	}

	public boolean isRepeatingTimer(String timerName) {
		return repeatTimersMap.containsKey(timerName);
	}

	public RepeatTimer getRepeatTimer(String timerName) {
		return repeatTimersMap.get(timerName);
	}

	public static class TimerConfigurationBuilder {
		private List<TimerRuntime> timers = new ArrayList<TimerRuntime>();
		private TimerRuntime dueDateTimer = null;
		private List<RepeatTimer> repeatTimers = new ArrayList<RepeatTimer>();

		public TimerConfigurationBuilder addTimers(TimerRuntime timerRuntime) {
			timers.add(timerRuntime);
			return this;
		}

		/**
		 * Each call replaces the previous due-date timer.
		 */
		public TimerConfigurationBuilder addDueDateTimer(TimerRuntime timerRuntime) {
			this.dueDateTimer = timerRuntime;
			return this;
		}

		public TimerConfigurationBuilder addRepeatTimer(RepeatTimer repeatTimer) {
			repeatTimers.add(repeatTimer);
			return this;
		}

		public TimerConfiguration build() {
			return new TimerConfiguration(this);
		}
	}
}
