// Stand-in for the REST core framework: the request's repository sessions, from the identity in RepositoryContextHolder; an enabled context session
// runs the request's work in one transaction.
package com.emc.documentum.rest.dfc.impl;

import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.ContextSessionManager;
import com.emc.documentum.rest.dfc.RepositorySession;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public class DfcRepositorySession implements RepositorySession, ContextSessionManager {

    private final ThreadLocal<Boolean> contextEnabled = new ThreadLocal<Boolean>();

    @Override
    public IDfSession getSession() throws DfException {
        IDfSession session = RepositoryContextHolder.getContextSession();
        if (session != null) {
            return session;
        }
        session = DfcSessions.currentSession();
        if (Boolean.TRUE.equals(contextEnabled.get())) {
            session.beginTrans();
            RepositoryContextHolder.setContextSession(session);
        }
        return session;
    }

    @Override
    public IDfSession getSession(boolean usePrivate) throws DfException {
        return usePrivate ? RepositoryContextHolder.getSessionManager().newSession(
                RepositoryContextHolder.getRepositoryName()) : getSession();
    }

    @Override
    public void enableContextSession(boolean enable) {
        contextEnabled.set(enable);
    }

    @Override
    public IDfSession getContextSession() {
        return RepositoryContextHolder.getContextSession();
    }

    @Override
    public void completeContextSession() throws DfException {
        contextEnabled.remove();
        IDfSession session = RepositoryContextHolder.getContextSession();
        if (session != null) {
            RepositoryContextHolder.setContextSession(null);
            try {
                if (session.isTransactionActive()) {
                    session.commitTrans();
                }
            } finally {
                DfcSessions.release(session);
            }
        }
    }

    @Override
    public void abortContextSession() {
        contextEnabled.remove();
        RepositoryContextHolder.safeClearContextSession();
    }
}
