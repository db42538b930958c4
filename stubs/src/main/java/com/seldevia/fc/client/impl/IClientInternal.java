// Stand-in for the repository client API: IClientInternal.
package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public interface IClientInternal {
    Class getModuleClass(String moduleName, IDfSession session) throws DfException;
}
