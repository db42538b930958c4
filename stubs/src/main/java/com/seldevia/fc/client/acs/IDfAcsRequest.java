// Stand-in for the repository client API: IDfAcsRequest.
package com.seldevia.fc.client.acs;

import com.seldevia.fc.common.DfException;

public interface IDfAcsRequest {
    String makeURL() throws DfException;
}
