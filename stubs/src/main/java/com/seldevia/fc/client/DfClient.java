// Stand-in for the repository client API: the local client (session managers, modules, services).
package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.IClientInternal;
import com.seldevia.fc.client.impl.repository.RepoClient;

import com.seldevia.fc.client.search.IDfSearchService;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfOperationManager;

public class DfClient implements IDfClient, IClientInternal {
    public static IDfClient getLocalClient() throws DfException {
        return new DfClient();
    }

    public Class getModuleClass(String s, IDfSession session) throws DfException {
        return new RepoClient().getModuleClass(s, session);
    }

    public static IDfClient getInstance() throws DfException {
        return getLocalClient();
    }

    public String decryptText(String s, String s2) throws DfException {
        return new RepoClient().decryptText(s, s2);
    }

    public String encryptText(String s, String s2) throws DfException {
        return new RepoClient().encryptText(s, s2);
    }

    public String getDocbaseNameFromId(IDfId id) throws DfException {
        return new RepoClient().getDocbaseNameFromId(id);
    }

    public IDfModule newModule(String s, String s2, IDfSessionManager sessionManager) throws DfException {
        return new RepoClient().newModule(s, s2, sessionManager);
    }

    public IDfSessionManager newSessionManager() throws DfException {
        return new RepoClient().newSessionManager();
    }

    public void initCrypto(String s) throws DfException {
        new RepoClient().initCrypto(s);
    }

    public IDfOperationManager newOperationManager() throws DfException {
        return new RepoClient().newOperationManager();
    }

    public IDfSearchService newSearchService(IDfSessionManager sessionManager, String s) {
        return new RepoClient().newSearchService(sessionManager, s);
    }

    public IDfService newService(String s, IDfSessionManager sessionManager) throws DfException {
        return new RepoClient().newService(s, sessionManager);
    }
}
