// Stand-in for the repository client API: IDocset.
package com.seldevia.ci;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDocset {
    void save() throws DfException;

    void setACLDomain(String s) throws DfException;

    void setContentType(String s) throws DfException;

    void setFullText(boolean b) throws DfException;

    void setGroupName(String s) throws DfException;

    void setGroupPermit(int i) throws DfException;

    void setObjectName(String s) throws DfException;

    void setOwnerName(String s) throws DfException;

    void setOwnerPermit(int i) throws DfException;

    void setQueueBound(boolean b) throws DfException;

    void setWorldPermit(int i) throws DfException;

    void destroyAllVersions() throws DfException;

    IDfId getObjectId() throws DfException;

    String getObjectName() throws DfException;
}
