// Stand-in for the REST core framework: base of the repository authentication providers: opens sessions through the in-memory session managers.
package com.emc.documentum.rest.security.provider;

import org.springframework.security.authentication.AuthenticationServiceException;
import org.springframework.security.core.Authentication;

import com.emc.documentum.rest.config.ContextHolder;
import com.emc.documentum.rest.config.MessageBundle;
import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.dfc.RepositorySessionManager;
import com.emc.documentum.rest.dfc.impl.MemoryRepositorySessionManager;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

public abstract class AbstractAuthProvider {

    protected RepositorySessionManager memoryRepositorySessionManager = MemoryRepositorySessionManager.INSTANCE;

    /** Opening a session is the login check. */
    protected IDfSession getSession(IDfSessionManager sessionManager, String repository) throws DfException {
        return sessionManager.getSession(repository);
    }

    protected void clearCache(String repository, String user, Object password, AuthType authType) {
        memoryRepositorySessionManager.remove(repository, user, password, authType);
        ContextHolder.clear();
    }

    /** Always throws; the return type lets callers write "throw". */
    protected AuthenticationServiceException getWrappedException(IDfSessionManager sessionManager, String repository,
            DfException e) {
        throw new AuthenticationServiceException(MessageBundle.INSTANCE.get("E_GENERAL_AUTHENTICATION_ERROR",
                repository, DfcSessions.toStringSessionManager(sessionManager)), e);
    }

    /** What a login that opened a session gives. */
    protected interface SessionLogin {
        Authentication authenticated(IDfSession session) throws DfException;
    }

    /** Logs the identity in (opening a session is the check); a refused login clears its cache and throws. */
    protected Authentication login(String repository, String user, Object credentials, AuthType authType,
            SessionLogin login) {
        IDfSessionManager sessionManager = null;
        IDfSession session = null;
        try {
            sessionManager = memoryRepositorySessionManager.get(repository, user, credentials, authType);
            session = getSession(sessionManager, repository);
            return login.authenticated(session);
        } catch (DfException e) {
            clearCache(repository, user, credentials, authType);
            throw getWrappedException(sessionManager, repository, e);
        } finally {
            DfcSessions.release(session);
        }
    }
}
