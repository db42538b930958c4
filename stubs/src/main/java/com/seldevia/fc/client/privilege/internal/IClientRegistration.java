// Stand-in for the repository client API: IClientRegistration.
package com.seldevia.fc.client.privilege.internal;

import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IClientRegistration {
    String getPublicKeyIdentifier() throws DfException;

    void save() throws DfException;

    void setACL(IDfACL iDfACL) throws DfException;

    void setHostName(String hostName) throws DfException;

    void setObjectName(String objectName) throws DfException;

    void setPublicKeyIdentifier(String publicKeyIdentifier) throws DfException;

    void setClientId(String clientId) throws DfException;

    String getHostName() throws DfException;

    IDfId getObjectId() throws DfException;

    String getObjectName() throws DfException;
}
