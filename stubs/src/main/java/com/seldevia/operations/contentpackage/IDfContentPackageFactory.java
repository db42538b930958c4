// Stand-in for the repository client API: IDfContentPackageFactory.
package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.DfException;

public interface IDfContentPackageFactory {
    IDfCheckinPackage newCheckinPackage() throws DfException;

    IDfClientServerFile newClientServerFile() throws DfException;

    IDfClientServerFile newServerFile(String path) throws DfException;

    IDfImportPackage newImportPackage() throws DfException;
}
