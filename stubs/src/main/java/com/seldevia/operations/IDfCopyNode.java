// Stand-in for the repository client API: IDfCopyNode.
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfCopyNode extends IDfOperationNode {
    IDfId getObjectId() throws DfException;
}
