// Stand-in for the repository client API: IDfExportNode.
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;

public interface IDfExportNode extends IDfOperationNode {
    void setFilePath(String filePath) throws DfException;
}
