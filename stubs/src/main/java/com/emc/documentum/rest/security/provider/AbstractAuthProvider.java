// Stand-in for the REST core framework: base of the repository authentication providers: opens sessions through the in-memory session managers.
package com.emc.documentum.rest.security.provider;

import org.springframework.security.authentication.AuthenticationServiceException;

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
}
