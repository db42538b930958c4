// Stand-in for the repository client API: IDfCheckinPackage.
package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfCheckinPackage {
    IDfCheckinPackageItem add(IDfId id) throws DfException;
}
