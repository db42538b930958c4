// Stand-in for the repository client API: IDfOperationError.
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;

public interface IDfOperationError {
    int getErrorCode();

    DfException getException();

    String getMessage() throws DfException;

    IDfOperationNode getNode() throws DfException;
}
