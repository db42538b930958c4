// Stand-in for the repository client API: IDfDeleteOperation.
package com.seldevia.operations;

import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;

public interface IDfDeleteOperation extends IDfOperation {
    int ALL_VERSIONS = 2;

    void add(IDfFolder iDfFolder) throws DfException;

    void add(IDfSysObject iDfSysObject) throws DfException;

    void enableDeepDeleteFolderChildren(boolean b) throws DfException;

    void setDeepFolders(boolean deepFolders) throws DfException;

    void setVersionDeletionPolicy(int versionDeletionPolicy) throws DfException;
}
