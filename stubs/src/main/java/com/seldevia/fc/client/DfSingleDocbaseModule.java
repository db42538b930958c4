// Stand-in for the repository client API: the base of a business object module bound to one repository.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public class DfSingleDocbaseModule implements IDfModule {
    private IDfSessionManager sessionManager;
    private String docbaseName;

    public void init(IDfSessionManager sessionManager, String docbaseName) {
        this.sessionManager = sessionManager;
        this.docbaseName = docbaseName;
    }

    public IDfSessionManager getSessionManager() {
        return sessionManager;
    }

    public String getDocbaseName() {
        return docbaseName;
    }

    protected IDfSession getSession() throws DfException {
        return sessionManager.getSession(docbaseName);
    }

    protected void releaseSession(IDfSession session) {
        sessionManager.release(session);
    }
}
