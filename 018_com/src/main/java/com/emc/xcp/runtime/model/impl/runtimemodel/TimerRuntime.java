/*
 * Describes one timer with its pre or post type, name, duration and actions, built through a
 * builder whose action list is copied at build time.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.emc.xcp.runtime.model.Action;

import java.util.ArrayList;
import java.util.List;

public class TimerRuntime {
	public enum TimerType {
		PRE_TIMER, POST_TIMER;

		/**
		 * Code 0 maps to PRE_TIMER and 1 to POST_TIMER; any other code gives null.
		 */
		public static TimerType convertToRuntimeTimerType(int code) {
			switch (code) {
			case 0:
				return PRE_TIMER;
			case 1:
				return POST_TIMER;
			default:
				return null;
			}
		}

		/**
		 * Converts the model enum one to one; a constant not listed gives null.
		 */
		public static TimerType convertToRuntimeTimerType(com.emc.xcp.model.processmodel.activity.TimerType timerType) {
			switch (timerType) {
			case PRE_TIMER:
				return PRE_TIMER;
			case POST_TIMER:
				return POST_TIMER;
			default:
				return null;
			}
		}
	}

	private TimerType timerType;
	private String name;
	private TimerDuration timerDuration;
	private List<Action> actions;

	public TimerRuntime(TimerBuilder builder) {
		// Actions are copied into a new list, so actions added to the builder after build() don't
		// reach this timer; getActions returns this same list, so changes made through it do.
		this.actions = new ArrayList<Action>();
		this.timerType = builder.timerType;
		this.name = builder.name;
		this.timerDuration = builder.timerDuration;
		actions.addAll(builder.actions);
	}

	public TimerType getTimerType() {
		return timerType;
	}

	public String getName() {
		return name;
	}

	public List<Action> getActions() {
		return actions;
	}

	public TimerDuration getTimerDuration() {
		return timerDuration;
	}

	@SuppressWarnings("unused")
	public static class TimerBuilder {
		private TimerType timerType;
		private String name;
		private TimerDuration timerDuration;
		private List<Action> actions = new ArrayList<Action>();

		public TimerBuilder(String name, TimerType timerType, TimerDuration timerDuration) {
			this.timerType = timerType;
			this.name = name;
			this.timerDuration = timerDuration;
		}

		public TimerRuntime.TimerBuilder addAction(Action action) {
			this.actions.add(action);
			return this;
		}

		/**
		 * Replaces the duration given to the constructor.
		 */
		public TimerRuntime.TimerBuilder addTimerDuration(TimerDuration timerDuration) {
			this.timerDuration = timerDuration;
			return this;
		}

		public TimerRuntime build() {
			return new TimerRuntime(this);
		}
	}
}
