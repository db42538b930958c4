// Stand-in for the repository client API: IClientRights.
package com.seldevia.fc.client.privilege.internal;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IClientRights {
    IDfId getClientId() throws DfException;

    String getPublicKeyIdentifier() throws DfException;

    IDfId getObjectId() throws DfException;

    void save() throws DfException;

    void setAllowAllPrivModules(boolean allowAllPrivModules) throws DfException;
}
