// Stand-in for the repository client API: IDfAcsTransferPreferences.
package com.seldevia.fc.client.acs;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

public interface IDfAcsTransferPreferences {
    void setClientNetworkLocationId(String clientNetworkLocationId);

    void setProtocols(IDfList protocols) throws DfException;
}
