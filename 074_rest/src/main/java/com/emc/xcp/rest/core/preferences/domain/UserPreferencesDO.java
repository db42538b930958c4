package com.emc.xcp.rest.core.preferences.domain;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

/**
 * The current user's preferences, held as properties.
 */
public class UserPreferencesDO extends BaseDO {
}
