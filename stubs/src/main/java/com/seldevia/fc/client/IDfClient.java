// Stand-in for the repository client API: IDfClient.
package com.seldevia.fc.client;

import com.seldevia.fc.client.search.IDfSearchService;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfOperationManager;

public interface IDfClient {
    String decryptText(String s, String s2) throws DfException;

    String encryptText(String s, String s2) throws DfException;

    String getDocbaseNameFromId(IDfId id) throws DfException;

    IDfModule newModule(String docbaseName, String moduleName, IDfSessionManager sessionManager) throws DfException;

    IDfSessionManager newSessionManager() throws DfException;

    void initCrypto(String s) throws DfException;

    IDfOperationManager newOperationManager() throws DfException;

    IDfSearchService newSearchService(IDfSessionManager sessionManager, String docbase);

    IDfService newService(String serviceName, IDfSessionManager sessionManager) throws DfException;
}
