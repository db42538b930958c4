// Stand-in for the repository client API: the base of a business object module that works across repositories.
package com.seldevia.fc.client;

public class DfMultipleDocbaseModule implements IDfModule {
    private IDfSessionManager sessionManager;

    public void init(IDfSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public IDfSessionManager getSessionManager() {
        return sessionManager;
    }
}
