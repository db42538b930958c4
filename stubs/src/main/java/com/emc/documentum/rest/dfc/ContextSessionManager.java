// Stand-in for the REST core framework: a request-wide session that runs in one transaction until completed or aborted.
package com.emc.documentum.rest.dfc;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public interface ContextSessionManager {

    void enableContextSession(boolean enable);

    IDfSession getContextSession();

    void completeContextSession() throws DfException;

    void abortContextSession();
}
