// Stand-in for the repository client API: IDfDeleteNode.
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfDeleteNode extends IDfOperationNode {
    IDfId getObjectId() throws DfException;
}
