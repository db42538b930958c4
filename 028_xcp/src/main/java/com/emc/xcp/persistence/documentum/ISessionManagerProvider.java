package com.emc.xcp.persistence.documentum;

import com.seldevia.fc.client.IDfSessionManager;

/**
 * Hands the persistence layer and the services the repository session manager of the current user
 * and the name of the repository to work in.
 */
public interface ISessionManagerProvider {

    IDfSessionManager getSessionManager();

    String getRepository();

    /**
     * SessionManagerProvider returns itself here; other implementations may return another
     * provider.
     */
    ISessionManagerProvider getSessionManagerCache();
}
