// Stand-in for the repository client API: the content transfer client.
package com.seldevia.fc.client.acs;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;

public interface IDfAcsClient {
    IDfEnumeration getClientNetworkLocations(String s, String s2) throws DfException;
}
