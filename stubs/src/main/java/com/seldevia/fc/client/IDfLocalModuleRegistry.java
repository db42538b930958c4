// Stand-in for the repository client API: IDfLocalModuleRegistry.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfLocalModuleRegistry {
    IDfModuleDescriptor getModuleDescriptor(String moduleName) throws DfException;

    IDfEnumeration getModuleDescriptors() throws DfException;
}
