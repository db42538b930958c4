// Stand-in for the repository client API: the local client (session managers, modules, services).
package com.seldevia.fc.client;

import com.seldevia.fc.client.search.IDfSearchService;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfOperationManager;

public class DfClient implements IDfClient {
    public static IDfClient getLocalClient() throws DfException {
        throw new UnsupportedOperationException("DfClient.getLocalClient");
    }

    public static IDfClient getInstance() throws DfException {
        return getLocalClient();
    }

    public String decryptText(String s, String s2) throws DfException {
        throw new UnsupportedOperationException("DfClient.decryptText");
    }

    public String encryptText(String s, String s2) throws DfException {
        throw new UnsupportedOperationException("DfClient.encryptText");
    }

    public String getDocbaseNameFromId(IDfId id) throws DfException {
        throw new UnsupportedOperationException("DfClient.getDocbaseNameFromId");
    }

    public IDfModule newModule(String s, String s2, IDfSessionManager sessionManager) throws DfException {
        throw new UnsupportedOperationException("DfClient.newModule");
    }

    public IDfSessionManager newSessionManager() throws DfException {
        throw new UnsupportedOperationException("DfClient.newSessionManager");
    }

    public void initCrypto(String s) throws DfException {
        throw new UnsupportedOperationException("DfClient.initCrypto");
    }

    public IDfOperationManager newOperationManager() throws DfException {
        throw new UnsupportedOperationException("DfClient.newOperationManager");
    }

    public IDfSearchService newSearchService(IDfSessionManager sessionManager, String s) {
        throw new UnsupportedOperationException("DfClient.newSearchService");
    }

    public IDfService newService(String s, IDfSessionManager sessionManager) throws DfException {
        throw new UnsupportedOperationException("DfClient.newService");
    }
}
