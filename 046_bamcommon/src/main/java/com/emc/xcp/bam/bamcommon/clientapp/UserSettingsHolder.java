/*
 * Interface for getting, replacing and updating the UserSettingsDO that an implementer holds.
 */
package com.emc.xcp.bam.bamcommon.clientapp;

import com.emc.xcp.bam.bamcommon.domain.bam.UserSettingsDO;

public interface UserSettingsHolder {

	UserSettingsDO getUserSettings();

	void setUserSettings(UserSettingsDO userSettings);

	void updateUserSettings(UserSettingsDO userSettingsDO);

}
