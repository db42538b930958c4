// Stand-in for the repository client API: IDfCheckinPackageItem.
package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.DfException;

public interface IDfCheckinPackageItem {
    void setFile(IDfClientServerFile iDfClientServerFile) throws DfException;

    void setKeepLocalFile(boolean keepLocalFile) throws DfException;

    void setRetainLock(boolean retainLock) throws DfException;
}
