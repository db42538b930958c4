// Stand-in for the repository client API: IDfNetworkLocationEntry.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public interface IDfNetworkLocationEntry {
    String getId() throws DfException;

    String getName() throws DfException;
}
