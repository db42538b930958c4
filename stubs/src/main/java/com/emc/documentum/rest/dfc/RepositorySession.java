// Stand-in for the REST core framework: gives the request's repository session.
package com.emc.documentum.rest.dfc;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

public interface RepositorySession {

    IDfSession getSession() throws DfException;

    IDfSession getSession(boolean usePrivate) throws DfException;
}
