package com.emc.xcp.persistence.documentum;

import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

import org.springframework.stereotype.Component;

/**
 * Session manager provider of the running request: the repository, login and session manager are
 * those the request was authenticated with.
 */
@Component
public class SessionManagerProvider implements ISessionManagerProvider {

    /**
     * Same as getSessionManager.
     */
    public IDfSessionManager get() {
        return getSessionManager();
    }

    public IDfSessionManager getSessionManager() {
        try {
            // The checked DfException becomes IllegalStateException, because the interface method
            // declares no checked exception.
            return RepositoryContextHolder.getSessionManager();
        } catch (DfException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public String getRepository() {
        return RepositoryContextHolder.getRepositoryName();
    }

    /** The session managers are kept per request identity, so the provider is its own cache. */
    public ISessionManagerProvider getSessionManagerCache() {
        return this;
    }

    /**
     * The login name the request authenticated with; getLoggedInUserName gives the user name
     * instead.
     */
    public String getUsername() {
        return RepositoryContextHolder.getLoginName();
    }

    public String getLoggedInUserName() {
        return RepositoryContextHolder.getUserName();
    }
}
