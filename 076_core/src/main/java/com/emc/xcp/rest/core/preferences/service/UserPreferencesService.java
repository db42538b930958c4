/*
 * Contract for saving and loading preferences without the caller naming an application or user.
 */
package com.emc.xcp.rest.core.preferences.service;

import com.emc.xcp.rest.core.preferences.domain.UserPreferencesDO;

public interface UserPreferencesService {

	public void updatePreferences(UserPreferencesDO userPreferencesDO);

	public UserPreferencesDO getPreferences();
}
