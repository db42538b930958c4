// Stand-in for the repository client API: IDfOperationError.
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;

public interface IDfOperationError {
    int getErrorCode() throws DfException;

    DfException getException() throws DfException;

    String getMessage() throws DfException;

    IDfOperationNode getNode() throws DfException;
}
