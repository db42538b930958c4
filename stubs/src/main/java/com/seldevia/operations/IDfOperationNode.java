// Stand-in for the repository client API: IDfOperationNode.
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;

public interface IDfOperationNode {
    IDfOperationNode getParent() throws DfException;

    boolean isRoot() throws DfException;
}
