// Stand-in for the repository client API: IDfModuleDescriptor.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfModuleDescriptor {
    IDfEnumeration getInterfaceNames() throws DfException;

    String getObjectName() throws DfException;
}
