// Stand-in for the REST core framework: helpers to hand repository sessions and collections back.
package com.emc.documentum.rest.dfc.util;

import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

public class DfcSessions {

    /** The request's context session, else a session of the request's identity (hand it back with release). */
    public static IDfSession currentSession() throws DfException {
        IDfSession session = RepositoryContextHolder.getContextSession();
        return session != null ? session
                : RepositoryContextHolder.getSessionManager().getSession(RepositoryContextHolder.getRepositoryName());
    }

    /** Gives the session back to its manager; the request's context session stays open until the request ends. */
    public static void release(IDfSession session) {
        if (session != null && session != RepositoryContextHolder.getContextSession()) {
            session.getSessionManager().release(session);
        }
    }

    public static void close(IDfCollection collection) {
        if (collection != null) {
            try {
                collection.close();
            } catch (DfException ignore) {
                // already closed
            }
        }
    }

    public static String toStringSessionManager(IDfSessionManager sessionManager) {
        return sessionManager == null ? "null" : sessionManager.getClass().getSimpleName() + "@"
                + Integer.toHexString(System.identityHashCode(sessionManager));
    }
}
