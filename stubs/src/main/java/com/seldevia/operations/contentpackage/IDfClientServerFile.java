// Stand-in for the repository client API: IDfClientServerFile.
package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.DfException;

public interface IDfClientServerFile {
    void setServerFile(IDfClientServerFile serverFile) throws DfException;
}
