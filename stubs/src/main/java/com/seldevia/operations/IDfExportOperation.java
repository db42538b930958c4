// Stand-in for the repository client API: IDfExportOperation.
package com.seldevia.operations;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

public interface IDfExportOperation {
    IDfExportNode add(IDfSysObject iDfSysObject) throws DfException;

    void disableRegistryUpdates(boolean b) throws DfException;

    boolean execute() throws DfException;

    IDfList getErrors() throws DfException;

    void setRecordInRegistry(int i) throws DfException;
}
