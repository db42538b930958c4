// Stand-in for the repository client API: IDfObjectPath.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

public interface IDfObjectPath {
    String getFullPath() throws DfException;

    boolean isPartial() throws DfException;

    IDfList getAccessibleFolderIds() throws DfException;

    String getAccessiblePath() throws DfException;
}
