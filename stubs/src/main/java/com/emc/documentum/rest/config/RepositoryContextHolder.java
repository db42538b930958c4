// Stand-in for the REST core framework: the request's repository, credentials and context session, kept for the current thread.
package com.emc.documentum.rest.config;

import java.util.Set;
import java.util.TreeSet;

import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.dfc.impl.MemoryRepositorySessionManager;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

public class RepositoryContextHolder {

    private static final String REPOSITORY = "repository.name";
    private static final String LOGIN = "repository.login";
    private static final String PASSWORD = "repository.password";
    private static final String AUTH_TYPE = "repository.authType";
    private static final String USER_ARGUMENT = "repository.userArgument";
    private static final String CONTEXT_SESSION = "repository.contextSession";
    private static final String USER_NAME = "repository.userName";

    public static String getRepositoryName() {
        return (String) ContextHolder.get(REPOSITORY);
    }

    public static void setRepositoryName(String repositoryName) {
        ContextHolder.set(REPOSITORY, repositoryName);
    }

    public static String getLoginName() {
        return (String) ContextHolder.get(LOGIN);
    }

    public static void setLoginName(String loginName) {
        ContextHolder.set(LOGIN, loginName);
        ContextHolder.set(USER_NAME, null);
    }

    public static Object getPassword() {
        return ContextHolder.get(PASSWORD);
    }

    public static void setPassword(Object password) {
        ContextHolder.set(PASSWORD, password);
    }

    public static AuthType getAuthType() {
        AuthType type = (AuthType) ContextHolder.get(AUTH_TYPE);
        return type == null ? AuthType.PASSWORD : type;
    }

    public static void setAuthType(AuthType authType) {
        ContextHolder.set(AUTH_TYPE, authType);
    }

    public static String getUserArgument() {
        return (String) ContextHolder.get(USER_ARGUMENT);
    }

    public static void setUserArgument(String userArgument) {
        ContextHolder.set(USER_ARGUMENT, userArgument);
    }

    public static IDfSession getContextSession() {
        return (IDfSession) ContextHolder.get(CONTEXT_SESSION);
    }

    public static void setContextSession(IDfSession session) {
        ContextHolder.set(CONTEXT_SESSION, session);
    }

    /** The session manager of the request's repository identity. */
    public static IDfSessionManager getSessionManager() throws DfException {
        return MemoryRepositorySessionManager.INSTANCE.get(getRepositoryName(), getLoginName(), getPassword(),
                getAuthType());
    }

    /** The repository user name of the login, as the repository reports it. */
    public static String getUserName() {
        String name = (String) ContextHolder.get(USER_NAME);
        if (name == null && getLoginName() != null) {
            IDfSession session = null;
            try {
                session = getSessionManager().getSession(getRepositoryName());
                name = session.getLoginUserName();
                ContextHolder.set(USER_NAME, name);
            } catch (DfException e) {
                throw new IllegalStateException(e.getMessage(), e);
            } finally {
                DfcSessions.release(session);
            }
        }
        return name;
    }

    /** The names of the groups the user belongs to. */
    public static Set<String> getUserGroups() {
        Set<String> groups = new TreeSet<String>();
        IDfSession session = null;
        IDfCollection rows = null;
        try {
            session = getSessionManager().getSession(getRepositoryName());
            IDfQuery query = new DfQuery();
            query.setDQL("select group_name from dm_group where any users_names = '"
                    + session.getLoginUserName().replace("'", "''") + "'");
            rows = query.execute(session, IDfQuery.DF_READ_QUERY);
            while (rows.next()) {
                groups.add(rows.getString("group_name"));
            }
            return groups;
        } catch (DfException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } finally {
            DfcSessions.close(rows);
            DfcSessions.release(session);
        }
    }

    /** The user's privilege level (16 is superuser). */
    public static int getUserPrivileges() {
        IDfSession session = null;
        try {
            session = getSessionManager().getSession(getRepositoryName());
            return session.getUser(null).getInt("user_privileges");
        } catch (DfException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } finally {
            DfcSessions.release(session);
        }
    }

    /** Releases the context session, aborting a transaction left open; failures are ignored. */
    public static void safeClearContextSession() {
        IDfSession session = getContextSession();
        setContextSession(null);
        if (session != null) {
            try {
                if (session.isTransactionActive()) {
                    session.abortTrans();
                }
            } catch (DfException ignore) {
                // the session is released anyway
            }
            DfcSessions.release(session);
        }
    }

    public static void clearUserCredentials() {
        setLoginName(null);
        setPassword(null);
        setAuthType(null);
        setUserArgument(null);
    }

    public static void clear() {
        ContextHolder.clear();
    }
}
