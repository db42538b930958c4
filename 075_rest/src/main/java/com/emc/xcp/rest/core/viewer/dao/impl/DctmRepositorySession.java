/*
 * Adapts a RepositorySession to the viewer framework. It hands out the DFC session manager and,
 * from RepositoryContextHolder, the current login name and repository name. get() opens a session
 * only long enough to read its manager and then releases it.
 */
package com.emc.xcp.rest.core.viewer.dao.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.dfc.RepositorySession;
import com.emc.documentum.rest.dfc.util.DfcSessions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DctmRepositorySession {
    private static final Logger logger = LoggerFactory.getLogger(DctmRepositorySession.class);
    private RepositorySession sessionRepo;

    public DctmRepositorySession(RepositorySession sessionRepo) {
        this.sessionRepo = sessionRepo;
    }

    /**
     * Obtains a session, returns its session manager, and releases the session in finally on both
     * the success and the failure path. A DfException is logged, and null is returned, so callers
     * must handle a null manager.
     */
    public IDfSessionManager get() {
        IDfSession session = null;

        try {
            session = sessionRepo.getSession();
            return session.getSessionManager();
        } catch (DfException e) {
            logger.error("Error retrieving SessionManager. Reason: {}", e.getMessage());
            return null;
        } finally {
            // The session is still null if getSession threw, and then there is nothing to release.
            if (session != null)
                DfcSessions.release(session);
        }
    }

    /**
     * Taken from RepositoryContextHolder rather than from a repository session, so no session is
     * opened.
     */
    public String getLoggedInUser() {
        return RepositoryContextHolder.getLoginName();
    }

    public String getStoreName() {
        return RepositoryContextHolder.getRepositoryName();
    }

}
