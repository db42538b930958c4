// Stand-in for the repository client API: IDfOperationManager.
package com.seldevia.operations;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public interface IDfOperationManager {
    IDfOperation getOperation(String operationName, IDfOperationContext iDfOperationContext, IDfSession session) throws DfException;

    IDfOperationContext newOperationContext() throws DfException;
}
