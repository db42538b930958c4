/*
 * Holds a timer's duration unit together with the expression that yields its amount, and converts
 * units to minutes.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

public class TimerDuration {
	private DurationType durationType;
	private ExpressionRuntime expressionRuntime;

	public enum DurationType {
		DAYS, MINUTES, HOURS;
		public static DurationType convertToRuntimeDurationType(
				com.emc.xcp.model.processmodel.activity.DurationType durationType) {
			// Maps the model's unit constants onto this enum; any other constant gives null, and a
			// null argument throws NullPointerException.
			switch (durationType) {
			case MINS:
				return MINUTES;
			case HOURS:
				return HOURS;
			case DAYS:
				return DAYS;
			default:
				return null;
			}
		}

		/**
		 * A businessHrs of -1 makes a day 24 hours; any other value is the number of hours per
		 * day, so 2 days with 8 gives 960 minutes and with -1 gives 2880.
		 */
		public static long convertDurationToMinutes(long duration, DurationType durationType, int businessHrs) {
			switch (durationType) {
			case DAYS:
				if (businessHrs != -1) {
					return (duration * businessHrs * 60);
				} else {
					return (duration * 24 * 60);
				}
			case MINUTES:
				return duration;
			case HOURS:
				return duration * 60;
			default:
				return 0;
			}
		}
	}

	public TimerDuration(DurationType durationType, ExpressionRuntime expressionRuntime) {
		this.durationType = durationType;
		this.expressionRuntime = expressionRuntime;

	}

	public DurationType getDurationType() {
		return durationType;
	}

	public ExpressionRuntime getExpressionRuntime() {
		return expressionRuntime;
	}
}
