// Stand-in for the repository client API: IDfFolder.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfFolder extends IDfSysObject {
    String getFolderPath(int index) throws DfException;

    int getFolderPathCount() throws DfException;

    IDfCollection getContents(String attrNames) throws DfException;
}
