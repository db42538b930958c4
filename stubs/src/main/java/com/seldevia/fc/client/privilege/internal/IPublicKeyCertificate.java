// Stand-in for the repository client API: IPublicKeyCertificate.
package com.seldevia.fc.client.privilege.internal;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IPublicKeyCertificate {
    Integer KEY_TYPE_DFC = 1;

    String getCertificate() throws DfException;

    String getCertificateValue() throws DfException;

    String getKeyIdentifier() throws DfException;

    int getKeyType() throws DfException;

    IDfId getObjectId() throws DfException;

    void save() throws DfException;

    void setKeyIdentifier(String keyIdentifier) throws DfException;

    void setCertificate(String certificate) throws DfException;

    void setObjectName(String objectName) throws DfException;
}
