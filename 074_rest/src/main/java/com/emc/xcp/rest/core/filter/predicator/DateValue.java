/*
 * Wraps a filter date literal as UTC epoch milliseconds, flagged by whether it carried a time.
 */
package com.emc.xcp.rest.core.filter.predicator;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * The wrapper of XCP DateTime value translated by ANTLR 4
 *
 */
public class DateValue {
	private final long value;
	private final boolean hasTime;

	public DateValue(long value, boolean hasTime) {
		this.value = value;
		this.hasTime = hasTime;
	}

	/**
	 * Gives date minus value in whole seconds, so a date 90 s later gives 90. For a date-only
	 * literal, date is first cut to UTC midnight, so any time on the same day gives 0.
	 */
	public int comparedBy(Date date) {
		int result = 0;
		if (hasTime) {
			result = (int) ((date.getTime() - value) / 1000);
		} else {
			DateTime dt = new DateTime(date.getTime(), DateTimeZone.UTC);
			dt = dt.withTime(0, 0, 0, 0);
			result = (int) ((dt.getMillis() - value) / 1000);
		}
		return result;
	}
}
