// Stand-in for the repository client API: IDfDeleteOperation.
package com.seldevia.operations;

import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;

public interface IDfDeleteOperation extends IDfOperation {
    int SELECTED_VERSIONS = 0;
    int UNUSED_VERSIONS = 1;
    int ALL_VERSIONS = 2;

    void add(IDfFolder iDfFolder) throws DfException;

    void add(IDfSysObject iDfSysObject) throws DfException;

    void enableDeepDeleteFolderChildren(boolean b) throws DfException;

    void setDeepFolders(boolean b) throws DfException;

    void setVersionDeletionPolicy(int i) throws DfException;
}
