// Stand-in for the repository client API: IMDMOMessageAspect.
package com.seldevia;

import com.seldevia.fc.client.IDfSession;

public interface IMDMOMessageAspect {
    void populateEmailMetadata(IDfSession session, String s);
}
