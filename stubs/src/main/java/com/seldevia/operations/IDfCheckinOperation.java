// Stand-in for the repository client API: IDfCheckinOperation.
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.contentpackage.IDfCheckinPackage;

public interface IDfCheckinOperation extends IDfOperation {
    void add(IDfCheckinPackage iDfCheckinPackage) throws DfException;

    IDfList getNewObjects() throws DfException;

    void setKeepLocalFile(boolean keepLocalFile) throws DfException;

    void setRetainLock(boolean retainLock) throws DfException;

}
