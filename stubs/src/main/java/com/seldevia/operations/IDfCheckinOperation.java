// Stand-in for the repository client API: IDfCheckinOperation.
package com.seldevia.operations;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.contentpackage.IDfCheckinPackage;

public interface IDfCheckinOperation {
    void add(IDfCheckinPackage iDfCheckinPackage) throws DfException;

    void disableRegistryUpdates(boolean b) throws DfException;

    boolean execute() throws DfException;

    IDfList getNewObjects() throws DfException;

    void setKeepLocalFile(boolean b) throws DfException;

    void setRetainLock(boolean b) throws DfException;

    void setSession(IDfSession session) throws DfException;
}
