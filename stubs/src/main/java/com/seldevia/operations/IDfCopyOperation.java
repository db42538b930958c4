// Stand-in for the repository client API: IDfCopyOperation.
package com.seldevia.operations;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

public interface IDfCopyOperation extends IDfOperation {
    void add(IDfSysObject iDfSysObject) throws DfException;

    IDfList getNewObjects() throws DfException;

    void setDeepFolders(boolean deepFolders) throws DfException;

    void setDestinationFolderId(IDfId destinationFolderId) throws DfException;

}
