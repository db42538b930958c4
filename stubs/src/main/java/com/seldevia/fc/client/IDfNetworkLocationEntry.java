// Stand-in for the repository client API: IDfNetworkLocationEntry.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfNetworkLocationEntry {
    IDfId getId() throws DfException;

    String getName() throws DfException;
}
