package com.emc.xcp.services.datasource.rs.inputs.context;

import com.emc.xcp.services.core.domain.CurrentUser;
import com.emc.xcp.services.core.rs.IUserService;

/**
 * Exposes the current user's name, login and address, reading them fresh from the user service on
 * every call.
 */
public class ContextUser {

    private IUserService userService;

    public ContextUser(IUserService userService) {
        this.userService = userService;
    }

    /**
     * This will return the name of the current user.
     *
     * @return Current user name.
     */
    public String getName() {
        return getCurrentUser().getCurrentUser();
    }

    /**
     * This will return the login name of the current user.
     *
     * @return Current user login name.
     */
    public String getLogin() {
        return getCurrentUser().getUserLoginName();
    }

    /**
     * This will return the address of the current user.
     *
     * @return Current user address.
     */
    public String getEmail() {
        return getCurrentUser().getUserAddress();
    }

    /**
     * Falls back to an empty CurrentUser when the service returns null, so the getters never throw
     * on a missing user, though they may return null.
     */
    private CurrentUser getCurrentUser() {
        CurrentUser currentUser = userService.getCurrentUser();
        if (null != currentUser) {
            return currentUser;
        } else {
            return new CurrentUser();
        }
    }
}
