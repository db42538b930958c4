// Stand-in for the repository client API: IDfOperation.
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

public interface IDfOperation {
    void disableRegistryUpdates(boolean b) throws DfException;

    void enablePopulateWithReferences(boolean b) throws DfException;

    IDfList getErrors() throws DfException;
}
