// Stand-in: the in-memory repository behind the repository client API. A session manager: identities per repository
// name, sessions after a login check against the repository's users.
package com.seldevia.fc.client.impl.repository;

import com.seldevia.fc.client.DfAuthenticationException;
import com.seldevia.fc.client.DfIdentityException;
import com.seldevia.fc.client.DfServiceException;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfLoginInfo;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class RepoSessionManager implements IDfSessionManager {
    private final Map<String, IDfLoginInfo> identities = new HashMap<String, IDfLoginInfo>();
    private boolean transaction;
    private final Map<String, Set<String>> dynamicGroups = new HashMap<String, Set<String>>();

    public void abortTransaction() throws DfException {
        Repository.get().abort();
        transaction = false;
    }

    public void beginClientControl() throws DfException {
        // Sessions are handed out and released by the caller either way.
    }

    public void beginTransaction() throws DfException {
        Repository.get().begin();
        transaction = true;
    }

    public void commitTransaction() throws DfException {
        Repository.get().commit();
        transaction = false;
    }

    public void endClientControl() throws DfException {
        // See beginClientControl.
    }

    public void flushSessions() throws DfException {
        // Sessions hold no cache.
    }

    public IDfLoginInfo getIdentity(String docbase) throws DfException {
        return identity(docbase);
    }

    private IDfLoginInfo identity(String docbase) throws DfIdentityException {
        IDfLoginInfo li = identities.get(docbase);
        if (li == null) {
            li = identities.get("*");
        }
        if (li == null) {
            throw new DfIdentityException("DM_SESSION_E_NO_IDENTITY: no identity is set for repository " + docbase);
        }
        return li;
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }

    /** A shared session: the manager's shared sessions of a user on a repository keep the dynamic groups added in them. */
    public IDfSession getSession(String docbase) throws DfServiceException {
        RepoSession session = (RepoSession) newSession(docbase);
        String key = docbase + "/" + session.user;
        if (dynamicGroups.containsKey(key)) {
            session.dynamicGroups = dynamicGroups.get(key);
        } else {
            dynamicGroups.put(key, session.dynamicGroups);
        }
        return session;
    }

    public boolean hasIdentity(String docbase) throws DfException {
        return identities.containsKey(docbase) || identities.containsKey("*");
    }

    public boolean isTransactionActive() throws DfException {
        return transaction;
    }

    public IDfSession newSession(String docbase) throws DfServiceException {
        IDfLoginInfo li = identity(docbase);
        try {
            return new RepoSession(Repository.get().login(li.getUser(), li.getPassword()), li.getPassword(), this, docbase);
        } catch (RepositoryException e) {
            throw new DfAuthenticationException(e.getMessage());
        }
    }

    public void release(IDfSession session) {
        // A session holds nothing to give back.
    }

    public void setIdentity(String docbase, IDfLoginInfo loginInfo) throws DfException {
        identities.put(docbase, loginInfo);
    }
}
