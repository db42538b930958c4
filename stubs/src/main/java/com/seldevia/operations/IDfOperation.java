// Stand-in for the repository client API: IDfOperation.
package com.seldevia.operations;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

public interface IDfOperation {
    boolean execute() throws DfException;

    IDfList getErrors() throws DfException;

    void disableRegistryUpdates(boolean b) throws DfException;

    void setSession(IDfSession session) throws DfException;

    String getName() throws DfException;

    void enablePopulateWithReferences(boolean b) throws DfException;
}
