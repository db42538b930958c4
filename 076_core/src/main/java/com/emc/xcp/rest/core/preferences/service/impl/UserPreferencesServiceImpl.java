/*
 * Stores and loads user preferences through PersistenceFacade, keyed by the current application's
 * name. Each call looks that name up again from ApplicationService instead of caching it.
 */
package com.emc.xcp.rest.core.preferences.service.impl;

import com.emc.xcp.rest.core.application.service.ApplicationService;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.preferences.domain.UserPreferencesDO;
import com.emc.xcp.rest.core.preferences.service.UserPreferencesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserPreferencesServiceImpl implements UserPreferencesService {

	@Autowired
	private PersistenceFacade persistenceFacade = null;

	@Autowired
	ApplicationService applicationService = null;

	@Override
	public void updatePreferences(UserPreferencesDO userPreferencesDO) {
		persistenceFacade.updateUserPreferences(getApplicationName(),
				userPreferencesDO);

	}

	@Override
	public UserPreferencesDO getPreferences() {
		return persistenceFacade.retrieveUserPreferences(getApplicationName());

	}

	private String getApplicationName() {
		// getProject is called with null. The "name" property value of the returned project is the
		// key under which preferences are both written and read, so update and get only meet when
		// they resolve the same project.
		BaseDO baseDO = applicationService.getProject(null);
		return baseDO.getProperty("name").getValue();

	}
}
