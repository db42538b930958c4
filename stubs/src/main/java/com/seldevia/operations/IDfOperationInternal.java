// Stand-in for the repository client API: IDfOperationInternal.
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;

public interface IDfOperationInternal {
    void enableRemoteMode(boolean b) throws DfException;
}
