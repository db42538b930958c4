// Stand-in for the repository client API: IDfImportPackage.
package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfImportPackage {
    IDfImportPackageItem add(IDfClientServerFile iDfClientServerFile) throws DfException;

    void setDestinationFolderId(IDfId destinationFolderId) throws DfException;
}
