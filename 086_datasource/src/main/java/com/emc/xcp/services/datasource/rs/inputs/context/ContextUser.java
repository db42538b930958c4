/*
 * Exposes the current user's name, login and email, asking the injected user service afresh on
 * each getter call rather than caching the user.
 */
package com.emc.xcp.services.datasource.rs.inputs.context;

import com.emc.xcp.services.core.domain.CurrentUser;
import com.emc.xcp.services.core.rs.UserService;

public class ContextUser {

    private UserService userService;

    public ContextUser(UserService userService) {
        this.userService = userService;
    }

    public String getName() {
        return getCurrentUser().getCurrentUser();
    }

    public String getLogin() {
        return getCurrentUser().getUserLoginName();
    }

    public String getEmail() {
        return getCurrentUser().getUserAddress();
    }

    /**
     * A null from the service is replaced by a fresh empty CurrentUser, so the getters return its
     * default fields instead of failing.
     */
    private CurrentUser getCurrentUser() {
        CurrentUser currentUser = userService.getCurrentUser();
        if (null != currentUser) {
            return currentUser;
        }
        return new CurrentUser();
    }
}
