// Stand-in for the REST core framework: hands out the session manager of a repository identity.
package com.emc.documentum.rest.dfc;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;

public interface RepositorySessionManager {

    IDfSessionManager get(String repository, String user, Object password, AuthType authType) throws DfException;

    void remove(String repository, String user, Object password, AuthType authType);
}
