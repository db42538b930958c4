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

    public Class getModuleClass(String moduleName, IDfSession session) throws DfException {
        return new RepoClient().getModuleClass(moduleName, session);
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

    public IDfModule newModule(String docbaseName, String moduleName, IDfSessionManager sessionManager) throws DfException {
        return new RepoClient().newModule(docbaseName, moduleName, sessionManager);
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

    public IDfSearchService newSearchService(IDfSessionManager sessionManager, String docbase) {
        return new RepoClient().newSearchService(sessionManager, docbase);
    }

    public IDfService newService(String serviceName, IDfSessionManager sessionManager) throws DfException {
        return new RepoClient().newService(serviceName, sessionManager);
    }
}
