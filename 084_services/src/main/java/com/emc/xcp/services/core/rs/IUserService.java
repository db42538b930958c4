package com.emc.xcp.services.core.rs;

import com.emc.xcp.services.core.domain.CurrentUser;

/**
 * Gives the user of the running request.
 */
public interface IUserService {

    /**
     * Each call answers the user of the request being served at that time.
     */
    CurrentUser getCurrentUser();
}
