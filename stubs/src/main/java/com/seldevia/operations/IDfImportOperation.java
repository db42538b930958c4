// Stand-in for the repository client API: IDfImportOperation.
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.contentpackage.IDfImportPackage;

public interface IDfImportOperation extends IDfOperation {
    void add(IDfImportPackage iDfImportPackage) throws DfException;

    IDfList getNewObjects() throws DfException;

    void setKeepLocalFile(boolean keepLocalFile) throws DfException;

}
