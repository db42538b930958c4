/*
 * Works as the repository administrator named by system properties. It sets up a module object
 * whose primary_class is ManageSessionUserPermissions, a user, a dynamic group and a plain group
 * that both list that user, and a document whose ACL gives browse to dm_world and write to the
 * dynamic group. It then switches the session manager to that user, gets the module through
 * DfClient.newModule, and reads the document's permit after each add and remove call. Adding the
 * user to the plain group is expected to fail with a RuntimeException that wraps a DfException.
 */
package com.emc.xcp.javamodules.sessionuserpermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfACL;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLoginInfo;

import org.junit.Test;

/** The dynamic group module, created by the repository client from its dmc_module as a process activity would. */
public class ManageSessionUserPermissionsTest {

    /**
     * Both groups list hv_reviewer as a member; only is_dynamic differs between them.
     */
    private static void group(IDfSession session, String name, boolean dynamic) throws DfException {
        IDfGroup group = (IDfGroup) session.newObject("dm_group");
        group.setGroupName(name);
        group.setBoolean("is_dynamic", dynamic);
        group.appendString("users_names", "hv_reviewer");
        group.save();
    }

    /**
     * Fetches the object again by id through a session from the manager, so the permit reflects
     * the identity and the group state of whatever session the manager gives out at that moment.
     */
    private static int permit(IDfSessionManager sessions, IDfSysObject object) throws DfException {
        return ((IDfSysObject) sessions.getSession("repository").getObject(object.getObjectId())).getPermit();
    }

    @Test
    public void sessionUserJoinsAndLeavesADynamicGroupOnly() throws Exception {
        IDfSessionManager sessions = new DfClient().newSessionManager();
        // If either property is unset, the login info gets null for it.
        sessions.setIdentity("repository", new DfLoginInfo(System.getProperty("repository.admin.user"),
                System.getProperty("repository.admin.password")));
        IDfSession session = sessions.getSession("repository");
        IDfSysObject module = (IDfSysObject) session.newObject("dmc_module");
        module.setObjectName("hv_session_user_permissions");
        // The class newModule is to build; its result is cast back to this class below.
        module.setString("primary_class", ManageSessionUserPermissions.class.getName());
        module.save();
        IDfPersistentObject reviewer = session.newObject("dm_user");
        reviewer.setString("user_name", "hv_reviewer");
        reviewer.setString("user_password", "pw");
        reviewer.save();
        group(session, "hv_dynamic_reviewers", true);
        group(session, "hv_plain_reviewers", false);
        // the world reads the claim, the dynamic group's members write it while their session has the group
        IDfACL acl = (IDfACL) session.newObject("dm_acl");
        acl.setObjectName("hv_claim_acl");
        acl.grant("dm_world", IDfACL.DF_PERMIT_BROWSE, null);
        acl.grant("hv_dynamic_reviewers", IDfACL.DF_PERMIT_WRITE, null);
        acl.save();
        IDfSysObject claim = (IDfSysObject) session.newObject("dm_document");
        claim.setObjectName("hv claim");
        claim.setACL(acl);
        claim.save();
        // From here on, the manager logs in as hv_reviewer, so both the module and the permit
        // reads act as that user.
        sessions.setIdentity("repository", new DfLoginInfo("hv_reviewer", "pw"));

        ManageSessionUserPermissions permissions = (ManageSessionUserPermissions) new DfClient().newModule("repository",
                "hv_session_user_permissions", sessions);
        // Browse before joining, write while joined, browse again after leaving. hv_reviewer is a
        // listed member throughout, yet gets write only while the session has added it.
        assertEquals(IDfACL.DF_PERMIT_BROWSE, permit(sessions, claim));
        permissions.addSessionUserToDynamicGroup("hv_dynamic_reviewers");
        assertEquals(IDfACL.DF_PERMIT_WRITE, permit(sessions, claim));
        permissions.removeSessionUserFromDynamicGroup("hv_dynamic_reviewers");
        assertEquals(IDfACL.DF_PERMIT_BROWSE, permit(sessions, claim));
        try {
            permissions.addSessionUserToDynamicGroup("hv_plain_reviewers");
            fail("a group that is not dynamic was joined");
        } catch (RuntimeException e) {
            // The message ends with the group name after a comma, and the cause must be exactly
            // DfException, not a subclass.
            assertTrue(e.getMessage(), e.getMessage().endsWith(" to dynamic group,hv_plain_reviewers"));
            assertEquals(DfException.class, e.getCause().getClass());
        }
    }
}
