/*
 * Holds the settings persisted for one user: identity, role, default group, locale and time zone.
 * The number, time, date and timestamp formatters are built on first request from the locale, plus
 * the time zone for the date-based ones. They are then cached in fields. The locale, and for
 * date-based formats the time zone, must be set before the first formatter call. Later setLocale
 * or setTimeZone calls do not rebuild a formatter already cached.
 */
package com.emc.xcp.bam.bamcommon.domain.bam;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * class contains all user settings that are required to be persisted
 */
public class UserSettingsDO implements Serializable {
	private static final long   serialVersionUID	= 8654499061062038663L;

	private Locale				locale;

	private TimeZone			timeZone;
	private String				user;
	private String				userLoginName;
	private String				role;

	private String				defaultGroup;
	
	/**
	 * Cached formatters, null until their getter first runs.
	 */
	private NumberFormat		numberFormat;
	private DateFormat			timeInstance;
	private DateFormat			dateInstance;
	private DateFormat			dateTimeInstance;

	public String getUserLoginName() {
		return userLoginName;
	}
	public void setUserLoginName(String userLoginName) {
		this.userLoginName = userLoginName;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public String getDefaultGroup() {
		return defaultGroup;
	}
	public void setDefaultGroup(String defaultGroup) {
		this.defaultGroup = defaultGroup;
	}
	
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public Locale getLocale() {
		return locale;
	}
	public void setLocale(Locale locale) {
		this.locale = locale;
	}
	public TimeZone getTimeZone() {
		return timeZone;
	}
	public void setTimeZone(TimeZone timeZone) {
		this.timeZone = timeZone;
	}
	
	
	/**
	 * Needs only the locale; the time zone is not checked or applied to numbers.
	 */
	public NumberFormat getNumberFormat() {
		if(numberFormat == null) {
			validateLocale();
			this.numberFormat = NumberFormat.getNumberInstance(locale);
		}
		return numberFormat;
	}
	
	public DateFormat getTimeFormat() {
		if(this.timeInstance == null) {
			validateLocale();
			// The timezone is checked before the format is cached and is applied to the format.
			validateTimezone();
			// MEDIUM time style for the user's locale.
			this.timeInstance = DateFormat.getTimeInstance(DateFormat.MEDIUM, this.locale);
			this.timeInstance.setTimeZone(this.timeZone);
		}
		return this.timeInstance;
	}
	
	public DateFormat getDateFormat() {
		if(this.dateInstance == null) {
			validateLocale();
			validateTimezone();
			this.dateInstance = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
			this.dateInstance.setTimeZone(this.timeZone);
		}
		return this.dateInstance;
	}
	
	/**
	 * Date and time both use MEDIUM style; the time zone is applied like the separate date and
	 * time formats.
	 */
	public DateFormat getTimestampFormat() {
		if(this.dateTimeInstance == null) {
			validateLocale();
			validateTimezone();
			this.dateTimeInstance = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
			this.dateTimeInstance.setTimeZone(this.timeZone);
		}
		return this.dateTimeInstance;
	}
	
	/**
	 * Fails with an IllegalStateException naming the missing setting before any formatter is
	 * built.
	 */
	private void validateLocale() {
		if(this.locale == null) {
			throw new IllegalStateException("user settings doesn't have defined locale");
		}
	}
	
	private void validateTimezone() {
		if(this.timeZone == null) {
			throw new IllegalStateException("user settings doesn't have defined timezone");
		}
	}
}
