// Stand-in for the repository client API: IDfAcsRequest.
package com.seldevia.fc.client.acs;

public interface IDfAcsRequest {
    String makeURL();
}
