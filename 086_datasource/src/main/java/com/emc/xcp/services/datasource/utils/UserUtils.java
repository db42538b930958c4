/*
 * Resolves the current user's login name by borrowing a repository session and returning it
 * afterwards.
 */
package com.emc.xcp.services.datasource.utils;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.datasource.DataServiceException;

public class UserUtils {

    public static String getUserDisplayName(SessionManagerProvider sessionManagerProvider) {
        IDfSessionManager iDfSessionManager = sessionManagerProvider.get();
        try {
            IDfSession currentSession = iDfSessionManager.getSession(sessionManagerProvider.getRepository());
            try {
                // This returns the login user name, not a separately stored display name.
                return currentSession.getLoginUserName();
            } finally {
                // The release in finally returns the session to the manager even when reading the
                // name fails.
                iDfSessionManager.release(currentSession);
            }
        } catch (DfException e) {
            // Session failures become the service's own DataServiceException.
            throw new DataServiceException("Unable to get session to resolve user name", e);
        }
    }
}
