// Stand-in for the repository client API: IDfMoveNode.
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfMoveNode extends IDfOperationNode {
    IDfId getObjectId() throws DfException;
}
