// Stand-in for the content intelligence API: IDocset.
package com.seldevia.ci;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDocset {
    void save() throws DfException;

    void setACLDomain(String aCLDomain) throws DfException;

    void setContentType(String contentType) throws DfException;

    void setFullText(boolean fullText) throws DfException;

    void setGroupName(String groupName) throws DfException;

    void setGroupPermit(int groupPermit) throws DfException;

    void setObjectName(String objectName) throws DfException;

    void setOwnerName(String ownerName) throws DfException;

    void setOwnerPermit(int ownerPermit) throws DfException;

    void setQueueBound(boolean queueBound) throws DfException;

    void setWorldPermit(int worldPermit) throws DfException;

    void destroyAllVersions() throws DfException;

    IDfId getObjectId() throws DfException;

    String getObjectName() throws DfException;
}
