// Stand-in for the REST core framework: keeps one session manager per repository identity in memory. A single sign-on
// identity (principal, agent header, CAS, Kerberos, SAML), which its filter has vouched for, logs in with a login ticket
// that the framework's trusted server login (the repository's administrator) gets for the user.
package com.emc.documentum.rest.dfc.impl;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.emc.documentum.rest.dfc.AuthType;
import com.emc.documentum.rest.dfc.RepositorySessionManager;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.impl.repository.Repository;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.IDfLoginInfo;

public class MemoryRepositorySessionManager implements RepositorySessionManager {

    public static final MemoryRepositorySessionManager INSTANCE = new MemoryRepositorySessionManager();

    private static final EnumSet<AuthType> TRUSTED = EnumSet.of(AuthType.PRINCIPAL, AuthType.SITEMINDER, AuthType.RSA,
            AuthType.CAS_PROXY, AuthType.SAML2, AuthType.KERBEROS_TGT);

    private final Map<List<Object>, IDfSessionManager> managers = new ConcurrentHashMap<List<Object>, IDfSessionManager>();

    private static List<Object> key(String repository, String user, Object password, AuthType authType) {
        return Arrays.<Object>asList(repository, user, authType, password);
    }

    @Override
    public IDfSessionManager get(String repository, String user, Object password, AuthType authType)
            throws DfException {
        List<Object> key = key(repository, user, password, authType);
        IDfSessionManager manager = managers.get(key);
        if (manager == null) {
            manager = DfClient.getLocalClient().newSessionManager();
            IDfLoginInfo login = new DfLoginInfo();
            login.setUser(user);
            login.setPassword(TRUSTED.contains(authType) ? trustedTicket(repository, user)
                    : password == null ? null : password.toString());
            manager.setIdentity(repository, login);
            managers.put(key, manager);
        }
        return manager;
    }

    private static String trustedTicket(String repository, String user) throws DfException {
        IDfSessionManager trusted = DfClient.getLocalClient().newSessionManager();
        trusted.setIdentity(repository, new DfLoginInfo(System.getProperty(Repository.ADMIN_USER_PROPERTY),
                System.getProperty(Repository.ADMIN_PASSWORD_PROPERTY)));
        IDfSession session = trusted.getSession(repository);
        try {
            return session.getLoginTicketEx(user, "global", 0, false, null);
        } finally {
            trusted.release(session);
        }
    }

    @Override
    public void remove(String repository, String user, Object password, AuthType authType) {
        IDfSessionManager manager = managers.remove(key(repository, user, password, authType));
        if (manager != null) {
            try {
                manager.flushSessions();
            } catch (DfException ignore) {
                // the manager is dropped anyway
            }
        }
    }
}
