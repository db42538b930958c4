/*
 * Keeps the locale, time zone and user identity in use, with one settings object for web requests
 * and a server fallback built from the JVM defaults. getUserSettings picks between them by asking
 * SpringUtils whether a web context is active. updateUserSettings writes into whichever object
 * that returns, filling a missing locale or time zone from the server settings.
 */
package com.emc.xcp.bam.bamcommon.clientapp.impl;

import com.emc.xcp.bam.bamcommon.clientapp.UserSettingsHolder;
import com.emc.xcp.bam.bamcommon.domain.bam.UserSettingsDO;
import com.emc.xcp.bam.bamcommon.utils.SpringUtils;

import java.util.Locale;
import java.util.TimeZone;

public class UserSettingsHolderImpl implements UserSettingsHolder {

	public UserSettingsDO userSettings;
	public UserSettingsDO serverSettings = createServerSettings();

	private UserSettingsDO createServerSettings() {
		UserSettingsDO serverSettings = new UserSettingsDO();
		serverSettings.setLocale(Locale.getDefault());
		serverSettings.setTimeZone(TimeZone.getDefault());
		return serverSettings;
	}

	@Override
	public void setUserSettings(UserSettingsDO userSettings) {
		// Null is replaced by a fresh object holding the JVM default locale and time zone, so a
		// later update in a web context has an object to write into.
		this.userSettings = userSettings == null ? createServerSettings() : userSettings;
	}

	@Override
	public void updateUserSettings(UserSettingsDO userSettings) {
		// Outside a web context this is serverSettings itself, so an update there also changes the
		// fallback values later reads use.
		UserSettingsDO currentUserSettings = getUserSettings();

		Locale locale = getLocale(userSettings);
		currentUserSettings.setLocale(locale);

		TimeZone timeZone = getTimezone(userSettings);
		currentUserSettings.setTimeZone(timeZone);

		currentUserSettings.setUser(userSettings.getUser());
		currentUserSettings.setUserLoginName(userSettings.getUserLoginName());
	}

	private TimeZone getTimezone(UserSettingsDO userSettings) {
		TimeZone timeZone = null;
		if (userSettings != null) {
			timeZone = userSettings.getTimeZone();
		}
		timeZone = timeZone == null ? serverSettings.getTimeZone() : timeZone;
		return timeZone;
	}

	private Locale getLocale(UserSettingsDO userSettings) {
		Locale locale = null;
		if (userSettings != null) {
			locale = userSettings.getLocale();
		}
		locale = locale == null ? serverSettings.getLocale() : locale;
		return locale;
	}

	@Override
	public UserSettingsDO getUserSettings() {
		if (SpringUtils.isOnWebContext()) {
			return userSettings;
		} else {
			return serverSettings;
		}
	}
}
