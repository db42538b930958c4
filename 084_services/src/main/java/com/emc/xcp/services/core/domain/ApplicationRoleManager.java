/*
 * Supplies the application's roles. A list set through setAppRoles wins. Otherwise each call opens
 * a repository session, checks that the application's artifact bundle is installed and turns every
 * role artifact of that bundle into a Role. The session is handed back to the manager whenever one
 * was obtained.
 */
package com.emc.xcp.services.core.domain;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.persistence.documentum.ISessionManagerProvider;
import com.emc.xcp.runtime.artifact.locator.RuntimeArtifactLocator;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The roles the application defines: as configured for the application or, when none are, the role
 * artifacts of the application's deployed bundle (group <namespace>_<name>, named by the role's
 * label); none while the application is not deployed.
 */
public class ApplicationRoleManager {
    private static final String ROLE_CATEGORY = "com.emc.xcp.artifact.approle";

    private List<Role> appRoles;

    @Inject
    private Application application;

    @Inject
    private ISessionManagerProvider sessionProvider;

    public List<Role> getAppRoles() {
        // A configured list, even an empty one, is returned as is. The list built below is not
        // stored, so the repository is read again on each call.
        if (appRoles != null) {
            return appRoles;
        }
        List<Role> roles = new ArrayList<Role>();
        String namespace = application.getNamespace();
        IDfSessionManager sessionManager = sessionProvider.getSessionManager();
        IDfSession session = null;
        try {
            session = sessionManager.getSession(sessionProvider.getRepository());
            // The namespace is escaped before it goes into the qualification. If no bundle with
            // install status 1 matches, the loop is skipped and the list stays empty.
            if (session.getObjectByQualification("xcp_artifact_bundle where namespace = '"
                    + DfUtil.escapeQuotedString(namespace) + "' and bundleinstallstatus = 1") != null) {
                for (DataModel model : RuntimeArtifactLocator.getArtifactsByCategory(session, namespace, ROLE_CATEGORY)) {
                    Role role = new Role();
                    // For namespace hr and artifact name approver, the id is hr_approver.
                    role.setId(namespace + "_" + model.getName());
                    role.setName(model.getLabel());
                    roles.add(role);
                }
            }
        } catch (Exception e) {
            // Any failure, including one from getSession, is rethrown unchecked with the namespace
            // in its message.
            throw new IllegalStateException("Failed to read the roles of application " + namespace, e);
        } finally {
            if (session != null) {
                sessionManager.release(session);
            }
        }
        return roles;
    }

    public void setAppRoles(List<Role> appRoles) {
        this.appRoles = appRoles;
    }
}
