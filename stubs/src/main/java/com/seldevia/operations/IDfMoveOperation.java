// Stand-in for the repository client API: IDfMoveOperation.
package com.seldevia.operations;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfMoveOperation extends IDfOperation {
    void add(IDfSysObject iDfSysObject) throws DfException;

    void setDestinationFolderId(IDfId destinationFolderId) throws DfException;

    void setSourceFolderId(IDfId sourceFolderId) throws DfException;
}
