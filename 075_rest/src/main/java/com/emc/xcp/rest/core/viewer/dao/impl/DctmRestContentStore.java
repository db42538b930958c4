/*
 * Viewer-framework content store backed by a DctmRepositorySession. It identifies its provider as
 * DCTM_REST and passes store-name, user and session-manager lookups through to that session
 * wrapper.
 */
package com.emc.xcp.rest.core.viewer.dao.impl;

import com.seldevia.fc.client.IDfSessionManager;
import com.emc.xcp.ivf.ViewerFrameworkException;
import com.emc.xcp.ivf.runtime.context.DctmContentStore;

public class DctmRestContentStore extends DctmContentStore<DctmRepositorySession> {

    /**
     * Provider key returned by getContentStoreProvider.
     */
    private static final String DCTM_REST = "DCTM_REST";

    public DctmRestContentStore(DctmRepositorySession sessionManager) {
        super(sessionManager);
    }

    protected DctmRestContentStore(DctmRepositorySession sessionManager, String storeName) {
        super(sessionManager, storeName);
    }

    @Override
    public String getContentStoreProvider() {
        return DCTM_REST;
    }

    @Override
    public String getStoreName() {
        // Read on each call from the wrapped session, so the name follows the current repository
        // context rather than any name given to the constructor.
        return getSessionManager().getStoreName();
    }

    @Override
    public Class getType() {
        // Reports the session wrapper class this store is parameterised with.
        return DctmRepositorySession.class;
    }

    public String getCurrentLoggedInUser() throws ViewerFrameworkException {
        return getSessionManager().getLoggedInUser();
    }

    public IDfSessionManager getDfcSessionManager() {
        // Can return null when DctmRepositorySession.get fails to obtain a session.
        return getSessionManager().get();
    }
}
