// Stand-in for the repository client API: IDfLightObject.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfLightObject extends IDfSysObject {
    IDfId getSharingParent() throws DfException;

    boolean isMaterialized() throws DfException;

    void materialize() throws DfException;
}
