// Stand-in for the repository client API: IDfExportOperation.
package com.seldevia.operations;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;

public interface IDfExportOperation extends IDfOperation {
    IDfExportNode add(IDfSysObject iDfSysObject) throws DfException;

    void setRecordInRegistry(int recordInRegistry) throws DfException;
}
